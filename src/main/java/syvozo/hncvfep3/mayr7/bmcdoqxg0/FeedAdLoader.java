/*
 * Loads a feed ad into a container, optionally with a returnFloat flag, and reports errors, clicks
 * and show. onAdDestroy is its teardown.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import android.view.ViewGroup;

/**
 * 信息流广告加载器
 */
public interface FeedAdLoader {
    void loadFeedAd(ViewGroup container, FeedAdListener listener);

    void loadFeedAd(ViewGroup container, FeedAdListener listener, boolean returnFloat);

    void onAdDestroy();

    interface FeedAdListener {
        void onError(int code, String message);

        void onAdClicked();

        void onAdShow();
    }
}
