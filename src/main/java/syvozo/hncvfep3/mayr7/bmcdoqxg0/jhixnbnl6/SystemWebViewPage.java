/*
 * Lets the JS bridge reach a system-WebView page's WebView and its swipe-refresh layout, and ask
 * the page to run an app-running check.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.AppRunningCheckInfo;

/**
 * 系统内核网页页面（QfqWebViewActivity），js桥由它刷新页面、检查应用运行状态
 */
public interface SystemWebViewPage {

    WebView getWebView();

    SwipeRefreshLayout getSwipeRefreshLayout();

    void checkIsAppRunning(AppRunningCheckInfo info);
}
