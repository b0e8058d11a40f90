/*
 * Fetches a splash ad with SplashAD and lets the SDK place it directly in the caller's container.
 * loadSplashAd rebuilds the reporter, uploads a request event and starts fetchAndShowIn with a
 * fetch delay. Presentation, click, dismissal and no-ad events are uploaded and forwarded. Errors
 * carry the backup channel from the constructor.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SplashAdLoader;

/**
 * 描述：广点通开屏广告
 */
public class GdtSplashAdLoader extends BaseAdLoader implements SplashAdLoader {
    /**
     * Fetch delay passed to the SplashAD constructor.
     */
    private static final int FETCH_DELAY = 3000;

    public GdtSplashAdLoader(AdRequestInfo adSlot, AdInfo adInfo, String backupChannel, Activity activity) {
        super(adSlot, adInfo, backupChannel, activity, false);
    }

    @Override
    public void loadSplashAd(ViewGroup container, SplashAdListener listener) {
        // shouldCache is never read by the three-argument method.
        loadSplashAd(container, listener, true);
    }

    @Override
    public void loadSplashAd(ViewGroup container, final SplashAdListener listener, boolean shouldCache) {
        reporter = AdEventBuilder.create(adSlot, 1, getAdInfo());
        uploadEvent("QFQSplashAd", "OnAdRequest", "");
        // fetchAndShowIn loads and displays in one step, and this loader does not clear the
        // container first.
        new SplashAD(getActivity(), getAdInfo().getAdId(), new SplashADListener() {
            @Override
            public void onADPresent() {
                uploadEvent("QFQSplashAd", "onAdShow", "");
                listener.onAdShow(getAdInfo().getAdId());
            }

            @Override
            public void onADClicked() {
                uploadEvent("QFQSplashAd", "onAdClicked", "");
                listener.onAdClicked();
            }

            @Override
            public void onADDismissed() {
                // Dismissal is reported as onSkip, whether the user skipped or the splash ended.
                uploadEvent("QFQSplashAd", "onSkip", "");
                listener.onSkip();
            }

            @Override
            public void onNoAD(AdError error) {
                uploadEvent("QFQSplashAd", "onError", error.getErrorMsg());
                listener.onError(error.getErrorCode(), error.getErrorMsg(), getBackupChannel());
            }
        }, FETCH_DELAY).fetchAndShowIn(container);
    }
}
