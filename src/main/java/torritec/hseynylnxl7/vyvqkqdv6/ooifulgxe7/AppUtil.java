/*
 * Process and app helpers: checking for the main process, reading manifest meta-data, finding an
 * invite code in the clipboard, and checking for existing tasks or the Q API level. Each method
 * reads a system service or the package manager on demand and keeps no state between calls.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 应用/进程工具
 */
public class AppUtil {

    // 分享文案中的邀请码，如“邀请码：AB12CD”
    private static final Pattern SHARE_CODE = Pattern.compile("邀请码[:：]?\\s*([A-Za-z0-9]{4,16})");

    public static boolean isMainProcess(Context context) {
        // The main process is the one whose name equals the package name; other processes declared
        // for the app get different names.
        return context.getPackageName().equals(getProcessName(context));
    }

    public static String getProcessName(Context context) {
        // From API 28 the name comes straight from Application; older versions scan the running
        // processes for this pid, and fall back to the package name if none matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return context.getPackageName();
    }

    public static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing meta-data bundle or key gives null; other values go through
            // String.valueOf, so an integer 5 comes back as "5".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 从剪贴板中匹配分享邀请码
     */
    public static String sharecodeMatch(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        // No clipboard service, no clip, or a clip with no items all give null.
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // Only the first clip item is matched. For "邀请码：AB12CD" the group captures AB12CD; a code
        // shorter than 4 characters matches nothing, and a longer run yields its first 16
        // characters.
        Matcher matcher = SHARE_CODE.matcher(String.valueOf(clip.getItemAt(0).coerceToText(context)));
        return matcher.find() ? matcher.group(1) : null;
    }

    /**
     * 应用是否还有任务栈（有则直接启动Activity）
     */
    public static boolean checkAppTasks(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am != null && !am.getAppTasks().isEmpty();
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
