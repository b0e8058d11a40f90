/*
 * Loads a full-screen interstitial through GMInterstitialFullAd and shows it as soon as it loads.
 * loadFullScreenAd rebuilds the reporter, starts the loading indicator and attaches the display
 * listener before calling loadAd. The load callback calls showAd on the same instance. Show hides
 * the indicator and counts code 5. A load failure hides the indicator and reports the fixed code
 * 5200.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialFullAd;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FullScreenAdLoader;

/**
 * 描述：GroMore聚合全屏视频广告（插全屏）
 */
public class GroMoreFullScreenAdLoader extends BaseAdLoader implements FullScreenAdLoader {

    public GroMoreFullScreenAdLoader(AdRequestInfo adSlot, AdInfo adInfo, String backupChannel, Activity activity) {
        super(adSlot, adInfo, backupChannel, activity, true);
    }

    @Override
    public void loadFullScreenAd(final FullScreenAdListener listener) {
        reporter = AdEventBuilder.create(adSlot, 5, getAdInfo());
        showLoading();
        // Kept as a final local so the load callback can call showAd on this same instance.
        final GMInterstitialFullAd fullAd = new GMInterstitialFullAd(getActivity(), getAdInfo().getAdId());
        fullAd.setAdInterstitialFullListener(new GMInterstitialFullAd.GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                hideLoading();
                uploadEvent("QFQFullScreenVideoAd", "onAdShow", "");
                listener.onAdShow();
                statisticsAction(getAdInfo().getChannel(), 5);
            }

            @Override
            public void onInterstitialFullClick() {
                uploadEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                listener.onAdVideoBarClick();
            }

            @Override
            public void onVideoComplete() {
                // Completion is uploaded but not forwarded.
                uploadEvent("QFQFullScreenVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onSkippedVideo() {
                uploadEvent("QFQFullScreenVideoAd", "onSkippedVideo", "");
                listener.onSkippedVideo();
            }

            @Override
            public void onInterstitialFullClosed() {
                uploadEvent("QFQFullScreenVideoAd", "onAdClose", "");
                // Passes null to onAdClose, matching the other full-screen loader.
                listener.onAdClose(null);
            }
        });
        fullAd.loadAd(new GMInterstitialFullAd.GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError error) {
                hideLoading();
                uploadEvent("QFQFullScreenVideoAd", "onError", error.message);
                // The SDK's code is replaced by 5200; only its message reaches the caller.
                listener.onError(5200, error.message);
            }

            @Override
            public void onInterstitialFullAdLoad() {
                fullAd.showAd(getActivity());
            }
        });
    }

    @Override
    public void loadFullScreenAd(FullScreenAdListener listener, boolean isOpenScreen) {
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
