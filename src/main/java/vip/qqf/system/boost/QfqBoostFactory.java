/*
 * Picks the scan variant that fits the running Android version and attaches the caller's progress
 * callback.
 */
package vip.qqf.system.boost;

import android.content.Context;
import android.os.Build;

public class QfqBoostFactory {

    /**
     * 得到一个runnable
     */
    public static QfqBoostRunnable create(Context context, QfqBoostRunnable.OnBoostCallback callback) {
        if (context == null) {
            return null;
        }
        QfqBoostRunnable boostRunnable;
        // API 23 and below use process scanning, 24 and 25 service scanning, and 26 and above
        // recent-usage scanning; a null context returns null instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            boostRunnable = new BoostApi23(context);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            boostRunnable = new BoostApi25(context);
        } else {
            boostRunnable = new BoostApi26(context);
        }
        boostRunnable.setOnBoostCallback(callback);
        return boostRunnable;
    }

}
