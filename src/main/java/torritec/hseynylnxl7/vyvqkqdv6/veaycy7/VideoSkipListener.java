/*
 * Extends the result listener with a callback for when the video is skipped.
 */
package torritec.hseynylnxl7.vyvqkqdv6.veaycy7;

/**
 * 视频广告结果监听，附带跳过回调
 */
public interface VideoSkipListener extends VideoResultListener {
    void onVideoSkip();
}
