/*
 * Factory for ad loaders. Each create method takes the ad request and the hosting activity, and
 * returns a loader for one ad format: feed, native feed, splash, rewarded video, banner,
 * interstitial or full screen. The two backup methods also take channel names, and openRewardVideo
 * starts a video that reports to a RewardVideoListener.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import android.app.Activity;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;

/**
 * 广告管理：按广告类型创建加载器
 */
public interface AdManager {
    FeedAdLoader createFeedAdLoader(AdRequestInfo adInfo, Activity activity);

    NativeFeedAdLoader createNativeFeedAdLoader(AdRequestInfo adInfo, Activity activity);

    SplashAdLoader createSplashAdLoader(AdRequestInfo adInfo, Activity activity);

    VideoAdLoader createVideoAdLoader(AdRequestInfo adInfo, Activity activity);

    BannerAdLoader createBannerAdLoader(AdRequestInfo adInfo, Activity activity);

    InteractionAdLoader createInteractionAdLoader(AdRequestInfo adInfo, Activity activity);

    FullScreenAdLoader createFullScreenAdLoader(AdRequestInfo adInfo, Activity activity);

    void openRewardVideo(Activity activity, String adCode, RewardVideoListener rewardVideoListener);

    VideoAdLoader createBackupVideoAdLoader(AdRequestInfo adInfo, String errChannel, String backupChannel, Activity activity);

    SplashAdLoader createBackupSplashAdLoader(AdRequestInfo adInfo, String backupChannel, Activity activity);

    AdCacheLoader createAdCacheLoader(Activity activity);
}
