/*
 * Scan step for devices up to API 23, reading running app processes through the AndroidProcesses
 * library. Each process outside this app is grouped by package, labelled with its icon, name and
 * system flag, and charged with its private dirty memory. Progress is reported per process, and
 * the collected entries are added to boostList for QfqBoostRunnable.run to stop.
 */
package vip.qqf.system.boost;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api版本23的适配
 */
public class BoostApi23 extends QfqBoostRunnable {

    public BoostApi23(Context context) {
        super(context);
    }

    @Override
    protected void scanPackage() {
        Map<String, AppProcessInfo> map = new HashMap<>();
        long totalMemory = 0L;
        List<AndroidAppProcess> runningAppProcesses = AndroidProcesses.getRunningAppProcesses();
        for (AndroidAppProcess proc : runningAppProcesses) {
            if (!running) {
                return;
            }
            // Skips this app's own processes so the boost never stops the caller.
            if (proc.getPackageName().equals(mPackage)) {
                continue;
            }
            // Several processes of one package share one entry, so their memory is added together.
            AppProcessInfo appProcessInfo = map.get(proc.getPackageName());
            if (appProcessInfo == null) {
                appProcessInfo = new AppProcessInfo(proc.name, proc.pid, proc.uid);
            }

            ApplicationInfo appInfo;
            try {
                // Packages the PackageManager no longer knows are skipped without being added.
                appInfo = packageManager.getApplicationInfo(proc.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }

            // Get package info
            appProcessInfo.isSystem = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            appProcessInfo.icon = appInfo.loadIcon(packageManager);
            appProcessInfo.appName = appInfo.loadLabel(packageManager).toString();

            // Get memory info
            Debug.MemoryInfo memoryInfo = activityManager.getProcessMemoryInfo(new int[]{proc.pid})[0];
            // Private dirty memory is in kilobytes, and totalMemory adds up every counted process
            // for the progress callback.
            int privateDirty = memoryInfo.getTotalPrivateDirty();
            appProcessInfo.memory += privateDirty;
            totalMemory += privateDirty;

            // Add to list
            map.put(appProcessInfo.packageName, appProcessInfo);
            onScanPackage(proc.getPackageName(), appProcessInfo.memory, totalMemory);
        }
        // The list is filled only after the whole scan, so a stop during the loop leaves boostList
        // empty.
        boostList.addAll(map.values());
    }
}
