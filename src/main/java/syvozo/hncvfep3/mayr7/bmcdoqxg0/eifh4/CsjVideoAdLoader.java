/*
 * Loads a rewarded video through the TTAdNative API and shows it as soon as it arrives.
 * loadVideoAd rebuilds the reporter, checks that SdkCore has an ad manager, and then starts the
 * loading indicator. It requests an ad with the slot's size, user id and orientation. On load it
 * attaches a reward listener that uploads each playback event and forwards most of them. The
 * loading indicator is hidden on the first show or on any error. Load errors and playback errors
 * share one helper, which reports the channel and the backup channel.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoAdLoader;

/**
 * 描述：穿山甲激励视频广告
 */
public class CsjVideoAdLoader extends BaseAdLoader implements VideoAdLoader {

    public CsjVideoAdLoader(AdRequestInfo adSlot, AdInfo adInfo, String backupChannel, Activity activity) {
        super(adSlot, adInfo, backupChannel, activity, true);
    }

    @Override
    public void loadVideoAd(VideoAdListener listener) {
        // canCache is not read by the two-argument method, so either value behaves the same.
        loadVideoAd(listener, true);
    }

    @Override
    public void loadVideoAd(final VideoAdListener listener, boolean canCache) {
        reporter = AdEventBuilder.create(adSlot, 4, getAdInfo());
        if (SdkCore.getInstance().getTtAdManager() == null) {
            // Fails before showLoading runs, so the helper's hideLoading call finds nothing to
            // dismiss.
            onError(listener, 4200, "广告平台出错");
            return;
        }
        // Every later exit hides this indicator: onAdShow on success, or the onError helper on a
        // load or playback failure.
        showLoading();
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(getAdInfo().getAdId())
                .setImageAcceptedSize(adSlot.getAdWidth(), adSlot.getAdHeight())
                .setUserID(adSlot.getUserId())
                .setOrientation(adSlot.getOrientation() == AdRequestInfo.VIDEO_ORIENTATION_HORIZONTAL ? 2 : 1)
                .build();
        SdkCore.getInstance().getTtAdManager().createAdNative(getActivity()).loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                CsjVideoAdLoader.this.onError(listener, code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        hideLoading();
                        uploadEvent("QFQRewardVideoAd", "onAdShow", "");
                        statisticsAction(getAdInfo().getChannel(), 4);
                        listener.onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        uploadEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                        listener.onAdVideoBarClick();
                    }

                    @Override
                    public void onAdClose() {
                        uploadEvent("QFQRewardVideoAd", "onAdClose", "");
                        listener.onAdClose(getAdInfo().getAdId());
                    }

                    @Override
                    public void onVideoComplete() {
                        // Completion is only uploaded; the caller learns of the end through
                        // onAdClose or onRewardVerify instead.
                        uploadEvent("QFQRewardVideoAd", "onVideoComplete", "");
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error after a successful load reaches the caller through the
                        // same onError as a load failure, with the fixed code 4200.
                        CsjVideoAdLoader.this.onError(listener, 4200, "视频播放出错");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Only a verified reward is forwarded. A false verify causes neither an
                        // upload nor a callback, and the amount, name and error arguments are
                        // ignored.
                        if (rewardVerify) {
                            uploadEvent("QFQRewardVideoAd", "onRewardVerify", "");
                            listener.onRewardVerify();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        uploadEvent("QFQRewardVideoAd", "onSkippedVideo", "");
                        listener.onSkippedVideo();
                    }
                });
                // The ad is shown right after loading; nothing is kept for later use.
                ad.showRewardVideoAd(getActivity());
            }
        });
    }

    /**
     * Ends the loading state by calling showLoadSuccess on the holder; does nothing while mHolder
     * is null.
     */
    private void hideLoading() {
        if (mHolder != null) {
            mHolder.showLoadSuccess();
        }
    }

    /**
     * Hides loading first, so the indicator never stays on screen after a failure, then uploads
     * and forwards the channel and the backup channel.
     */
    private void onError(VideoAdListener listener, int code, String message) {
        hideLoading();
        uploadEvent("QFQRewardVideoAd", "onError", message);
        listener.onError(code, message, getAdInfo().getChannel(), getBackupChannel());
    }
}
