/*
 * Shows a large check or cross over the given container for two seconds. setLayout must be called
 * before addView, because addView posts to that layout. Type 2 gives the check; any other value
 * gives the cross.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5.uen1;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 浮层提示：类型2 成功（✔），类型3 失败（✘），居中显示2秒；在界面线程添加
 */
public class ResultIconToast implements PageToast {

    private ViewGroup layout;

    @Override
    public void setLayout(ViewGroup layout) {
        this.layout = layout;
    }

    @Override
    public void addView(int type) {
        // Posting to the layout moves the view work to the UI thread, so addView may be called
        // from any thread.
        layout.post(() -> {
            TextView view = new TextView(layout.getContext());
            // Only 2 selects the check; every other type, not only 3, shows the cross.
            view.setText(type == 2 ? "\u2714" : "\u2718");
            view.setTextSize(48);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0x99000000);
            view.setPadding(60, 30, 60, 30);
            layout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // Removal is timed from the posted run, not from the addView call; each call adds its
            // own view, so rapid calls stack.
            view.postDelayed(() -> layout.removeView(view), 2000);
        });
    }
}
