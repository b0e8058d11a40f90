/*
 * Loads a banner ad into a given container and reports through BannerAdListener: shown, or an
 * error code and message.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import android.view.ViewGroup;

/**
 * banner广告加载器
 */
public interface BannerAdLoader {
    void loadBannerAd(ViewGroup container, BannerAdListener listener);

    void onAdDestroy();

    interface BannerAdListener {
        void onAdShow();

        void onError(int code, String message);
    }
}
