/*
 * Turns a list of colour strings into a gradient Drawable by parsing each string and passing the
 * results to QfqSuccessActivity.
 */
package torritec.ypsxx8.bupjhteer7.iqhi5;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import vip.qqf.system.QfqSuccessActivity;

/**
 * 自上而下的渐变背景，颜色为 #RRGGBB 字符串
 */
public class GradientUtil {

    /**
     * Parses each string in order with Color.parseColor, which throws IllegalArgumentException on
     * text it cannot parse, then hands the int array, same order and length, to
     * QfqSuccessActivity.getGradientDrawable.
     */
    public static Drawable getGradientDrawable(String[] colors) {
        int[] values = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            values[i] = Color.parseColor(colors[i]);
        }
        return QfqSuccessActivity.getGradientDrawable(values);
    }
}
