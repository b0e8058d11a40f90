/*
 * Helpers for the app's task stack: reading the root activity of its first task, and starting an
 * activity from any kind of context.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Activity任务栈工具
 */
public class ActivityTaskUtil {

    /**
     * @return 应用当前任务栈的根Activity
     */
    public static ComponentName getBaseComponentName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        // Returns null when the app has no task; otherwise the first entry from getAppTasks
        // supplies the base activity.
        return tasks.isEmpty() ? null : tasks.get(0).getTaskInfo().baseActivity;
    }

    public static void startActivity(Context context, Intent intent) {
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity, so
        // the flag is added to the caller's own intent.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
