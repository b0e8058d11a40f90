/*
 * Loads an interstitial with UnifiedInterstitialAD and shows it in its non-full-screen form once
 * received. loadInteractionAd rebuilds the reporter, builds the ad with a listener and stores it
 * in a field before calling loadAD. The receive callback reads that field to call show. Exposure,
 * click, close and no-ad events are each uploaded and forwarded to the caller's
 * InteractionAdListener.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.InteractionAdLoader;

/**
 * 描述：广点通插屏广告
 */
public class GdtInteractionAdLoader extends BaseAdLoader implements InteractionAdLoader {
    private UnifiedInterstitialAD interstitialAD;

    public GdtInteractionAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
    }

    @Override
    public void loadInteractionAd(ViewGroup container, final InteractionAdListener listener) {
        reporter = AdEventBuilder.create(adSlot, 3, getAdInfo());
        interstitialAD = new UnifiedInterstitialAD(getActivity(), getAdInfo().getAdId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // Displays with show() instead of the full-screen call used by the full-screen
                // loader.
                interstitialAD.show();
            }

            @Override
            public void onADExposure() {
                uploadEvent("QFQInteractionAd", "onAdShow", "");
                listener.onAdShow();
            }

            @Override
            public void onADClicked() {
                uploadEvent("QFQInteractionAd", "onAdClicked", "");
                listener.onAdClicked();
            }

            @Override
            public void onADClosed() {
                uploadEvent("QFQInteractionAd", "onAdDismiss", "");
                // A close is reported to the caller as onDismiss.
                listener.onDismiss();
            }

            @Override
            public void onNoAD(AdError error) {
                uploadEvent("QFQInteractionAd", "onError", error.getErrorMsg());
                // Unlike the full-screen loader, this forwards the SDK's own error code.
                listener.onError(error.getErrorCode(), error.getErrorMsg());
            }
        });
        interstitialAD.loadAD();
    }
}
