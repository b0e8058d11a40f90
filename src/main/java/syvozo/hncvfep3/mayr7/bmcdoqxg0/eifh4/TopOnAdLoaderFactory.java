/*
 * Implements AdManager by forwarding each loader request to the static methods of AdLoaderFactory.
 * The request info and activity pass through unchanged, except in the two backup methods, which
 * mark the request before forwarding it. openRewardVideo is a shortcut path: it builds its own
 * request and gets a video loader from the manager returned by QfqSdk.getAdManager(). It then
 * translates the detailed VideoAdListener callbacks into the smaller RewardVideoListener.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.AdCacheLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.BannerAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqSdk;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.NativeFeedAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.AdLoaderFactory;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.RewardVideoListener;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkCommonUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FeedAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SplashAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FullScreenAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.InteractionAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.AdManager;

public class TopOnAdLoaderFactory implements AdManager {
    @Override
    public FeedAdLoader createFeedAdLoader(AdRequestInfo adInfo, Activity activity) {
        return AdLoaderFactory.createFeedAdLoader(adInfo, activity);
    }

    @Override
    public NativeFeedAdLoader createNativeFeedAdLoader(AdRequestInfo adInfo, Activity activity) {
        return AdLoaderFactory.createNativeFeedAdLoader(adInfo, activity);
    }

    @Override
    public SplashAdLoader createSplashAdLoader(AdRequestInfo adInfo, Activity activity) {
        return AdLoaderFactory.createSplashAdLoader(adInfo, activity);
    }

    @Override
    public VideoAdLoader createVideoAdLoader(AdRequestInfo adInfo, Activity activity) {
        return AdLoaderFactory.createVideoAdLoader(adInfo, activity);
    }

    @Override
    public BannerAdLoader createBannerAdLoader(AdRequestInfo adInfo, Activity activity) {
        return AdLoaderFactory.createBannerAdLoader(adInfo, activity);
    }

    @Override
    public InteractionAdLoader createInteractionAdLoader(AdRequestInfo adInfo, Activity activity) {
        return AdLoaderFactory.createInteractionAdLoader(adInfo, activity);
    }

    @Override
    public FullScreenAdLoader createFullScreenAdLoader(AdRequestInfo adInfo, Activity activity) {
        return AdLoaderFactory.createFullScreenAdLoader(adInfo, activity);
    }


    @Override
    public void openRewardVideo(Activity activity, String adCode, final RewardVideoListener rewardVideoListener) {
        // An empty ad code is passed to the builder as null, so empty and missing codes reach it
        // in the same form.
        if (SdkCommonUtil.isEmptyString(adCode)) {
            adCode = null;
        }
        // When the SDK has no unique id, a fixed fallback id is used, so the request built below
        // always carries a non-empty userId.
        String userID = SdkCore.getInstance().getUniqueId();
        if (SdkCommonUtil.isEmptyString(userID)) {
            //默认id
            userID = "userId123";
        }

        // The accepted view size is fixed at 1080 by 1920, and callers of this method cannot
        // change it.
        AdRequestInfo adInfo = new AdRequestInfo.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(userID)
                .build();
        // The loader comes from QfqSdk.getAdManager(), not from this instance, so whichever
        // manager is registered there decides which loader runs.
        QfqSdk.getAdManager().createVideoAdLoader(adInfo, activity).loadVideoAd(new VideoAdLoader.VideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg, String channel, String backupChannel) {
                // Every load or play error maps to onVideoError, and the code, message and
                // channels are dropped.
                rewardVideoListener.onVideoError();
            }

            @Override
            public void onSkippedVideo() {
                // A skip and a normal close both map to onVideoClose, so the listener cannot tell
                // them apart.
                rewardVideoListener.onVideoClose();
            }

            // Clicks, reward verification and download events are not forwarded to the
            // RewardVideoListener.
            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onAdShow() {
                rewardVideoListener.onVideoShow();
            }

            @Override
            public void onAdClose(String adId) {
                rewardVideoListener.onVideoClose();
            }

            @Override
            public void onInstalled() {

            }

            @Override
            public void onDownloadFailed(int pro, String downloadStatus) {

            }

            @Override
            public void onDownloadFinished() {

            }

        } );
    }

    /**
     * Changes the caller's AdRequestInfo in place: the backup flag is set to 1 and the failing
     * channel is recorded, and then that same object goes to the factory with the backup channel.
     */
    @Override
    public VideoAdLoader createBackupVideoAdLoader(AdRequestInfo adInfo, String errChannel, String backupChannel, Activity activity) {
        adInfo.setBackupFlag(1);
        adInfo.setErrChannel(errChannel);
        return AdLoaderFactory.createBackupVideoAdLoader(adInfo, backupChannel, activity);
    }

    /**
     * Unlike the video variant, only the backup flag is set here, and no error channel is recorded
     * on the request.
     */
    @Override
    public SplashAdLoader createBackupSplashAdLoader(AdRequestInfo adInfo, String backupChannel, Activity activity) {
        adInfo.setBackupFlag(1);
        return AdLoaderFactory.createBackupSplashAdLoader(adInfo, backupChannel, activity);
    }


    /**
     * Delegates directly, with no request info, because the cache loader takes only the activity.
     */
    @Override
    public AdCacheLoader createAdCacheLoader(Activity activity) {
        return AdLoaderFactory.createAdCacheLoader(activity);
    }

}
