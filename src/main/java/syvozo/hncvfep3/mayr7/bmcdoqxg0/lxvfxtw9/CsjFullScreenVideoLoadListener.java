/*
 * Two callbacks for a full-screen video load: one gets the loaded ad, the other gets an error code
 * and message.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 穿山甲全屏视频加载监听
 */
public interface CsjFullScreenVideoLoadListener {
    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

    void onFullScreenVideoAdLoadOnError(int code, String message);
}
