/*
 * Callbacks the JS bridge uses to reach the page that hosts it: its activity, page-state updates
 * from config JSON, video-ad events and the ready signal.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.cwssl8;

import android.app.Activity;

/**
 * 承载网页的模块（页面或Fragment），js桥通过它回调页面
 */
public interface WebViewModule {

    Activity getWebViewModuleActivity();

    void updatePageState(String configJson);

    void pullVideoWithDialog(int type, String json);

    void onVideoAdClose(String json);

    void onVideoAdError();

    void onQfqReady();

    void rewardVideoCloseCallback();
}
