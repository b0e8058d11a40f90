/*
 * Fills a new MemoryInfo from the ActivityManager. If that service is unavailable, the unfilled
 * object is returned with its default zero fields rather than null.
 */
package vip.qqf.system.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * 内存工具类
 */
public class MemoryUtil {

    /**
     * 获取系统内存信息
     */
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        return memoryInfo;
    }
}
