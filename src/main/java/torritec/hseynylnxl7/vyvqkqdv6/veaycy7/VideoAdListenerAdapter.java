/*
 * Empty implementation of the rewarded video listener, covering show, close, skip, reward
 * verification, error and download events. Subclasses override only what they need, and every
 * other event is ignored.
 */
package torritec.hseynylnxl7.vyvqkqdv6.veaycy7;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoAdLoader;

/**
 * 激励视频监听的空实现，按需覆写
 */
public class VideoAdListenerAdapter implements VideoAdLoader.VideoAdListener {
    @Override
    public void onError(int code, String message, String channel, String backupChannel) {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onRewardVerify() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClose(String info) {
    }

    @Override
    public void onInstalled() {
    }

    @Override
    public void onDownloadFailed(int code, String message) {
    }

    @Override
    public void onDownloadFinished() {
    }
}
