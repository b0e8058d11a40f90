/*
 * Loads a splash ad through the TTAdNative API and places its view into the caller's container.
 * loadSplashAd rebuilds the reporter and uploads a request event before checking that SdkCore has
 * an ad manager. It then requests an image of the slot's width and height with a load timeout. On
 * load it attaches an interaction listener and swaps the splash view into the container. Every
 * failure goes through one private helper that uploads the message and passes the backup channel
 * to the caller.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SplashAdLoader;

/**
 * 描述：穿山甲开屏广告
 */
public class CsjSplashAdLoader extends BaseAdLoader implements SplashAdLoader {
    /**
     * Timeout given as the last argument of loadSplashAd; if it runs out, the listener's onTimeout
     * path runs and no splash is added.
     */
    private static final int LOAD_TIMEOUT = 3000;

    public CsjSplashAdLoader(AdRequestInfo adSlot, AdInfo adInfo, String backupChannel, Activity activity) {
        super(adSlot, adInfo, backupChannel, activity, false);
    }

    @Override
    public void loadSplashAd(ViewGroup container, SplashAdListener listener) {
        // The short overload always passes true, but the three-argument method never reads
        // shouldCache.
        loadSplashAd(container, listener, true);
    }

    @Override
    public void loadSplashAd(final ViewGroup container, final SplashAdListener listener, boolean shouldCache) {
        reporter = AdEventBuilder.create(adSlot, 1, getAdInfo());
        // The request event is uploaded before the manager check, so it is recorded even when the
        // check on the next line fails.
        uploadEvent("QFQSplashAd", "OnAdRequest", "");
        if (SdkCore.getInstance().getTtAdManager() == null) {
            onError(listener, 1100, "广告平台出错");
            return;
        }
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(getAdInfo().getAdId())
                .setImageAcceptedSize(adSlot.getAdWidth(), adSlot.getAdHeight())
                .build();
        // The two size values come straight from the request info, for example a 1080 by 1920
        // request asks for a 1080 by 1920 image.
        SdkCore.getInstance().getTtAdManager().createAdNative(getActivity()).loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Must be qualified: inside the anonymous listener, a bare onError would bind to
                // its own two-argument method and recurse, not to the three-argument helper.
                CsjSplashAdLoader.this.onError(listener, code, message);
            }

            @Override
            public void onTimeout() {
                uploadEvent("QFQSplashAd", "onTimeout", "");
                listener.onTimeout();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        uploadEvent("QFQSplashAd", "onAdClicked", "");
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        uploadEvent("QFQSplashAd", "onAdShow", "");
                        listener.onAdShow(getAdInfo().getAdId());
                    }

                    @Override
                    public void onAdSkip() {
                        uploadEvent("QFQSplashAd", "onSkip", "");
                        listener.onSkip();
                    }

                    @Override
                    public void onAdTimeOver() {
                        uploadEvent("QFQSplashAd", "onAdTimeOver", "");
                        // The timer running out reaches the caller as onSkip, the same as a user
                        // skip, although the uploaded event names differ.
                        listener.onSkip();
                    }
                });
                // Clears any earlier content so the splash view is the container's only child.
                container.removeAllViews();
                container.addView(ad.getSplashView());
            }
        }, LOAD_TIMEOUT);
    }

    /**
     * Shared failure path for the missing-manager check and SDK errors: uploads the message, then
     * forwards code, message and the backup channel from the constructor.
     */
    private void onError(SplashAdListener listener, int code, String message) {
        uploadEvent("QFQSplashAd", "onError", message);
        listener.onError(code, message, getBackupChannel());
    }
}
