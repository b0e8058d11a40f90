/*
 * Takes the current activity from the host and checks the usage-stats app-op for this app. Without
 * access it either opens the usage-access settings screen or gives up. With access it queries
 * aggregated usage over the last WINDOW and reports through host.callbackAction with
 * info.callback.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.AppRunningCheckInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9.AppRunningCheckHost;

/**
 * 检查指定应用近30分钟是否在前台运行过：1 运行过，0 未运行，-1 无权限且放弃。
 * 无权限时先请求一次“使用情况访问”权限（requestCode 17），返回后宿主再检查一次
 */
public class AppRunningChecker {

    private static final long WINDOW = 30 * 60 * 1000L;

    public static void checkIsAppRunning(AppRunningCheckInfo info, AppRunningCheckHost host) {
        Activity activity = host.getCurrentActivity();
        if (info == null || activity == null) {
            return;
        }
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName())
                != AppOpsManager.MODE_ALLOWED) {
            // info.timestamp works as a one-shot flag. 0 means the settings screen has not been
            // opened for this info yet. A later call that still lacks access reports -1 and does
            // not open the screen again.
            if (info.timestamp == 0) {
                info.timestamp = 1;
                activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 17);
            } else {
                host.callbackAction(info.callback, -1);
            }
            return;
        }
        long now = System.currentTimeMillis();
        UsageStatsManager usm = (UsageStatsManager) activity.getSystemService(Context.USAGE_STATS_SERVICE);
        // Usage is aggregated per package over the window. A missing entry means no recorded use,
        // and the result is reported as 0.
        UsageStats stats = usm.queryAndAggregateUsageStats(now - WINDOW, now).get(info.pkgName);
        host.callbackAction(info.callback, stats != null && stats.getLastTimeUsed() >= now - WINDOW ? 1 : 0);
    }
}
