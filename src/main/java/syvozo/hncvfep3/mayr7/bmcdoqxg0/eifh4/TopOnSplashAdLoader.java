/*
 * Loads a splash ad through ATSplashAd and shows it in the given container. loadSplashAd sets the
 * reporter, logs a request, creates the ad with a listener and calls loadAd. The load callback
 * either reports a timeout or shows the ad. Show, click, dismiss and failure are each uploaded as
 * an event and forwarded to the listener.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SplashAdLoader;

/**
 * 描述：TopOn聚合开屏广告
 */
public class TopOnSplashAdLoader extends BaseAdLoader implements SplashAdLoader {
    /**
     * Assigned before loadAd so the load callback can call show on it.
     */
    private ATSplashAd splashAd;

    public TopOnSplashAdLoader(AdRequestInfo adSlot, AdInfo adInfo, String backupChannel, Activity activity) {
        super(adSlot, adInfo, backupChannel, activity, false);
    }

    @Override
    public void loadSplashAd(ViewGroup container, SplashAdListener listener) {
        // Delegates with shouldCache set to true. The three-argument version never reads the flag.
        loadSplashAd(container, listener, true);
    }

    @Override
    public void loadSplashAd(final ViewGroup container, final SplashAdListener listener, boolean shouldCache) {
        reporter = AdEventBuilder.create(adSlot, 1, getAdInfo());
        uploadEvent("QFQSplashAd", "OnAdRequest", "");
        splashAd = new ATSplashAd(getActivity(), getAdInfo().getAdId(), new ATSplashAd.ATSplashAdListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                // A load flagged as timed out is never shown. The listener receives onTimeout
                // instead.
                if (isTimeout) {
                    uploadEvent("QFQSplashAd", "onTimeout", "");
                    listener.onTimeout();
                } else {
                    splashAd.show(getActivity(), container);
                }
            }

            @Override
            public void onNoAdError(AdError error) {
                uploadEvent("QFQSplashAd", "onError", error.getFullErrorInfo());
                // Failures use the fixed code 1100 and carry the backup channel.
                listener.onError(1100, error.getFullErrorInfo(), getBackupChannel());
            }

            @Override
            public void onAdShow(ATAdInfo info) {
                uploadEvent("QFQSplashAd", "onAdShow", "");
                // Show reports the network placement id from ATAdInfo, not this loader's own ad
                // id.
                listener.onAdShow(info.getNetworkPlacementId());
            }

            @Override
            public void onAdClick(ATAdInfo info) {
                uploadEvent("QFQSplashAd", "onAdClicked", "");
                listener.onAdClicked();
            }

            @Override
            public void onAdDismiss(ATAdInfo info) {
                // Dismissal is reported as onSkip, the same callback the in-house splash loader
                // sends when its timer ends.
                uploadEvent("QFQSplashAd", "onSkip", "");
                listener.onSkip();
            }
        });
        splashAd.loadAd();
    }
}
