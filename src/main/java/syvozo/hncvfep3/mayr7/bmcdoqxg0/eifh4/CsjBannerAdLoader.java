/*
 * Loads one template banner through the bytedance ad SDK and puts the rendered view in the
 * caller's container. Load errors, an empty result and render failures all go through the same
 * onError, which reports the event and forwards it to the listener. Before a new ad is stored, the
 * previous ad is destroyed.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.BannerAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkScreenUtil;

/**
 * 描述：穿山甲banner广告（模板）
 */
public class CsjBannerAdLoader extends BaseAdLoader implements BannerAdLoader {
    /**
     * Latest loaded banner; kept so the next load or onAdDestroy can release it.
     */
    private TTNativeExpressAd expressAd;

    public CsjBannerAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
    }

    @Override
    public void loadBannerAd(final ViewGroup container, final BannerAdListener listener) {
        // Reporter is created first (type 2) so that the error and show callbacks below can be
        // reported.
        reporter = AdEventBuilder.create(adSlot, 2, getAdInfo());
        // Without an SDK manager the listener gets code 2000 and nothing is reported.
        if (SdkCore.getInstance().getTtAdManager() == null) {
            listener.onError(2000, "广告平台出错");
            return;
        }
        // The slot width is converted from pixels to dp for the SDK, and the height is passed as
        // 0.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(getAdInfo().getAdId())
                .setAdCount(1)
                .setExpressViewAcceptedSize(SdkScreenUtil.px2dip(getActivity(), adSlot.getAdWidth()), 0)
                .build();
        SdkCore.getInstance().getTtAdManager().createAdNative(getActivity()).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                uploadEvent("QFQBannerAd", "onError", message);
                listener.onError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    // An empty result is handled as a load error with code 2000, so it is reported
                    // and forwarded too.
                    onError(2000, "banner异常");
                    return;
                }
                // Frees the previous banner before the field is overwritten.
                onAdDestroy();
                expressAd = ads.get(0);
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        uploadEvent("QFQBannerAd", "onAdClicked", "");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        uploadEvent("QFQBannerAd", "onAdShow", "");
                        listener.onAdShow();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        onError(code, msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Clears the container so that only the newest rendered banner is shown.
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                // Nothing shows until render succeeds; onRenderSuccess or onRenderFail follows.
                expressAd.render();
            }
        });
    }

    @Override
    public void onAdDestroy() {
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
}
