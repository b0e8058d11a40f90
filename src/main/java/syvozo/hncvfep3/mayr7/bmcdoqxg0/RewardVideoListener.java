/*
 * Minimal rewarded-video callback: error, close and show, with no payload.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

/**
 * 激励视频简易监听
 */
public interface RewardVideoListener {
    void onVideoError();

    void onVideoClose();

    void onVideoShow();
}
