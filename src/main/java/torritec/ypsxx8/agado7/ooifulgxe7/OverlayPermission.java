/*
 * Reports whether the app may draw overlays, returning false for a null context.
 */
package torritec.ypsxx8.agado7.ooifulgxe7;

import android.content.Context;
import android.provider.Settings;

/**
 * 红包提前开启所需的悬浮窗权限
 */
public class OverlayPermission {
    public static boolean hasPermission(Context context) {
        return context != null && Settings.canDrawOverlays(context);
    }
}
