/*
 * Starts initializing the Tencent X5 web core for the application; the callback only logs whether
 * the X5 core was loaded.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7;

import android.app.Application;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * 腾讯X5内核
 */
public class X5Initializer {

    public static void initX5(Application application) {
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Log.d("X5Initializer", "initX5:" + isX5);
            }
        });
    }
}
