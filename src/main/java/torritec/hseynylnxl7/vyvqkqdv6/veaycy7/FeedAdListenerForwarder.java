/*
 * Adapts the feed ad loader's listener to SimpleFeedAdListener, passing errors, clicks and shows
 * through unchanged. Each callback checks for null first, so a null listener turns every event
 * into a no-op.
 */
package torritec.hseynylnxl7.vyvqkqdv6.veaycy7;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.FeedAdLoader;

/**
 * 把信息流加载器的回调转给 {@link SimpleFeedAdListener}（可为空）
 */
public class FeedAdListenerForwarder implements FeedAdLoader.FeedAdListener {
    private final SimpleFeedAdListener listener;

    public FeedAdListenerForwarder(SimpleFeedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
