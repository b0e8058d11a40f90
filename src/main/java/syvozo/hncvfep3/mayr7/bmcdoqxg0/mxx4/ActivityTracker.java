/*
 * Tracks the most recent activity and how many activities are started, through process-wide
 * lifecycle callbacks. init must run once with any Context before anything is recorded. The
 * framework then drives every update.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.mxx4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Follows the app's activities: the one on top, and whether the app is in front. */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    /**
     * Guards init so the callbacks are registered at most once, even when init is called
     * repeatedly.
     */
    private boolean registered;
    /**
     * A weak reference, so a finished activity is not kept alive; pause and destroy never clear
     * it, so get() may return null or an activity that is no longer showing.
     */
    private WeakReference<Activity> top = new WeakReference<>(null);
    /**
     * Incremented on start and decremented on stop, so it counts the activities currently started;
     * for example, A started, B started, then A stopped leaves 1.
     */
    private int started;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Registration happens only when the application context really is an Application; otherwise
     * nothing is tracked and a later call can try again.
     */
    public synchronized void init(Context context) {
        if (!registered && context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    /**
     * Both creation and resume move "top" to that activity, so the newest one wins.
     */
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { top = new WeakReference<>(activity); }
    @Override public void onActivityStarted(Activity activity) { started++; }
    @Override public void onActivityResumed(Activity activity) { top = new WeakReference<>(activity); }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { started--; }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
