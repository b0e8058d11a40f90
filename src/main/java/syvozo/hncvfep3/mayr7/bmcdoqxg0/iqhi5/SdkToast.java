/*
 * Posts the toast to the main looper so any thread may call this. The toast shows once the main
 * thread runs the post.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 短提示，可从任意线程（如js桥线程）调用
 */
public class SdkToast {

    public static void show(Context context, String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
