/*
 * Extends the result listener with a callback for when the video is shown.
 */
package torritec.hseynylnxl7.vyvqkqdv6.veaycy7;

/**
 * 视频广告结果监听，附带展示回调
 */
public interface VideoShowListener extends VideoResultListener {
    void onVideoShow();
}
