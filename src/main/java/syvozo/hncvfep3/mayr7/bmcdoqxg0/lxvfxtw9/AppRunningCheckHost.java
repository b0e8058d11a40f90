/*
 * Host contract for checking app running state: reports a result to a named page callback and
 * exposes the current activity and fragment.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * 检查应用运行状态的宿主：结果以js回调返回页面
 */
public interface AppRunningCheckHost {

    void callbackAction(String callbackName, int result);

    Activity getCurrentActivity();

    Fragment getCurrentFragment();
}
