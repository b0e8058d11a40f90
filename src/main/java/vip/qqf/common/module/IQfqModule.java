/*
 * The contract for one bottom-tab module: set it up from its config, react to selection, report
 * statistics, and attach and return its fragment. splashWhiteList is a field of an interface, so
 * it is one static, mutable set shared by every implementation.
 */
package vip.qqf.common.module;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.HashSet;
import java.util.Set;

import vip.qqf.common.dto.QfqModuleConfig;

/**
 * 底部tab模块
 */
public interface IQfqModule {

    // 启动页白名单
    Set<String> splashWhiteList = new HashSet<>();

    void init(Context context, QfqModuleConfig config);

    QfqModuleConfig getConfig();

    void onModuleSelected(Context context, boolean fromUser, boolean isFirst);

    boolean isShowing();

    void statistics(boolean isClick);

    void attachFragment(Context context, boolean preload);

    Fragment getFragment();

    boolean isValid();
}
