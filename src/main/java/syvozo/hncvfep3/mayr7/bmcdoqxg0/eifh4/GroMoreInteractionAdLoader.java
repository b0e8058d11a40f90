/*
 * Loads one GroMore interstitial full-screen ad and shows it in the activity as soon as it has
 * loaded. Show, click and close are each passed to the caller's InteractionAdListener, with a
 * QFQInteractionAd uploadEvent call first. The display listener is attached before loadAd starts,
 * so it is in place by the time the ad shows. A load failure reaches the listener's onError with
 * the SDK's own code and message.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialFullAd;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.InteractionAdLoader;

/**
 * 描述：GroMore聚合插屏广告（插全屏）
 */
public class GroMoreInteractionAdLoader extends BaseAdLoader implements InteractionAdLoader {

    public GroMoreInteractionAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
    }

    @Override
    public void loadInteractionAd(ViewGroup container, final InteractionAdListener listener) {
        // reporter is assigned before the SDK request starts, so it is already set when any
        // callback below calls uploadEvent.
        reporter = AdEventBuilder.create(adSlot, 3, getAdInfo());
        // Kept final so the load callback can call showAd on this same instance once loading
        // finishes.
        final GMInterstitialFullAd fullAd = new GMInterstitialFullAd(getActivity(), getAdInfo().getAdId());
        fullAd.setAdInterstitialFullListener(new GMInterstitialFullAd.GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                uploadEvent("QFQInteractionAd", "onAdShow", "");
                listener.onAdShow();
            }

            @Override
            public void onInterstitialFullClick() {
                uploadEvent("QFQInteractionAd", "onAdClicked", "");
                listener.onAdClicked();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }

            // Closing is the only end-of-ad signal passed to the caller; video completion and skip
            // above produce nothing, so onDismiss has to stand for every way the ad ends.
            @Override
            public void onInterstitialFullClosed() {
                uploadEvent("QFQInteractionAd", "onAdDismiss", "");
                listener.onDismiss();
            }
        });
        fullAd.loadAd(new GMInterstitialFullAd.GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError error) {
                uploadEvent("QFQInteractionAd", "onError", error.message);
                listener.onError(error.code, error.message);
            }

            @Override
            public void onInterstitialFullAdLoad() {
                // The ad is shown as soon as it has loaded; the loaded ad is not kept anywhere for
                // later use.
                fullAd.showAd(getActivity());
            }
        });
    }
}
