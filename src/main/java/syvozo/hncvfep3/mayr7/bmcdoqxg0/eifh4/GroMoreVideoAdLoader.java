/*
 * Loads a GroMore rewarded video and plays it in the activity as soon as it has loaded. A loading
 * state is shown from the request until the ad shows or the load fails. Each playback event is
 * uploaded as QFQRewardVideoAd and passed to the VideoAdListener; video completion is only
 * uploaded. A failure sends both the ad's channel and the backup channel, so the caller can choose
 * another source. The one-argument overload delegates with canCache set to true.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoAdLoader;

/**
 * 描述：GroMore聚合激励视频广告
 */
public class GroMoreVideoAdLoader extends BaseAdLoader implements VideoAdLoader {

    public GroMoreVideoAdLoader(AdRequestInfo adSlot, AdInfo adInfo, String backupChannel, Activity activity) {
        // Passes true for the last flag, as every loader in this package that calls showLoading
        // does.
        super(adSlot, adInfo, backupChannel, activity, true);
    }

    @Override
    public void loadVideoAd(VideoAdListener listener) {
        loadVideoAd(listener, true);
    }

    @Override
    public void loadVideoAd(final VideoAdListener listener, boolean canCache) {
        reporter = AdEventBuilder.create(adSlot, 4, getAdInfo());
        // The loading state starts before the request. Only two paths clear it: the ad showing, or
        // the load failing.
        showLoading();
        final GMRewardAd rewardAd = new GMRewardAd(getActivity(), getAdInfo().getAdId());
        rewardAd.setRewardAdListener(new GMRewardAd.GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                // The loading state ends as soon as the video is on screen, before the show is
                // reported.
                hideLoading();
                uploadEvent("QFQRewardVideoAd", "onAdShow", "");
                statisticsAction(getAdInfo().getChannel(), 4);
                listener.onAdShow();
            }

            @Override
            public void onRewardClick() {
                uploadEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                listener.onAdVideoBarClick();
            }

            @Override
            public void onVideoComplete() {
                // Completion is only uploaded; the caller learns of the reward through
                // onRewardVerify.
                uploadEvent("QFQRewardVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onRewardVerify() {
                uploadEvent("QFQRewardVideoAd", "onRewardVerify", "");
                listener.onRewardVerify();
            }

            @Override
            public void onSkippedVideo() {
                uploadEvent("QFQRewardVideoAd", "onSkippedVideo", "");
                listener.onSkippedVideo();
            }

            @Override
            public void onRewardedAdClosed() {
                uploadEvent("QFQRewardVideoAd", "onAdClose", "");
                listener.onAdClose(getAdInfo().getAdId());
            }
        });
        rewardAd.loadAd(new GMRewardAd.GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError error) {
                // The loading state is also cleared on failure; otherwise it would stay on screen
                // with no ad behind it.
                hideLoading();
                uploadEvent("QFQRewardVideoAd", "onError", error.message);
                listener.onError(error.code, error.message, getAdInfo().getChannel(), getBackupChannel());
            }

            @Override
            public void onRewardVideoAdLoad() {
                // Playback starts right after the load, so the loading state covers only the
                // request time.
                rewardAd.showRewardAd(getActivity());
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
