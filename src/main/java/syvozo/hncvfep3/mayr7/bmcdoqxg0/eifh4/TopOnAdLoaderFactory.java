package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bpuel7;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.dxjxig5;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.gyhec7;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.hifeagosct6;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.AdLoaderFactory;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.idnwp3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.getc2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.mrjghebtia4;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.pnkgmvlbc9;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.ptdtgri4;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.qbsu2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.wmkhwutwa6;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.xjf5;

public class TopOnAdLoaderFactory implements xjf5 {
    @Override
    public mrjghebtia4 createFeedAdLoader(AdRequestInfo adInfo, Activity activity) {
        return AdLoaderFactory.createFeedAdLoader(adInfo, activity);
    }

    @Override
    public hifeagosct6 createNativeFeedAdLoader(AdRequestInfo adInfo, Activity activity) {
        return AdLoaderFactory.createNativeFeedAdLoader(adInfo, activity);
    }

    @Override
    public pnkgmvlbc9 createSplashAdLoader(AdRequestInfo adInfo, Activity activity) {
        return AdLoaderFactory.createSplashAdLoader(adInfo, activity);
    }

    @Override
    public ptdtgri4 createVideoAdLoader(AdRequestInfo adInfo, Activity activity) {
        return AdLoaderFactory.createVideoAdLoader(adInfo, activity);
    }

    @Override
    public dxjxig5 createBannerAdLoader(AdRequestInfo adInfo, Activity activity) {
        return AdLoaderFactory.createBannerAdLoader(adInfo, activity);
    }

    @Override
    public wmkhwutwa6 createInteractionAdLoader(AdRequestInfo adInfo, Activity activity) {
        return AdLoaderFactory.createInteractionAdLoader(adInfo, activity);
    }

    @Override
    public qbsu2 createFullScreenAdLoader(AdRequestInfo adInfo, Activity activity) {
        return AdLoaderFactory.createFullScreenAdLoader(adInfo, activity);
    }


    @Override
    public void openRewardVideo(Activity activity, String adCode, final idnwp3 rewardVideoListener) {
        if (getc2.isEmptyString(adCode)) {
            adCode = null;
        }
        String userID = ywkady3.getInstance().getUniqueId();
        if (getc2.isEmptyString(userID)) {
            //默认id
            userID = "userId123";
        }

        AdRequestInfo adInfo = new AdRequestInfo.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(userID)
                .build();
        gyhec7.getAdManager().createVideoAdLoader(adInfo, activity).loadVideoAd(new ptdtgri4.VideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg, String channel, String backupChannel) {
                rewardVideoListener.onVideoError();
            }

            @Override
            public void onSkippedVideo() {
                rewardVideoListener.onVideoClose();
            }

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

    @Override
    public ptdtgri4 createBackupVideoAdLoader(AdRequestInfo adInfo, String errChannel, String backupChannel, Activity activity) {
        adInfo.setBackupFlag(1);
        adInfo.setErrChannel(errChannel);
        return AdLoaderFactory.createBackupVideoAdLoader(adInfo, backupChannel, activity);
    }

    @Override
    public pnkgmvlbc9 createBackupSplashAdLoader(AdRequestInfo adInfo, String backupChannel, Activity activity) {
        adInfo.setBackupFlag(1);
        return AdLoaderFactory.createBackupSplashAdLoader(adInfo, backupChannel, activity);
    }


    @Override
    public bpuel7 createAdCacheLoader(Activity activity) {
        return AdLoaderFactory.createAdCacheLoader(activity);
    }

}
