/*
 * Loads a full-screen interstitial video with UnifiedInterstitialAD and shows it as soon as it is
 * received. loadFullScreenAd rebuilds the reporter, starts the loading indicator and keeps the ad
 * in a field so the receive callback can show it. Exposure hides the indicator, uploads the event,
 * notifies the caller and counts code 5. A no-ad error also hides the indicator and always reports
 * the fixed code 5200.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FullScreenAdLoader;

/**
 * 描述：广点通全屏视频广告
 */
public class GdtFullScreenAdLoader extends BaseAdLoader implements FullScreenAdLoader {
    private UnifiedInterstitialAD interstitialAD;

    public GdtFullScreenAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, true);
    }

    @Override
    public void loadFullScreenAd(final FullScreenAdListener listener) {
        reporter = AdEventBuilder.create(adSlot, 5, getAdInfo());
        showLoading();
        interstitialAD = new UnifiedInterstitialAD(getActivity(), getAdInfo().getAdId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // Shown immediately on receipt; no caching happens.
                interstitialAD.showFullScreenAD(getActivity());
            }

            @Override
            public void onADExposure() {
                hideLoading();
                uploadEvent("QFQFullScreenVideoAd", "onAdShow", "");
                listener.onAdShow();
                statisticsAction(getAdInfo().getChannel(), 5);
            }

            @Override
            public void onADClicked() {
                uploadEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                listener.onAdVideoBarClick();
            }

            @Override
            public void onADClosed() {
                uploadEvent("QFQFullScreenVideoAd", "onAdClose", "");
                // Passes null to onAdClose, where the rewarded-video loaders pass the ad id.
                listener.onAdClose(null);
            }

            @Override
            public void onNoAD(AdError error) {
                hideLoading();
                uploadEvent("QFQFullScreenVideoAd", "onError", error.getErrorMsg());
                // The SDK's error code is replaced by 5200; only its message is kept.
                listener.onError(5200, error.getErrorMsg());
            }
        });
        interstitialAD.loadFullScreenAD();
    }

    @Override
    public void loadFullScreenAd(FullScreenAdListener listener, boolean isOpenScreen) {
        // isOpenScreen is ignored.
        loadFullScreenAd(listener);
    }

    /**
     * Calls showLoadSuccess on the holder to end loading; does nothing while mHolder is null.
     */
    private void hideLoading() {
        if (mHolder != null) {
            mHolder.showLoadSuccess();
        }
    }
}
