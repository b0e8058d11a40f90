/*
 * Runs fragment transactions on a FragmentActivity's support fragment manager. preloading adds a
 * fragment hidden and capped at STARTED, while add puts it in as resumed. show and hide find a
 * fragment by tag, flip its visibility and move its lifecycle cap between RESUMED and STARTED.
 * Each transaction commits immediately and allows state loss, so isAdded and tag lookups see the
 * result at once.
 */
package vip.qqf.common.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public class QfqFragmentUtil {

    public static void preloading(Context context, int containerId, Fragment fragment, String tag) {
        if (fragment == null) return;
        FragmentManager manager = getFragmentManager(context);
        if (manager == null) return;
        // A fragment that is already added is left alone, so calling preloading after add neither
        // re-adds nor hides it.
        if (fragment.isAdded()) return;
        // Adding hidden with a STARTED cap creates and starts the fragment without resuming it, so
        // onResume waits until show.
        manager.beginTransaction()
                .add(containerId, fragment, tag)
                .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                .hide(fragment)
                .commitNowAllowingStateLoss();
    }

    public static void add(Context context, int containerId, Fragment fragment, String tag) {
        if (fragment == null || containerId == 0) return;
        FragmentManager manager = getFragmentManager(context);
        if (manager == null) return;
        if (fragment.isAdded()) return;
        manager.beginTransaction()
                .add(containerId, fragment, tag)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitNowAllowingStateLoss();
    }

    public static void show(Context context, String tag) {
        FragmentManager manager = getFragmentManager(context);
        if (manager == null) return;
        Fragment fragment = findFragment(manager, tag);
        // No fragment with this tag, or one that is already visible, means there is nothing to do.
        if (fragment == null || fragment.isVisible()) return;
        manager.beginTransaction()
                .show(fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                .commitNowAllowingStateLoss();
    }

    public static void hide(Context context, String tag) {
        FragmentManager manager = getFragmentManager(context);
        if (manager == null) return;
        Fragment fragment = findFragment(manager, tag);
        if (fragment != null && fragment.isAdded() && !fragment.isHidden()) {
            // Lowering the cap to STARTED pauses the hidden fragment, and show raises it back to
            // RESUMED.
            manager.beginTransaction()
                    .hide(fragment)
                    .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                    .commitNowAllowingStateLoss();
        }
    }

    private static Fragment findFragment(FragmentManager manager, String tag) {
        if (manager == null) {
            return null;
        }
        return manager.findFragmentByTag(tag);
    }

    private static FragmentManager getFragmentManager(Context context) {
        // Only a FragmentActivity has a support fragment manager; with any other context, every
        // method here does nothing.
        if (context instanceof FragmentActivity) {
            return ((FragmentActivity) context).getSupportFragmentManager();
        }
        return null;
    }
}
