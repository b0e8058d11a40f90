/*
 * Scan step for API 26 and above, where the candidates are packages with usage events in the last
 * five minutes. Each such package outside this app is labelled with icon, name and system flag and
 * measured by its cache size from StorageStatsManager. Only packages with a positive cache size
 * are reported and added to boostList for QfqBoostRunnable.run.
 */
package vip.qqf.system.boost;

import android.app.usage.StorageStatsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

/**
 * Api版本26的适配
 * <p>
 * 可以使用Api26里面的新特性StorageStatsManager获取到每个应用的缓存大小
 */
public class BoostApi26 extends QfqBoostRunnable {
    private UsageStatsManager usageStatsManager;
    private StorageStatsManager storageStatsManager;

    public BoostApi26(Context context) {
        super(context);
        // UsageStatsManager needs API 22 and StorageStatsManager API 26; either field stays null
        // below its level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            this.usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            this.storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        }
    }

    @Override
    protected void scanPackage() {
        // Without a usage-stats service nothing is scanned and boostList stays empty.
        if (this.usageStatsManager == null) {
            return;
        }
        // The query window is now minus 300000 ms, i.e. five minutes.
        long now = System.currentTimeMillis();
        // 最近5分钟内的使用事件
        UsageEvents usageEvents = this.usageStatsManager.queryEvents(now - 300000, now);

        Set<String> recentPackages = new HashSet<>();
        // A fresh Event object is filled per iteration, and the set collapses repeated events of
        // one package into one entry.
        while (usageEvents.hasNextEvent()) {
            if (!running) {
                return;
            }
            UsageEvents.Event event = new UsageEvents.Event();
            usageEvents.getNextEvent(event);
            if (event.getPackageName().equals(mPackage)) {
                continue;
            }
            recentPackages.add(event.getPackageName());
        }
        long totalMemory = 0L;
        // Unlike the older variants, memory here is cache size in bytes rather than process
        // memory.
        for (String packageName : recentPackages) {
            if (!running) {
                return;
            }
            ApplicationInfo appInfo = null;
            // Process id and uid stay 0 because this scan works on packages, not on processes.
            AppProcessInfo appProcessInfo = new AppProcessInfo(packageName, 0, 0);
            try {
                appInfo = this.packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            if (appInfo == null) {
                continue;
            }

            appProcessInfo.isSystem = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            appProcessInfo.icon = appInfo.loadIcon(this.packageManager);
            appProcessInfo.appName = appInfo.loadLabel(this.packageManager).toString();
            try {
                // A failed or unavailable storage query leaves memory at 0, which the check below
                // then skips.
                if(this.storageStatsManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    appProcessInfo.memory =this.storageStatsManager.queryStatsForPackage(appInfo.storageUuid, packageName, android.os.Process.myUserHandle()).getCacheBytes();
                }
            } catch (Exception e) {
                // 获取失败时忽略
            }
            // Packages with no measurable cache are neither reported nor added to boostList.
            if (appProcessInfo.memory <= 0) {
                continue;
            }

            totalMemory += appProcessInfo.memory;
            onScanPackage(packageName, appProcessInfo.memory, totalMemory);
            // Entries are added inside the loop, so a stop part-way keeps the ones already added.
            boostList.add(appProcessInfo);
        }
    }
}
