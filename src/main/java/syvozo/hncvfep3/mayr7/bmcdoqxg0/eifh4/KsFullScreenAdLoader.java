/*
 * Loads one KsAdSDK full-screen video and plays it in the activity right away. A loading state is
 * held from the request until playback starts or the request fails. Playback events are uploaded
 * as QFQFullScreenVideoAd and passed to the FullScreenAdListener; the end of the video is only
 * uploaded. Every failure reaches the caller as code 5200, and the close callback passes null. The
 * two-argument overload delegates to the one-argument one.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FullScreenAdLoader;

/**
 * 描述：快手全屏视频广告
 */
public class KsFullScreenAdLoader extends BaseAdLoader implements FullScreenAdLoader {

    public KsFullScreenAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity) {
        super(adSlot, adInfo, activity, true);
    }

    @Override
    public void loadFullScreenAd(final FullScreenAdListener listener) {
        reporter = AdEventBuilder.create(adSlot, 5, getAdInfo());
        // The loading state starts before the request. It is cleared when playback starts or in
        // onError.
        showLoading();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(KsVideoAdLoader.scene(getAdInfo().getAdId()), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                hideLoading();
                uploadEvent("QFQFullScreenVideoAd", "onError", msg);
                // The SDK's own code is dropped. The caller always gets 5200, and the upload
                // carries only the message.
                listener.onError(5200, msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    // An empty or null list goes through this listener's onError. That path hides
                    // the loading state, uploads the error and reports 5200.
                    onError(5200, "全屏广告异常");
                    return;
                }
                KsFullScreenVideoAd ad = ads.get(0);
                ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        uploadEvent("QFQFullScreenVideoAd", "onAdVideoBarClick", "");
                        listener.onAdVideoBarClick();
                    }

                    @Override
                    public void onVideoPlayStart() {
                        // The loading state is cleared at play start, not at load, so it also
                        // covers the time between load and playback.
                        hideLoading();
                        uploadEvent("QFQFullScreenVideoAd", "onAdShow", "");
                        listener.onAdShow();
                        statisticsAction(getAdInfo().getChannel(), 5);
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        // Only uploaded; the caller learns the ad has ended through onPageDismiss.
                        uploadEvent("QFQFullScreenVideoAd", "onVideoComplete", "");
                    }

                    @Override
                    public void onSkippedVideo() {
                        uploadEvent("QFQFullScreenVideoAd", "onSkippedVideo", "");
                        listener.onSkippedVideo();
                    }

                    @Override
                    public void onPageDismiss() {
                        uploadEvent("QFQFullScreenVideoAd", "onAdClose", "");
                        // Close passes null as its info, so any FullScreenAdListener used with
                        // this loader must accept a null argument.
                        listener.onAdClose(null);
                    }
                });
                // Playback starts right after the listener is attached, so no playback event can
                // arrive before the listener exists.
                ad.showFullScreenVideoAd(getActivity());
            }
        });
    }

    @Override
    public void loadFullScreenAd(FullScreenAdListener listener, boolean isOpenScreen) {
        loadFullScreenAd(listener);
    }

    /**
     * Ends the loading state through mHolder.showLoadSuccess. If mHolder is null, nothing happens.
     */
    private void hideLoading() {
        if (mHolder != null) {
            mHolder.showLoadSuccess();
        }
    }
}
