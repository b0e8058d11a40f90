/*
 * Shows an in-house rewarded video as a dialog. It shows a loading indicator, requests a type-4 ad
 * through OfficialFeedAdLoader.requestAd, and renders the returned JSON as the content of a
 * Dialog. A reward deadline is fixed when the dialog opens. The dismiss listener compares the
 * current time with that deadline to choose between onRewardVerify and onSkippedVideo, then
 * reports onAdClose in both cases. Both the success and the error path hide the loading indicator
 * first.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;

import org.json.JSONObject;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoAdLoader;

/**
 * 描述：官方（自有）激励视频广告：弹窗展示，展示满时长（duration秒，默认15）后关闭才发奖励
 */
public class OfficialVideoAdLoader extends BaseAdLoader implements VideoAdLoader {
    /**
     * Fallback duration in seconds, used when the ad JSON has no duration field.
     */
    private static final int DEFAULT_DURATION = 15;

    public OfficialVideoAdLoader(AdRequestInfo adSlot, AdInfo adInfo, String backupChannel, Activity activity) {
        super(adSlot, adInfo, backupChannel, activity, true);
    }

    @Override
    public void loadVideoAd(VideoAdListener listener) {
        loadVideoAd(listener, true);
    }

    @Override
    public void loadVideoAd(final VideoAdListener listener, boolean canCache) {
        reporter = AdEventBuilder.create(adSlot, 4, getAdInfo());
        showLoading();
        OfficialFeedAdLoader.requestAd(this, 4, new OfficialFeedAdLoader.OfficialAdCallback() {
            @Override
            public void onAd(JSONObject ad) {
                hideLoading();
                // Uses uptimeMillis, which wall-clock changes do not shift. The 1000L factor keeps
                // the product in long arithmetic. For example, the default 15 seconds opened at
                // uptime 100000 gives rewardAt 115000, so a dismiss at 114999 counts as a skip.
                final long rewardAt = SystemClock.uptimeMillis() + ad.optInt("duration", DEFAULT_DURATION) * 1000L;
                Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(OfficialFeedAdLoader.render(getActivity(), null, ad, () -> {
                    uploadEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                    listener.onAdVideoBarClick();
                }));
                dialog.setOnDismissListener(d -> {
                    // The reward is granted only on a dismiss at or after the deadline. Closing
                    // earlier reports a skip instead.
                    if (SystemClock.uptimeMillis() >= rewardAt) {
                        uploadEvent("QFQRewardVideoAd", "onRewardVerify", "");
                        listener.onRewardVerify();
                    } else {
                        uploadEvent("QFQRewardVideoAd", "onSkippedVideo", "");
                        listener.onSkippedVideo();
                    }
                    uploadEvent("QFQRewardVideoAd", "onAdClose", "");
                    listener.onAdClose(getAdInfo().getAdId());
                });
                dialog.show();
                uploadEvent("QFQRewardVideoAd", "onAdShow", "");
                // Statistics are recorded as type 4 right after the dialog is shown, before the
                // listener's onAdShow.
                statisticsAction(getAdInfo().getChannel(), 4);
                listener.onAdShow();
            }

            @Override
            public void onError(int code, String message) {
                hideLoading();
                uploadEvent("QFQRewardVideoAd", "onError", message);
                listener.onError(code, message, getAdInfo().getChannel(), getBackupChannel());
            }
        });
    }

    /**
     * Ends the loading state through the inherited mHolder. The null check covers a loader that
     * has no holder.
     */
    private void hideLoading() {
        if (mHolder != null) {
            mHolder.showLoadSuccess();
        }
    }
}
