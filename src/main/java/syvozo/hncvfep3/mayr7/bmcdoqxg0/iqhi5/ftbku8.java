package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import android.content.Context;

/** Network facts. */
public class ftbku8 {

    /** "wifi", "mobile" or "none". */
    public static String getConnectName(Context context) {
        return getc2.getNetWorkStatus(context);
    }
}
