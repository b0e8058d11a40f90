/*
 * Keeps isVisible true only while the fragment is both resumed and not hidden, updating it on
 * resume, on pause and on hide changes, for subclasses to read.
 */
package vip.qqf.common.base;

import androidx.fragment.app.Fragment;

public class QfqBaseFragment extends Fragment {

    // 当前是否对用户可见
    protected boolean isVisible;

    @Override
    public void onResume() {
        super.onResume();
        isVisible = !isHidden();
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide change can arrive while the fragment is paused, so the resumed state is checked
        // too.
        isVisible = !hidden && isResumed();
    }
}
