/*
 * Reads screen size from display metrics and converts pixels to dp.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import android.content.Context;

/** Screen sizes and unit conversion. */
public class SdkScreenUtil {

    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int px2dip(Context context, float px) {
        // Adding 0.5 before truncation rounds to nearest: 100 px at density 2.75 gives 36.36 +
        // 0.5, which truncates to 36.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 屏幕分辨率，如 "1080*1920" */
    public static String getScreenPixels(Context context) {
        return getScreenWidthPixels(context) + "*" + getScreenHeightPixels(context);
    }
}
