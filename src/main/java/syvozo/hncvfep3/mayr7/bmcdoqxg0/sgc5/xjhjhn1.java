/*
 * A WebView built from layout XML with JavaScript and DOM storage turned on. A load error only
 * makes errorView visible, so a caller must assign errorView first or nothing changes on screen.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 系统内核的网页视图：开启js，出错时显示加载失败页
 */
public class xjhjhn1 extends WebView {

    /**
     * This is assigned from outside the class. While it is null, handleWebViewLoadError does
     * nothing.
     */
    public sds5 errorView;

    public xjhjhn1(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    /**
     * This only switches the given layout on or off. The web view keeps no reference to it.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout layout, boolean enable) {
        layout.setEnabled(enable);
    }

    public void handleWebViewLoadError(Context context, int errorCode, String failingUrl) {
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }
}
