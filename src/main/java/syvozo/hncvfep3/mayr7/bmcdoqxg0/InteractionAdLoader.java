/*
 * Loads an interstitial into a container and reports show, click, an error code with its message,
 * and dismissal.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import android.view.ViewGroup;

/**
 * 插屏广告加载器
 */
public interface InteractionAdLoader {
    void loadInteractionAd(ViewGroup container, InteractionAdListener listener);

    interface InteractionAdListener {
        void onAdShow();

        void onAdClicked();

        void onError(int code, String message);

        void onDismiss();
    }
}
