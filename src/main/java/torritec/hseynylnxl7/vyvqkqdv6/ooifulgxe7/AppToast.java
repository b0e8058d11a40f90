/*
 * Shows a short toast from any thread by posting it to the main looper with the application
 * context.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast
 */
public class AppToast {

    public static void show(Context context, String msg) {
        // A null context or an empty message shows nothing.
        if (context == null || TextUtils.isEmpty(msg)) return;
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, Toast.LENGTH_SHORT).show());
    }
}
