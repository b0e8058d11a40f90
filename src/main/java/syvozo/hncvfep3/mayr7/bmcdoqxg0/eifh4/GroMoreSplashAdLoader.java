/*
 * Loads a GroMore splash ad and shows it in the given container as soon as it has loaded. Click,
 * show and end are forwarded to the SplashAdListener, each after a QFQSplashAd upload. A skip and
 * a normal dismissal both reach the caller as onSkip. A load failure also returns the backup
 * channel from the constructor, so the caller can move to another source. The two-argument
 * overload delegates with shouldCache set to true.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SplashAdLoader;

/**
 * 描述：GroMore聚合开屏广告
 */
public class GroMoreSplashAdLoader extends BaseAdLoader implements SplashAdLoader {

    public GroMoreSplashAdLoader(AdRequestInfo adSlot, AdInfo adInfo, String backupChannel, Activity activity) {
        super(adSlot, adInfo, backupChannel, activity, false);
    }

    @Override
    public void loadSplashAd(ViewGroup container, SplashAdListener listener) {
        loadSplashAd(container, listener, true);
    }

    @Override
    public void loadSplashAd(final ViewGroup container, final SplashAdListener listener, boolean shouldCache) {
        reporter = AdEventBuilder.create(adSlot, 1, getAdInfo());
        // A request event is uploaded before the SDK is called, so every load attempt is counted
        // even if no callback ever arrives.
        uploadEvent("QFQSplashAd", "OnAdRequest", "");
        final GMSplashAd splashAd = new GMSplashAd(getActivity(), getAdInfo().getAdId());
        splashAd.setAdSplashListener(new GMSplashAd.GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                uploadEvent("QFQSplashAd", "onAdClicked", "");
                listener.onAdClicked();
            }

            @Override
            public void onAdShow() {
                uploadEvent("QFQSplashAd", "onAdShow", "");
                listener.onAdShow(getAdInfo().getAdId());
            }

            @Override
            public void onAdSkip() {
                // A skip is reported exactly like a dismissal: the same "onSkip" upload and the
                // same listener.onSkip call.
                onAdDismiss();
            }

            @Override
            public void onAdDismiss() {
                uploadEvent("QFQSplashAd", "onSkip", "");
                listener.onSkip();
            }
        });
        splashAd.loadAd(new GMSplashAd.GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError error) {
                uploadEvent("QFQSplashAd", "onError", error.message);
                // The SDK's code and message are passed on unchanged, together with the backup
                // channel.
                listener.onError(error.code, error.message, getBackupChannel());
            }

            @Override
            public void onSplashAdLoadSuccess() {
                // The container is captured when the request starts and is only used once loading
                // has succeeded, so it must still be valid at that point.
                splashAd.showAd(container);
            }
        });
    }
}
