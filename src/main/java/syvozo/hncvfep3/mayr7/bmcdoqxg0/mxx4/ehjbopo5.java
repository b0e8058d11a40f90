package syvozo.hncvfep3.mayr7.bmcdoqxg0.mxx4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Follows the app's activities: the one on top, and whether the app is in front. */
public class ehjbopo5 implements Application.ActivityLifecycleCallbacks {
    private static final ehjbopo5 INSTANCE = new ehjbopo5();
    private boolean registered;
    private WeakReference<Activity> top = new WeakReference<>(null);
    private int started;

    public static ehjbopo5 getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (!registered && context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { top = new WeakReference<>(a); }
    @Override public void onActivityStarted(Activity a) { started++; }
    @Override public void onActivityResumed(Activity a) { top = new WeakReference<>(a); }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { started--; }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) { }
}
