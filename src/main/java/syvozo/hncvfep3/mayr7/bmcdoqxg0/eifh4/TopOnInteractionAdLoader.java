/*
 * Loads an interstitial through ATInterstitial and shows it as soon as it loads. Show, click,
 * close and load failure are forwarded to the listener, each with a matching uploaded event.
 * Unlike the full-screen loader, this one shows no loading indicator, counts no statistics and
 * never uses the container argument.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.InteractionAdLoader;

/**
 * 描述：TopOn聚合插屏广告
 */
public class TopOnInteractionAdLoader extends BaseAdLoader implements InteractionAdLoader {

    public TopOnInteractionAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
    }

    @Override
    public void loadInteractionAd(ViewGroup container, final InteractionAdListener listener) {
        // Type 3 is the value this loader passes to the event reporter.
        reporter = AdEventBuilder.create(adSlot, 3, getAdInfo());
        final ATInterstitial interstitial = new ATInterstitial(getActivity(), getAdInfo().getAdId());
        interstitial.setAdListener(new ATInterstitial.ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // Shown immediately from the loader's activity. No ad is kept for later.
                interstitial.show(getActivity());
            }

            @Override
            public void onInterstitialAdLoadFail(AdError error) {
                uploadEvent("QFQInteractionAd", "onError", error.getFullErrorInfo());
                // Every load failure uses the fixed code 3200 with the SDK's full error text.
                listener.onError(3200, error.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo info) {
                uploadEvent("QFQInteractionAd", "onAdShow", "");
                listener.onAdShow();
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo info) {
                uploadEvent("QFQInteractionAd", "onAdClicked", "");
                listener.onAdClicked();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo info) {
                // The SDK's close callback is reported as the onAdDismiss event and onDismiss.
                uploadEvent("QFQInteractionAd", "onAdDismiss", "");
                listener.onDismiss();
            }
        });
        interstitial.load();
    }
}
