/*
 * Requests one template interstitial ad through the TTAdNative API and shows it as soon as its
 * express view has rendered. loadInteractionAd rebuilds the reporter, checks that SdkCore has an
 * ad manager, and asks for a single ad at a fixed accepted size. On load it attaches an
 * interaction listener and only then calls render; render success triggers the show. An empty
 * result and a render failure both go into the load listener's onError, so the caller sees them
 * exactly like a load error. Shown, clicked and dismissed events are uploaded and then forwarded
 * to the caller's InteractionAdListener.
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
import syvozo.hncvfep3.mayr7.bmcdoqxg0.InteractionAdLoader;

/**
 * 描述：穿山甲插屏广告（模板）
 */
public class CsjInteractionAdLoader extends BaseAdLoader implements InteractionAdLoader {
    /**
     * Used for both width and height in setExpressViewAcceptedSize, so the requested template area
     * is square, 300 by 300.
     */
    private static final int EXPRESS_SIZE = 300;

    public CsjInteractionAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
    }

    @Override
    public void loadInteractionAd(ViewGroup container, final InteractionAdListener listener) {
        reporter = AdEventBuilder.create(adSlot, 3, getAdInfo());
        // With no ad manager no request is made: the caller gets code 3200 once, and no event is
        // uploaded on this path.
        if (SdkCore.getInstance().getTtAdManager() == null) {
            listener.onError(3200, "广告平台出错");
            return;
        }
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(getAdInfo().getAdId())
                .setAdCount(1)
                .setExpressViewAcceptedSize(EXPRESS_SIZE, EXPRESS_SIZE)
                .build();
        SdkCore.getInstance().getTtAdManager().createAdNative(getActivity()).loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                uploadEvent("QFQInteractionAd", "onError", message);
                listener.onError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    // This resolves to the enclosing load listener's onError, so an empty result
                    // is uploaded and forwarded with code 3200, just like an SDK failure.
                    onError(3200, "插屏异常");
                    return;
                }
                final TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        uploadEvent("QFQInteractionAd", "onAdDismiss", "");
                        listener.onDismiss();
                        // The ad is released only on dismiss, after the caller has been notified.
                        ad.destroy();
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        uploadEvent("QFQInteractionAd", "onAdClicked", "");
                        listener.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        uploadEvent("QFQInteractionAd", "onAdShow", "");
                        listener.onAdShow();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // No onError exists in this interaction listener, so the call reaches the
                        // load listener's onError(int, String); note that the SDK hands the
                        // message before the code here.
                        onError(code, msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Showing waits for a successful render, so an ad whose render fails is
                        // never displayed.
                        ad.showInteractionExpressAd(getActivity());
                    }
                });
                ad.render();
            }
        });
    }
}
