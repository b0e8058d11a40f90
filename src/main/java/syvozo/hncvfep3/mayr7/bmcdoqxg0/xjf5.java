package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import android.app.Activity;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;

/**
 * 广告管理：按广告类型创建加载器
 */
public interface xjf5 {
    mrjghebtia4 createFeedAdLoader(AdRequestInfo adInfo, Activity activity);

    hifeagosct6 createNativeFeedAdLoader(AdRequestInfo adInfo, Activity activity);

    pnkgmvlbc9 createSplashAdLoader(AdRequestInfo adInfo, Activity activity);

    ptdtgri4 createVideoAdLoader(AdRequestInfo adInfo, Activity activity);

    dxjxig5 createBannerAdLoader(AdRequestInfo adInfo, Activity activity);

    wmkhwutwa6 createInteractionAdLoader(AdRequestInfo adInfo, Activity activity);

    qbsu2 createFullScreenAdLoader(AdRequestInfo adInfo, Activity activity);

    void openRewardVideo(Activity activity, String adCode, idnwp3 rewardVideoListener);

    ptdtgri4 createBackupVideoAdLoader(AdRequestInfo adInfo, String platform1, String platform2, Activity activity);

    pnkgmvlbc9 createBackupSplashAdLoader(AdRequestInfo adInfo, String platform1, Activity activity);

    bpuel7 createAdCacheLoader(Activity activity);
}
