/*
 * Loads one template feed ad with the NativeExpressAD API and renders it in the caller's
 * container. loadFeedAd rebuilds the reporter and requests a single full-width, auto-height ad. On
 * a non-empty result it destroys the previous view, swaps in the new one and renders it. An empty
 * result is turned into a no-ad error. Exposure and click events are uploaded and forwarded;
 * exposure is also counted with code 0.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FeedAdLoader;

/**
 * 描述：广点通信息流广告（模板）
 */
public class GdtFeedAdLoader extends BaseAdLoader implements FeedAdLoader {
    /**
     * View from the latest successful load; onAdDestroy and the next successful load release it.
     */
    private NativeExpressADView adView;

    public GdtFeedAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, false);
    }

    @Override
    public void loadFeedAd(final ViewGroup container, final FeedAdListener listener) {
        reporter = AdEventBuilder.create(adSlot, 0, getAdInfo());
        new NativeExpressAD(getActivity(), new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), getAdInfo().getAdId(),
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> views) {
                        // An empty or null list becomes a NO_AD error through onNoAD, so the
                        // caller gets one failure path.
                        if (views == null || views.isEmpty()) {
                            onNoAD(new AdError(AdError.NO_AD, "信息流异常"));
                            return;
                        }
                        // The old view is destroyed only once a replacement exists, so a failed
                        // load leaves the previous ad on screen.
                        onAdDestroy();
                        adView = views.get(0);
                        container.removeAllViews();
                        container.addView(adView);
                        // Render is called after the view joins the container; onRenderSuccess
                        // below does nothing extra.
                        adView.render();
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView view) {
                    }

                    @Override
                    public void onADExposure(NativeExpressADView view) {
                        uploadEvent("QFQFeedAd", "onAdShow", "");
                        listener.onAdShow();
                        statisticsAction(getAdInfo().getChannel(), 0);
                    }

                    @Override
                    public void onADClicked(NativeExpressADView view) {
                        uploadEvent("QFQFeedAd", "onAdClicked", "");
                        listener.onAdClicked();
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        uploadEvent("QFQFeedAd", "onError", error.getErrorMsg());
                        listener.onError(error.getErrorCode(), error.getErrorMsg());
                    }
                }).loadAD(1);
    }

    @Override
    public void loadFeedAd(ViewGroup container, FeedAdListener listener, boolean returnFloat) {
        loadFeedAd(container, listener);
    }

    @Override
    public void onAdDestroy() {
        if (adView != null) {
            adView.destroy();
        }
    }
}
