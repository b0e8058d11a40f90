/*
 * Requests one GroMore unified native ad and hands the GMNativeAd object to the caller, who
 * renders it. The caller's onAdShow is called as soon as the ad has loaded, not when it is seen.
 * The real impression is caught by the GMNativeAdListener attached here, which uploads QFQFeedAd
 * onAdShow and calls statisticsAction but does not notify the caller. Clicks are uploaded and then
 * forwarded. loadConfig only registers a settings callback with GMMediationAdSdk.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;

import java.util.List;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.NativeFeedAdLoader;

/**
 * 描述：GroMore聚合原生广告，交给调用方按模板渲染
 */
public class GroMoreNativeFeedAdLoader extends BaseAdLoader implements NativeFeedAdLoader {

    public GroMoreNativeFeedAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
    }

    @Override
    public void loadConfig(GMSettingConfigCallback callback) {
        GMMediationAdSdk.registerConfigCallback(callback);
    }

    @Override
    public void loadAd(final NativeFeedListener listener) {
        reporter = AdEventBuilder.create(adSlot, 0, getAdInfo());
        // Asks the SDK for a count of 1, and only the first element of the returned list is used.
        new GMUnifiedNativeAd(getActivity(), getAdInfo().getAdId()).loadAd(1, new GMUnifiedNativeAd.GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // A null or empty list is sent through onAdLoadedFail with code 2000, so the
                // caller gets the same upload and onError path as for a real SDK failure.
                if (ads == null || ads.isEmpty()) {
                    onAdLoadedFail(new AdError(2000, "信息流异常"));
                    return;
                }
                GMNativeAd ad = ads.get(0);
                // The listener is set before the ad is handed over, so impressions and clicks from
                // the caller's rendering are caught.
                ad.setNativeAdListener(new GMNativeAdListener() {
                    @Override
                    public void onAdClick() {
                        uploadEvent("QFQFeedAd", "onAdClicked", "");
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdShow() {
                        uploadEvent("QFQFeedAd", "onAdShow", "");
                        statisticsAction(getAdInfo().getChannel(), 0);
                    }
                });
                // Here onAdShow carries the loaded ad object for rendering; impression tracking
                // happens in the listener above.
                listener.onAdShow(ad);
            }

            @Override
            public void onAdLoadedFail(AdError error) {
                uploadEvent("QFQFeedAd", "onError", error.message);
                listener.onError(error.code, error.message);
            }
        });
    }
}
