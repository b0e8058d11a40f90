/*
 * Loads one KsAdSDK rewarded video and plays it right away. A loading state is held from the
 * request until playback starts or the request fails. Playback events are uploaded as
 * QFQRewardVideoAd and passed to the VideoAdListener; the end of the video is only uploaded. The
 * static scene helper here is also used by the other KsAdSDK loaders in this package, so changing
 * it affects their feed, full-screen and splash requests too. Failures carry the ad's channel and
 * the backup channel.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoAdLoader;

/**
 * 描述：快手激励视频广告
 */
public class KsVideoAdLoader extends BaseAdLoader implements VideoAdLoader {

    public KsVideoAdLoader(AdRequestInfo adSlot, AdInfo adInfo, String backupChannel, Activity activity) {
        super(adSlot, adInfo, backupChannel, activity, true);
    }

    /**
     * 快手广告位id为数字，非数字的广告位记为0（无此广告位）
     */
    static KsScene scene(String adId) {
        // Examples: "12345" gives position 12345. A null id, an id with spaces, or a number too
        // large for a long makes Long.parseLong throw NumberFormatException, which gives 0.
        long posId;
        try {
            posId = Long.parseLong(adId);
        } catch (NumberFormatException e) {
            posId = 0;
        }
        // The scene is built and the request is still sent even when the position is 0.
        return new KsScene.Builder(posId).build();
    }

    @Override
    public void loadVideoAd(VideoAdListener listener) {
        loadVideoAd(listener, true);
    }

    @Override
    public void loadVideoAd(final VideoAdListener listener, boolean canCache) {
        reporter = AdEventBuilder.create(adSlot, 4, getAdInfo());
        // The loading state starts before the request. It is cleared at play start or in onError.
        showLoading();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene(getAdInfo().getAdId()), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                hideLoading();
                uploadEvent("QFQRewardVideoAd", "onError", msg);
                // The SDK code and message are forwarded unchanged, together with the ad's channel
                // and the backup channel.
                listener.onError(code, msg, getAdInfo().getChannel(), getBackupChannel());
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    // An empty or null list goes through this listener's onError with code 4200.
                    // That path hides the loading state, uploads the error and forwards it.
                    onError(4200, "激励视频异常");
                    return;
                }
                KsRewardVideoAd ad = ads.get(0);
                ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        uploadEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                        listener.onAdVideoBarClick();
                    }

                    @Override
                    public void onVideoPlayStart() {
                        // The loading state is cleared when playback starts, so it also covers the
                        // time between load and display.
                        hideLoading();
                        uploadEvent("QFQRewardVideoAd", "onAdShow", "");
                        statisticsAction(getAdInfo().getChannel(), 4);
                        listener.onAdShow();
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        // Only uploaded; the caller learns of the reward through onRewardVerify
                        // and of the end through onAdClose.
                        uploadEvent("QFQRewardVideoAd", "onVideoComplete", "");
                    }

                    @Override
                    public void onRewardVerify() {
                        uploadEvent("QFQRewardVideoAd", "onRewardVerify", "");
                        listener.onRewardVerify();
                    }

                    @Override
                    public void onPageDismiss() {
                        uploadEvent("QFQRewardVideoAd", "onAdClose", "");
                        // Unlike the full-screen loader, close passes this loader's ad id rather
                        // than null.
                        listener.onAdClose(getAdInfo().getAdId());
                    }
                });
                // Playback starts right after the listener is attached, so every interaction event
                // has a listener.
                ad.showRewardVideoAd(getActivity());
            }
        });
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
