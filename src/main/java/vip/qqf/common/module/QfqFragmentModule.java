/*
 * A module whose content is a lazily created Fragment placed in the activity's fragment_container
 * view. When selection changes, it adds, shows or hides that fragment through QfqFragmentUtil,
 * finding it again by a random tag made in init. It then sets a transparent, edge-to-edge status
 * bar whose icon shade comes from the config. attachFragment also lets callers preload the
 * fragment, hidden, before it is first selected.
 */
package vip.qqf.common.module;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import java.util.UUID;

import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.utils.QfqFragmentUtil;
import vip.qqf.common.utils.QfqResourceUtil;

/**
 * 以Fragment为载体的模块
 */
public abstract class QfqFragmentModule extends QfqBaseModule {

    private Fragment fragment;
    private String tag;

    @Override
    public void init(Context context, QfqModuleConfig info) {
        super.init(context, info);
        // The tag is new on every init, and show and hide look the fragment up by it. init must
        // therefore run before any attach, and running it again gives a tag that no longer matches
        // a fragment already added.
        this.tag = UUID.randomUUID().toString();
    }

    @Override
    public void onModuleSelected(Context context, boolean fromUser, boolean isFirst) {
        // A call with an unchanged showing state returns early, so transactions and status bar
        // updates only happen on a real change.
        if (fromUser == isShowing()) {
            return;
        }
        isShowing = fromUser;
        // Only action 0 swaps fragments; for any other action the showing state is recorded and
        // nothing else happens.
        if (config.getAction() == 0) {
            toggleFragment(context, fromUser);
            if (context instanceof Activity) {
                updateStatusBarState((Activity) context, true, null, config.isDarkTheme());
            }
        }
    }

    private void toggleFragment(Context context, boolean show) {
        Fragment fragment = getFragment();
        if (fragment == null) return;
        if (show) {
            // The first show adds the fragment in the resumed state. A fragment that is already
            // added, for example by preloading, is shown by its tag instead.
            if (!fragment.isAdded()) {
                attachFragment(context, false);
            } else {
                QfqFragmentUtil.show(context, tag);
            }
        } else {
            QfqFragmentUtil.hide(context, tag);
        }
    }

    @Override
    public void attachFragment(Context context, boolean preload) {
        // The container id is looked up by name among the resources. If no such id exists it is 0
        // and nothing is attached.
        int id = QfqResourceUtil.getId(context, "fragment_container");
        if (id == 0) return;
        if (preload) {
            QfqFragmentUtil.preloading(context, id, getFragment(), tag);
        } else {
            QfqFragmentUtil.add(context, id, getFragment(), tag);
        }
    }

    @Override
    public Fragment getFragment() {
        // createFragment is retried on each call while it returns null. Once it returns a
        // fragment, that same instance is reused, and isValid depends on this.
        if (fragment == null) {
            this.fragment = createFragment();
        }
        return fragment;
    }

    protected abstract Fragment createFragment();

    @Override
    public boolean isValid() {
        return getFragment() != null;
    }


    private void updateStatusBarState(Activity activity, boolean hideBar, String color, boolean darkColor) {
        if (activity == null) return;
        // The translucent-status flag must be cleared and system bar background drawing enabled
        // for setStatusBarColor to take effect.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (hideBar) {
            int flags;
            if (darkColor) {
                // With darkColor, the light-status-bar flag draws dark icons. Both branches let
                // content lay out underneath the status bar.
                flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            } else {
                flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            int darkenedColor = darken(Color.parseColor(color), 0);
            activity.getWindow().setStatusBarColor(darkenedColor);
        }
    }

    // 按factor/255压暗RGB分量，alpha固定为不透明
    private int darken(int color, int factor) {
        // A factor of 0 returns the color untouched, alpha included. Otherwise each channel is
        // scaled by 1 - factor/255 and rounded: factor 51 gives a scale of 0.8, so a channel of
        // 200 becomes 160.
        if (factor == 0) return color;
        final float a = 1f - factor / 255f;
        final int r = (int) (((color >> 16) & 0xff) * a + 0.5);
        final int g = (int) (((color >> 8) & 0xff) * a + 0.5);
        final int b = (int) ((color & 0xff) * a + 0.5);
        return 0xff000000 | r << 16 | g << 8 | b;
    }
}
