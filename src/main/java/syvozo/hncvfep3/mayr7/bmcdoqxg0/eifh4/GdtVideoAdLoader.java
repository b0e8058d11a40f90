/*
 * Loads a rewarded video with RewardVideoAD and shows it as soon as it is loaded. loadVideoAd
 * rebuilds the reporter, starts the loading indicator and stores the ad in a field, which the load
 * callback uses to call showAD. The first show hides the indicator, uploads the event, counts code
 * 4 and notifies the caller. Errors also hide the indicator, then pass the SDK code with the
 * channel and the backup channel.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoAdLoader;

/**
 * 描述：广点通激励视频广告
 */
public class GdtVideoAdLoader extends BaseAdLoader implements VideoAdLoader {
    private RewardVideoAD rewardVideoAD;

    public GdtVideoAdLoader(AdRequestInfo adSlot, AdInfo adInfo, String backupChannel, Activity activity) {
        super(adSlot, adInfo, backupChannel, activity, true);
    }

    @Override
    public void loadVideoAd(VideoAdListener listener) {
        // canCache is not read, so both overloads act the same.
        loadVideoAd(listener, true);
    }

    @Override
    public void loadVideoAd(final VideoAdListener listener, boolean canCache) {
        reporter = AdEventBuilder.create(adSlot, 4, getAdInfo());
        showLoading();
        rewardVideoAD = new RewardVideoAD(getActivity(), getAdInfo().getAdId(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                rewardVideoAD.showAD(getActivity());
            }

            @Override
            public void onADShow() {
                hideLoading();
                uploadEvent("QFQRewardVideoAd", "onAdShow", "");
                statisticsAction(getAdInfo().getChannel(), 4);
                listener.onAdShow();
            }

            @Override
            public void onADClick() {
                uploadEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                listener.onAdVideoBarClick();
            }

            @Override
            public void onReward(Map<String, Object> extra) {
                // Every reward callback is forwarded; the extra map is not inspected.
                uploadEvent("QFQRewardVideoAd", "onRewardVerify", "");
                listener.onRewardVerify();
            }

            @Override
            public void onVideoComplete() {
                // Completion is uploaded but not forwarded.
                uploadEvent("QFQRewardVideoAd", "onVideoComplete", "");
            }

            @Override
            public void onADClose() {
                uploadEvent("QFQRewardVideoAd", "onAdClose", "");
                listener.onAdClose(getAdInfo().getAdId());
            }

            @Override
            public void onError(AdError error) {
                hideLoading();
                uploadEvent("QFQRewardVideoAd", "onError", error.getErrorMsg());
                listener.onError(error.getErrorCode(), error.getErrorMsg(), getAdInfo().getChannel(), getBackupChannel());
            }
        });
        rewardVideoAD.loadAD();
    }

    /**
     * Calls showLoadSuccess on the holder to end loading; does nothing while mHolder is null.
     */
    private void hideLoading() {
        if (mHolder != null) {
            mHolder.showLoadSuccess();
        }
    }
}
