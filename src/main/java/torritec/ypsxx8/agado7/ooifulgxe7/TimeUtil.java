/*
 * Formats the current time and converts countdown seconds into clock text.
 */
package torritec.ypsxx8.agado7.ooifulgxe7;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

    /** 当前时间, pattern为空时用 yyyy-MM-dd HH:mm:ss */
    public static String getNow(String pattern) {
        String p = TextUtils.isEmpty(pattern) ? "yyyy-MM-dd HH:mm:ss" : pattern;
        return new SimpleDateFormat(p, Locale.CHINA).format(new Date());
    }

    /** 倒计时文案: 秒数转 HH:mm:ss (不足一小时为 mm:ss) */
    public static String getTimeString(long seconds) {
        // For example, 3725 gives h=1, m=2, s=5, printed as 01:02:05, while 125 has no hours and
        // prints as 02:05.
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
