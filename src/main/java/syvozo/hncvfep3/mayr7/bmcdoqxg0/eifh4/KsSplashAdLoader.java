/*
 * Loads a KsAdSDK splash ad. On success, the ad's view replaces the container's contents. The
 * interaction listener given to that view forwards click, show start and show end to the
 * SplashAdListener, each after a QFQSplashAd upload. A skip is handled exactly like the end of
 * display, so the caller sees only onSkip. Failures return the backup channel from the
 * constructor. The two-argument overload delegates with shouldCache set to true.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SplashAdLoader;

/**
 * 描述：快手开屏广告
 */
public class KsSplashAdLoader extends BaseAdLoader implements SplashAdLoader {

    public KsSplashAdLoader(AdRequestInfo adSlot, AdInfo adInfo, String backupChannel, Activity activity) {
        super(adSlot, adInfo, backupChannel, activity, false);
    }

    @Override
    public void loadSplashAd(ViewGroup container, SplashAdListener listener) {
        loadSplashAd(container, listener, true);
    }

    @Override
    public void loadSplashAd(final ViewGroup container, final SplashAdListener listener, boolean shouldCache) {
        reporter = AdEventBuilder.create(adSlot, 1, getAdInfo());
        // A request event is uploaded before the SDK is called, so each attempt is counted even if
        // no callback arrives.
        uploadEvent("QFQSplashAd", "OnAdRequest", "");
        KsAdSDK.getLoadManager().loadSplashScreenAd(KsVideoAdLoader.scene(getAdInfo().getAdId()), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                uploadEvent("QFQSplashAd", "onError", msg);
                // The SDK's code and message are passed on unchanged, together with the backup
                // channel.
                listener.onError(code, msg, getBackupChannel());
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                // The container is cleared before the ad view is added. The listener is passed to
                // getView, so it is bound when the view is created.
                container.removeAllViews();
                container.addView(ad.getView(getActivity(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        uploadEvent("QFQSplashAd", "onAdClicked", "");
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdShowStart() {
                        uploadEvent("QFQSplashAd", "onAdShow", "");
                        // The caller receives this loader's ad id with the show event.
                        listener.onAdShow(getAdInfo().getAdId());
                    }

                    @Override
                    public void onAdShowEnd() {
                        uploadEvent("QFQSplashAd", "onSkip", "");
                        listener.onSkip();
                    }

                    @Override
                    public void onSkippedAd() {
                        // A skip reuses the end-of-display path, giving one "onSkip" upload and
                        // one listener.onSkip per call.
                        onAdShowEnd();
                    }
                }));
            }
        });
    }
}
