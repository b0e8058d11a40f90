/*
 * Load-failure page as a LinearLayout that finds its reload button once its XML children are
 * inflated.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import syvozo.hncvfep3.mayr7.R;

/**
 * 网页加载失败页，内含“重新加载”按钮
 */
public class sds5 extends LinearLayout {

    /**
     * Stays null until onFinishInflate runs, and after that too if the layout has no reloadPageBtn
     * id.
     */
    public View reloadPageBtn;

    public sds5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the children are inflated, which is the first point where findViewById can
        // see them.
        reloadPageBtn = findViewById(R.id.reloadPageBtn);
    }
}
