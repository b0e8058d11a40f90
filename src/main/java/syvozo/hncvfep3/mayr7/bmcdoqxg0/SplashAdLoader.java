/*
 * Loads a splash ad into a container, optionally cached. The listener gets the channel ad code on
 * show, an error with a backup channel, a timeout, a skip or a click.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import android.view.ViewGroup;

/**
 * 开屏广告加载器
 */
public interface SplashAdLoader {
    void loadSplashAd(ViewGroup container, SplashAdListener listener);

    void loadSplashAd(ViewGroup container, SplashAdListener listener, boolean shouldCache);

    interface SplashAdListener {
        void onAdShow(String channelAdCode);

        /**
         * @param backupChannel 备份渠道，可为空
         */
        void onError(int code, String message, String backupChannel);

        void onTimeout();

        void onSkip();

        void onAdClicked();
    }
}
