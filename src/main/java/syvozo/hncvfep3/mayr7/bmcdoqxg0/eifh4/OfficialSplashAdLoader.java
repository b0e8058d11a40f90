/*
 * Shows a splash ad from the in-house ad source. It sets the event reporter, logs a request event,
 * and asks OfficialFeedAdLoader.requestAd for one ad of type 1. It then renders the returned JSON
 * into the caller's container and reports show, click and a timed skip, both as uploaded events
 * and to the listener. On error it passes the backup channel along with the code and message.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SplashAdLoader;

/**
 * 描述：官方（自有）开屏广告，展示5秒
 */
public class OfficialSplashAdLoader extends BaseAdLoader implements SplashAdLoader {
    /**
     * Display time in milliseconds. After this delay the listener receives onSkip, whether or not
     * the ad was clicked.
     */
    private static final int SHOW_MILLIS = 5000;

    public OfficialSplashAdLoader(AdRequestInfo adSlot, AdInfo adInfo, String backupChannel, Activity activity) {
        super(adSlot, adInfo, backupChannel, activity, false);
    }

    @Override
    public void loadSplashAd(ViewGroup container, SplashAdListener listener) {
        // Delegates with shouldCache set to true. The three-argument version never reads the flag.
        loadSplashAd(container, listener, true);
    }

    @Override
    public void loadSplashAd(final ViewGroup container, final SplashAdListener listener, boolean shouldCache) {
        // The reporter is assigned before the first uploadEvent call, so the request event below
        // already has it.
        reporter = AdEventBuilder.create(adSlot, 1, getAdInfo());
        uploadEvent("QFQSplashAd", "OnAdRequest", "");
        OfficialFeedAdLoader.requestAd(this, 1, new OfficialFeedAdLoader.OfficialAdCallback() {
            @Override
            public void onAd(JSONObject ad) {
                View view = OfficialFeedAdLoader.render(getActivity(), container, ad, () -> {
                    uploadEvent("QFQSplashAd", "onAdClicked", "");
                    listener.onAdClicked();
                });
                // Clearing first leaves only the freshly rendered ad in the container if the
                // container is reused.
                container.removeAllViews();
                container.addView(view);
                uploadEvent("QFQSplashAd", "onAdShow", "");
                listener.onAdShow(getAdInfo().getAdId());
                // The skip runnable is posted on the ad view itself, so it runs 5000 ms after the
                // show callbacks.
                view.postDelayed(() -> {
                    uploadEvent("QFQSplashAd", "onSkip", "");
                    listener.onSkip();
                }, SHOW_MILLIS);
            }

            @Override
            public void onError(int code, String message) {
                uploadEvent("QFQSplashAd", "onError", message);
                listener.onError(code, message, getBackupChannel());
            }
        });
    }
}
