/*
 * Logs at info level, using String.valueOf so a null message is written as "null".
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import android.util.Log;

/** Logging. */
public class SdkLog {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
