/*
 * An eagerly created singleton that forwards a bottom-tab tag to at most one registered listener.
 */
package vip.qqf.common.bottom_tab;

import android.text.TextUtils;

public class BottomTabManager {

    private OnBottomTabClick listen;

    private static final BottomTabManager instance = new BottomTabManager();

    private BottomTabManager() {
    }

    public static BottomTabManager getInstance() {
        return instance;
    }

    public void observer(OnBottomTabClick listen) {
        // A second observer is ignored while one is set, so callers must call removeObserver
        // before registering a new one.
        if (this.listen == null) {
            this.listen = listen;
        }
    }

    public void removeObserver() {
        this.listen = null;
    }

    public void putValue(String tag) {
        // Empty or null tags are dropped, and so are tags sent while no listener is set.
        if (!TextUtils.isEmpty(tag) && listen != null) {
            listen.onClick(tag);
        }
    }

}
