/*
 * Loads a rewarded video without a container, optionally cacheable. The listener covers the play
 * cycle and app download and install events, and errors name the failing channel and a backup.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

/**
 * 激励视频广告加载器
 */
public interface VideoAdLoader {
    void loadVideoAd(VideoAdListener listener);

    void loadVideoAd(VideoAdListener listener, boolean canCache);

    interface VideoAdListener {
        void onError(int code, String message, String channel, String backupChannel);

        void onSkippedVideo();

        void onAdVideoBarClick();

        void onRewardVerify();

        void onAdShow();

        void onAdClose(String info);

        void onInstalled();

        void onDownloadFailed(int code, String message);

        void onDownloadFinished();
    }
}
