/*
 * Shows a full screen video ad through the bytedance SDK, taking a cached ad when one exists and
 * otherwise loading one with a loading overlay. showAd attaches the interaction callbacks, which
 * report each event, pass it to the listener and close the overlay. It then shows the ad on the UI
 * thread. When the ad closes, another load is started with no listener to refill the cache.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.CsjFullScreenVideoCache;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9.CsjFullScreenVideoLoadListener;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FullScreenAdLoader;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 描述：全屏视频广告
 */
public class CsjFullScreenAdLoader extends BaseAdLoader implements FullScreenAdLoader {

    /**
     * Set either from the cache or from the load callback; showAd requires it to be non-null.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    public CsjFullScreenAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        // true makes the base class wrap the activity with a loading overlay.
        super(adSlot, adInfo, activity, true);
    }

    /**
     * 加载广告
     */
    @Override
    public void loadFullScreenAd(final FullScreenAdListener listener) {
        // No SDK manager: fails with code 5200 before any reporter exists, so nothing is reported.
        if (SdkCore.getInstance().getTtAdManager() == null) {
            listener.onError(5200, "全屏广告异常");
            return;
        }

        // Type 5 marks full screen events; the same value is passed to the cache load and to
        // statisticsAction.
        reporter = AdEventBuilder.create(adSlot, 5, getAdInfo());

        //获取缓存的全屏视频广告
        fullScreenVideoAd = CsjFullScreenVideoCache.getInstance().getFullScreenVideoAd(getAdInfo());

        // A cache hit is shown straight away without the loading overlay.
        if (fullScreenVideoAd != null) {
            showAd(listener);
        } else {
            //没有缓存直接加载
            showLoading();

            CsjFullScreenVideoCache.getInstance().loadAd(adSlot, getAdInfo(), 5, new CsjFullScreenVideoLoadListener() {
                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    fullScreenVideoAd = ad;
                    showAd(listener);
                }

                @Override
                public void onFullScreenVideoAdLoadOnError(int code, String message) {
                    // Closes the overlay first so that a failed load does not leave the spinner
                    // until the 10 second timeout.
                    if (mHolder != null) {
                        mHolder.showLoadSuccess();
                    }
                    uploadEvent("QFQFullScreenVideoAd", "onError", message);
                    // The listener always receives 5200; the SDK's own code is not forwarded, only
                    // its message.
                    listener.onError(5200, message);
                }
            });
        }
    }

    @Override
    public void loadFullScreenAd(FullScreenAdListener listener, boolean isOpenScreen) {
        loadFullScreenAd(listener);
    }

    /**
     * 展示广告
     */
    private void showAd(final FullScreenAdListener listener) {
        // Callbacks are attached before showing so that the first onAdShow is not missed.
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                uploadEvent("QFQFullScreenVideoAd", "onAdShow", "");
                listener.onAdShow();
                if (mHolder != null) {
                    mHolder.showLoadSuccess();
                }

                // Records the view and resets the click flag, so the next click is reported as a
                // user click.
                statisticsAction(getAdInfo().getChannel(), 5);
            }

            @Override
            public void onAdVideoBarClick() {
                uploadEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                listener.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                if (mHolder != null) {
                    mHolder.showLoadSuccess();
                }
                uploadEvent("QFQFullScreenVideoAd", "onAdClose", "");
                listener.onAdClose(null);

                //关闭后预先加载
                CsjFullScreenVideoCache.getInstance().loadAd(adSlot, getAdInfo(), 5, null);
            }

            @Override
            public void onVideoComplete() {
                uploadEvent("QFQFullScreenVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onSkippedVideo() {
                if (mHolder != null) {
                    mHolder.showLoadSuccess();
                }
                uploadEvent("QFQFullScreenVideoAd", "onSkippedVideo", "");
                listener.onSkippedVideo();
            }
        });

        // The SDK show call is posted to the activity's UI thread because load callbacks may
        // arrive on another thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fullScreenVideoAd.showFullScreenVideoAd(getActivity());
            }
        });
    }

    /**
     * Builds a one-ad bytedance slot from a code id and the request's user id, using fixed image
     * and template sizes.
     */
    private AdSlot convertToTTAdSlot(AdRequestInfo adSlot, String codeId) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                //期望模板广告的大小
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setNativeAdType(8)
                //横竖屏
                .setOrientation(1)
                .setUserID(adSlot.getUserId()) //用户id
                .build();
    }
}
