/*
 * Formats a count of seconds as two-digit hours, minutes and seconds.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7;

import android.content.Context;

import java.util.Locale;

/**
 * 时间显示工具
 */
public class TimeFormatter {

    private static final TimeFormatter INSTANCE = new TimeFormatter();

    /**
     * The context is ignored; every caller gets the same instance.
     */
    public static TimeFormatter getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * 秒数转为 时:分:秒（如 01:05:09）
     */
    public String timeConversion(int seconds) {
        // For example, 3909 gives 01:05:09; hours are not wrapped, so 360000 gives 100:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
