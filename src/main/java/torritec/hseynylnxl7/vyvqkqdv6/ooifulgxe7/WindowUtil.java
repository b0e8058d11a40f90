/*
 * Window tweaks for activities: a fullscreen layout that extends into the display cutout, and a
 * colored status bar.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * 窗口工具
 */
public class WindowUtil {

    /**
     * 全屏铺满（含刘海区域），用于闪屏
     */
    public static void fixedWindow(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cutout mode exists only from API 28; on older versions the window is simply made
        // fullscreen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        // The status bar color takes effect only while the window draws system bar backgrounds, so
        // that flag is added first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
