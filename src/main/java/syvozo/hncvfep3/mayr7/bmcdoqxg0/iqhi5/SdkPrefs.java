/*
 * Stores int values in a private SharedPreferences file. putInt uses apply, so the disk write is
 * asynchronous while getInt sees the new value at once.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import android.content.Context;

/** Small SharedPreferences store of the SDK. */
public class SdkPrefs {
    private static final String NAME = "qfq_sdk_prefs";

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }
}
