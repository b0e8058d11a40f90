/*
 * Scan step for API 24 and 25, where the candidates come from running services instead of app
 * processes. Services outside this app are grouped by package, labelled with icon, name and system
 * flag, and charged with private dirty memory once per process id. Progress is reported for each
 * service, and the collected entries go into boostList only after the loop.
 */
package vip.qqf.system.boost;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Api版本25的适配
 */
public class BoostApi25 extends QfqBoostRunnable {

    public BoostApi25(Context context) {
        super(context);
    }

    @Override
    protected void scanPackage() {
        Map<String, AppProcessInfo> map = new HashMap<>();
        // Records which process ids have already been charged, so a process hosting several
        // services adds its memory only once.
        Set<Integer> countedPids = new HashSet<>();
        long totalMemory = 0L;

        // Integer.MAX_VALUE asks for every running service without a count limit.
        List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo serviceInfo : runningServices) {
            if (!running) {
                return;
            }
            String packageName = serviceInfo.service.getPackageName();
            if (packageName.equals(mPackage)) {
                continue;
            }
            // Entries are reused per package, so services from different processes of one package
            // add into one memory total.
            AppProcessInfo appProcessInfo = map.get(packageName);
            if (appProcessInfo == null) {
                appProcessInfo = new AppProcessInfo(serviceInfo.process, serviceInfo.pid, serviceInfo.uid);
            }

            ApplicationInfo appInfo;
            try {
                appInfo = packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }

            // Get package info
            appProcessInfo.isSystem = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            appProcessInfo.icon = appInfo.loadIcon(packageManager);
            appProcessInfo.appName = appInfo.loadLabel(packageManager).toString();

            // Get memory info
            Debug.MemoryInfo memoryInfo = activityManager.getProcessMemoryInfo(new int[]{serviceInfo.pid})[0];
            // 同一进程的多个服务只计一次内存
            int privateDirty = countedPids.add(serviceInfo.pid) ? memoryInfo.getTotalPrivateDirty() : 0;
            // If two services share pid 1234, the first adds its private dirty kilobytes and the
            // second adds 0, yet both still trigger a progress callback.
            appProcessInfo.memory += privateDirty;
            totalMemory += privateDirty;

            // Add to list
            map.put(appProcessInfo.packageName, appProcessInfo);
            onScanPackage(packageName, appProcessInfo.memory, totalMemory);
        }
        boostList.addAll(map.values());
    }
}
