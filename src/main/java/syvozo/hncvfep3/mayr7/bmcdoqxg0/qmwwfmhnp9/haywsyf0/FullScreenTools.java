/*
 * Reads display-cutout and status-bar sizes for a window through one shared instance. Cutout data
 * comes from the decor view's root insets on API 28 and later. The status bar height comes from
 * the system dimension resource.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.qmwwfmhnp9.haywsyf0;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

/**
 * 全屏工具：刘海屏判断、刘海与状态栏高度
 */
public class FullScreenTools {

    private static final FullScreenTools TOOLS = new FullScreenTools();

    public static FullScreenTools getFullScreenTools() {
        return TOOLS;
    }

    /**
     * Returns null below API 28, or while the decor view has no root insets yet (before it is
     * attached), so the public methods then report no notch and 0.
     */
    private DisplayCutout cutout(Window window) {
        if (Build.VERSION.SDK_INT < 28) {
            return null;
        }
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    public boolean isNotchScreen(Window window) {
        return cutout(window) != null;
    }

    /**
     * Returns the cutout's top safe inset in pixels; for example, a cutout with an 80px safe top
     * gives 80.
     */
    public int getNotchHeight(Window window) {
        DisplayCutout cutout = cutout(window);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    public int getStatusHeight(Window window) {
        // Looks up the platform "status_bar_height" dimen by name; an id of 0 means it was not
        // found, and then the result is 0.
        int id = window.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? window.getContext().getResources().getDimensionPixelSize(id) : 0;
    }
}
