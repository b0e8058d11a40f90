/*
 * Base for cleaner screens: colours the status bar, inflates the subclass layout, paints an
 * optional gradient on the layout root, sets an optional title, and only then calls init(), so
 * init finds views and background in place.
 */
package torritec.ypsxx8.bupjhteer7.cwssl8;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import vip.qqf.system.QfqSuccessActivity;

/**
 * 清理模块页面基类：状态栏颜色、布局、渐变背景、标题，然后 init()
 */
public abstract class CleanerBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // Drawing system bar backgrounds and clearing the translucent flag are what let
        // setStatusBarColor take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getStatusColor());
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        int[] colors = getBackgroundColors();
        if (colors != null) {
            ViewGroup content = findViewById(android.R.id.content);
            // The content frame's first child is the root of the inflated layout.
            content.getChildAt(0).setBackground(QfqSuccessActivity.getGradientDrawable(colors));
        }
        if (getPageTitle() != null) {
            setTitle(getPageTitle());
        }
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    /** 背景渐变色，null 时用布局自己的背景 */
    protected int[] getBackgroundColors() {
        return null;
    }

    /** 状态栏颜色，默认取背景渐变的起始色 */
    protected int getStatusColor() {
        int[] colors = getBackgroundColors();
        // The default takes the first gradient colour, so an empty array would throw; with no
        // gradient the bar is transparent.
        return colors != null ? colors[0] : Color.TRANSPARENT;
    }

    protected String getPageTitle() {
        return null;
    }
}
