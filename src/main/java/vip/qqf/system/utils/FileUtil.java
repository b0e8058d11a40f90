/*
 * Formats a byte count in units of 1024, with two decimals above bytes.
 */
package vip.qqf.system.utils;

import java.text.DecimalFormat;

/**
 * 文件工具类
 */
public class FileUtil {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * 格式化文件大小，返回“数值 单位”，中间以一个空格分隔
     */
    public static String formatFileSize(long size) {
        // Below 1024 the raw count is printed, and a negative count becomes 0 B.
        if (size < 1024) {
            return Math.max(size, 0) + " B";
        }
        double value = size;
        int unit = 0;
        // Divides until the value is under 1024 or TB is reached. For example, 1536 gives 1.50 KB,
        // and 2048 TB stays 2048.00 TB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("0.00").format(value) + " " + UNITS[unit];
    }
}
