/*
 * Loads a full-screen video ad without a container, optionally as an open-screen load. It reports
 * error, show, bar click, close and skip.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

/**
 * 全屏视频广告加载器
 */
public interface FullScreenAdLoader {
    void loadFullScreenAd(FullScreenAdListener listener);

    void loadFullScreenAd(FullScreenAdListener listener, boolean isOpenScreen);

    interface FullScreenAdListener {
        void onError(int code, String message);

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose(String info);

        void onSkippedVideo();
    }
}
