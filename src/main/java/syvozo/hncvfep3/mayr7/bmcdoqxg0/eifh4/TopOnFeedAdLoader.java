/*
 * Loads a native feed ad through ATNative and renders it into the caller's container. loadFeedAd
 * creates the ATNative with a network listener and starts the request. On load, it attaches
 * impression and click listeners to the NativeAd and renders it into a fresh ATNativeAdView.
 * onAdDestroy clears the field, which makes a later load callback return without rendering.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FeedAdLoader;

/**
 * 描述：TopOn聚合信息流广告
 */
public class TopOnFeedAdLoader extends BaseAdLoader implements FeedAdLoader {
    /**
     * Set by loadFeedAd and cleared by onAdDestroy. The load callback reads it to tell whether the
     * loader is still alive.
     */
    private ATNative atNative;

    public TopOnFeedAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
    }

    @Override
    public void loadFeedAd(final ViewGroup container, final FeedAdListener listener) {
        // Type 0 is the value this loader passes for feed ads, here and in statisticsAction.
        reporter = AdEventBuilder.create(adSlot, 0, getAdInfo());
        atNative = new ATNative(getActivity(), getAdInfo().getAdId(), new ATNative.ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                if (atNative == null) {
                    return; // destroyed before the ad loaded
                }
                NativeAd ad = atNative.getNativeAd();
                if (ad == null) {
                    // A load that yields no ad object goes through the failure path, so the
                    // listener gets onError 2000 rather than nothing.
                    onNativeAdLoadFail(new AdError("2000", "信息流异常"));
                    return;
                }
                ad.setNativeEventListener(new NativeAd.ATNativeEventListener() {
                    @Override
                    public void onAdImpressed(ATNativeAdView view, ATAdInfo info) {
                        uploadEvent("QFQFeedAd", "onAdShow", "");
                        listener.onAdShow();
                        // Statistics are counted on the SDK's impression callback, not when the
                        // view is rendered.
                        statisticsAction(getAdInfo().getChannel(), 0);
                    }

                    @Override
                    public void onAdClicked(ATNativeAdView view, ATAdInfo info) {
                        uploadEvent("QFQFeedAd", "onAdClicked", "");
                        listener.onAdClicked();
                    }
                });
                ATNativeAdView adView = new ATNativeAdView(getActivity());
                // Earlier content is removed and the empty ad view is attached before renderAdView
                // fills it.
                container.removeAllViews();
                container.addView(adView);
                ad.renderAdView(adView);
            }

            @Override
            public void onNativeAdLoadFail(AdError error) {
                uploadEvent("QFQFeedAd", "onError", error.getFullErrorInfo());
                // Every SDK failure is reported with the fixed code 2000 and the SDK's full error
                // text.
                listener.onError(2000, error.getFullErrorInfo());
            }
        });
        atNative.makeAdRequest();
    }

    @Override
    public void loadFeedAd(ViewGroup container, FeedAdListener listener, boolean returnFloat) {
        // returnFloat is ignored, so both overloads behave the same.
        loadFeedAd(container, listener);
    }

    @Override
    public void onAdDestroy() {
        // Only drops the reference. A load still in flight then stops at the null check in
        // onNativeAdLoaded.
        atNative = null;
    }
}
