/*
 * Loads a full-screen interstitial through ATInterstitial and shows it as soon as it loads, with a
 * loading indicator around the wait. The method shows loading, registers the listener, and then
 * calls load. The indicator is hidden on show and on load failure. Each callback uploads an event
 * and forwards to the listener, and statistics are counted as type 5 when the ad shows.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FullScreenAdLoader;

/**
 * 描述：TopOn聚合全屏视频广告（插屏）
 */
public class TopOnFullScreenAdLoader extends BaseAdLoader implements FullScreenAdLoader {

    public TopOnFullScreenAdLoader(AdRequestInfo adSlot, AdInfo adInfo, String backupChannel, Activity activity) {
        super(adSlot, adInfo, backupChannel, activity, true);
    }

    @Override
    public void loadFullScreenAd(final FullScreenAdListener listener) {
        // The reporter is assigned before load, so every callback's uploadEvent has it.
        reporter = AdEventBuilder.create(adSlot, 5, getAdInfo());
        showLoading();
        // A new interstitial is created per call. The listener captures it so the loaded callback
        // can show it.
        final ATInterstitial interstitial = new ATInterstitial(getActivity(), getAdInfo().getAdId());
        interstitial.setAdListener(new ATInterstitial.ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // Shown immediately on load from the loader's activity, with nothing kept for
                // later.
                interstitial.show(getActivity());
            }

            @Override
            public void onInterstitialAdLoadFail(AdError error) {
                // The indicator is hidden on failure too, so it does not stay up after an error.
                hideLoading();
                uploadEvent("QFQFullScreenVideoAd", "onError", error.getFullErrorInfo());
                // Every load failure uses the fixed code 5200 with the SDK's full error text.
                listener.onError(5200, error.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo info) {
                hideLoading();
                uploadEvent("QFQFullScreenVideoAd", "onAdShow", "");
                listener.onAdShow();
                statisticsAction(getAdInfo().getChannel(), 5);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo info) {
                uploadEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                listener.onAdVideoBarClick();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo info) {
                uploadEvent("QFQFullScreenVideoAd", "onAdClose", "");
                // This source always passes null as the close info.
                listener.onAdClose(null);
            }
        });
        interstitial.load();
    }

    @Override
    public void loadFullScreenAd(FullScreenAdListener listener, boolean isOpenScreen) {
        // isOpenScreen is ignored, so both overloads behave the same.
        loadFullScreenAd(listener);
    }

    /**
     * Ends the loading state through mHolder when one is set.
     */
    private void hideLoading() {
        if (mHolder != null) {
            mHolder.showLoadSuccess();
        }
    }
}
