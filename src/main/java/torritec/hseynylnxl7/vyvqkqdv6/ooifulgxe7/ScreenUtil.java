/*
 * Thin pass-through to QfqDensityUtil for screen width, screen height and dp-to-pixel conversion,
 * so callers depend only on this class.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7;

import android.content.Context;

import vip.qqf.common.utils.QfqDensityUtil;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return QfqDensityUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return QfqDensityUtil.getScreenHeight(context);
    }

    public static int dip2px(Context context, int dp) {
        return QfqDensityUtil.dip2px(context, dp);
    }
}
