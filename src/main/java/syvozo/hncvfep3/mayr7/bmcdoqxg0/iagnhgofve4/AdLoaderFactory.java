package syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4;

import android.app.Activity;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.AdCacheLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.rtkgjoban2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.BannerAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.auutboxyxw0;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.condo9;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.dprklpc8;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.eexvsw0;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.fnnwk3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.TopOnVideoAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.goc1;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.hfhyvqcjhb5;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.hkaxtnedo2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.ilaxvvsq5;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.khyk1;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.kjyihoiw7;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.mkwlnvf7;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.mya5;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.nbxuse3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.nch4;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.nmux5;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.nnns6;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.nwsh6;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.odoovvt2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.ogtaefd2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.petake1;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.qpen7;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.rfirjqii1;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.rhupesl3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.tch4;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.QfqFeedAd;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.ulc0;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.vmseoegsdw8;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.wnxhp2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.woax3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.wsawclbydp8;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.xaxgj2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqSdk;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.NativeFeedAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkModuleHelper;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.AdPositionResolver;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkCommonUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FeedAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SplashAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FullScreenAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.InteractionAdLoader;

public class AdLoaderFactory {

    public static FeedAdLoader createFeedAdLoader(AdRequestInfo positionInfo, Activity activity) {
        if (activity == null) {
            return null;
        }
        if (!isAdReady()) {
            return null;
        }

        AdInfo adInfo = AdPositionResolver.getAdInfo(positionInfo.getAdCode(), 0);
        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            if (adInfo.getChannel().equals("gdt")) {
                return new dprklpc8(positionInfo, adInfo, activity);
            } else if (adInfo.getChannel().equals("csj")) {
                return new QfqFeedAd(positionInfo, adInfo, activity);
            }
            if (adInfo.getChannel().equals("official")) {
                return new qpen7(positionInfo, adInfo, activity);
            }
            if (adInfo.getChannel().equals("ks")) {
                return new ilaxvvsq5(positionInfo, adInfo, activity);
            }
            if (adInfo.getChannel().equals("csj_un")) {
                return new petake1(positionInfo, adInfo, activity);
            }
            if (adInfo.getChannel().equals("top_un")) {
                return new wnxhp2(positionInfo, adInfo, activity);
            }
        }

        return null;
    }

    /*
     * 需传入context为activity的context
     * */
    public static SplashAdLoader createSplashAdLoader(AdRequestInfo positionInfo, Activity activity) {
        if (activity == null) {
            return null;
        }
        if (!isAdReady()) {
            return null;
        }

        SplashAdLoader splashAdLoader = null;
        AdInfo adInfo = AdPositionResolver.getAdInfo(positionInfo.getAdCode(), 1);

        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            splashAdLoader = buildSplashAdLoader(adInfo, positionInfo, AdPositionResolver.getBackupChannel(adInfo.getChannel()), activity);
        }

        return splashAdLoader;
    }

    /*
     * 需传入context为activity的context
     * */
    public static SplashAdLoader createBackupSplashAdLoader(AdRequestInfo positionInfo, String backupChannel, Activity activity) {
        if (activity == null) {
            return null;
        }

        if (SdkCore.getInstance().getAdConfig() == null) {
            return null;
        }

        AdInfo adInfo = AdPositionResolver.getAdInfoWithChannel(positionInfo.getAdCode(), backupChannel, 1);
        SplashAdLoader splashAdLoader = null;
        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            splashAdLoader = buildSplashAdLoader(adInfo, positionInfo, null, activity);
        }
        return splashAdLoader;
    }

    private static SplashAdLoader buildSplashAdLoader(AdInfo adInfo, AdRequestInfo positionInfo, String backupChannel, Activity activity) {
        /*
         * 混合开屏方案页布局放置
         */
        if (!SdkCommonUtil.isEmptyString(backupChannel)) {
            eexvsw0 mixSplashAdLoader = getMixSplashAdLoader(positionInfo, backupChannel, activity);
            if (null != mixSplashAdLoader) return mixSplashAdLoader;
        }

        SplashAdLoader splashAdLoader = null;
        if (adInfo.getChannel().equals("csj")) {
            splashAdLoader = new goc1(positionInfo, adInfo, backupChannel, activity);
        } else {
            if (adInfo.getChannel().equals("gdt")) {
                splashAdLoader = new woax3(positionInfo, adInfo, backupChannel, activity);
            } else if (adInfo.getChannel().equals("official")) {
                splashAdLoader = new rhupesl3(positionInfo, adInfo, backupChannel, activity);
            } else if (adInfo.getChannel().equals("ks")) {
                splashAdLoader = new hkaxtnedo2(positionInfo, adInfo, backupChannel, activity);
            } else {
                if (adInfo.getChannel().equals("csj_un")) {
                    // no splash ad on devices flagged as risky
                    if (QfqSdk.getRiskManager().isRiskDeviceByCache()) {
                        return null;
                    }
                    splashAdLoader = new auutboxyxw0(positionInfo, adInfo, backupChannel, activity);
                } else if (adInfo.getChannel().equals("top_un")) {
                    splashAdLoader = new fnnwk3(positionInfo, adInfo, backupChannel, activity);
                }
            }
        }
        return splashAdLoader;
    }

    private static eexvsw0 getMixSplashAdLoader(AdRequestInfo positionInfo, String backupChannel, Activity activity) {
        rtkgjoban2.SplashOption splashConfig = getSplashConfig();
        if (splashConfig == null) return null;
        eexvsw0 mixSplashAdLoader = null;
        /*是否为其他开屏*/
        if (positionInfo.isOtherSplash()) {
            if (splashConfig.getSplashPosition2() != 1)
                mixSplashAdLoader = new eexvsw0(positionInfo, null, backupChannel, activity, splashConfig.getSplashPosition2());
        } else {
            if (splashConfig.getSplashPosition1() != 1)
                mixSplashAdLoader = new eexvsw0(positionInfo, null, backupChannel, activity, splashConfig.getSplashPosition1());
        }
        return mixSplashAdLoader;
    }

    private static rtkgjoban2.SplashOption getSplashConfig() {
        rtkgjoban2.SplashOption splashOption = null;
        if (SdkCore.getInstance().getAdConfig().getTemplate() != null && SdkCore.getInstance().getAdConfig().getTemplate().getSplashOption() != null) {
            splashOption = SdkCore.getInstance().getAdConfig().getTemplate().getSplashOption();
        }

        return splashOption;
    }

    public static VideoAdLoader createVideoAdLoader(AdRequestInfo positionInfo, Activity activity) {
        if (activity == null) {
            return null;
        }

        if (!isAdReady()) {
            return null;
        }

        VideoAdLoader videoAdLoader = null;
        AdInfo adInfo = AdPositionResolver.getAdInfo(positionInfo.getAdCode(), 4);

        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            String backupChannel = null;
            if (!SdkModuleHelper.isAdPopConfirm()) {
                backupChannel = AdPositionResolver.getBackupChannel(adInfo.getChannel());
            }

            videoAdLoader = buildVideoAdLoader(adInfo, positionInfo, backupChannel, activity);
        }

        return videoAdLoader;
    }

    public static VideoAdLoader createBackupVideoAdLoader(AdRequestInfo positionInfo, String backupChannel, Activity activity) {
        VideoAdLoader videoAdLoader = null;
        if (activity == null) {
            return null;
        }

        if (!isAdReady()) {
            return null;
        }

        if (SdkCommonUtil.isEmptyString(backupChannel)) {
            return null;
        }
        AdInfo adInfo = AdPositionResolver.getAdInfoWithChannel(positionInfo.getAdCode(), backupChannel, 4);
        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            videoAdLoader = buildVideoAdLoader(adInfo, positionInfo, null, activity);
        }
        return videoAdLoader;
    }

    private static VideoAdLoader buildVideoAdLoader(AdInfo adInfo, AdRequestInfo positionInfo,
                                               String backupChannel, Activity activity) {
        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            if (adInfo.getChannel().equals("csj")) {
                return new hfhyvqcjhb5(positionInfo, adInfo, backupChannel, activity);
            }
            if (adInfo.getChannel().equals("gdt")) {
                return new ogtaefd2(positionInfo, adInfo, backupChannel, activity);
            }
            if (adInfo.getChannel().equals("official")) {
                return new ulc0(positionInfo, adInfo, backupChannel, activity);
            }

            if (adInfo.getChannel().equals("ks")) {
                return new tch4(positionInfo, adInfo, backupChannel, activity);
            }

            if (adInfo.getChannel().equals("csj_un")) {
                return new wsawclbydp8(positionInfo, adInfo, backupChannel, activity);
            } else if (adInfo.getChannel().equals("top_un")) {
                return new TopOnVideoAdLoader(positionInfo, adInfo, backupChannel, activity);
            }
        }

        return null;
    }

    public static BannerAdLoader createBannerAdLoader(AdRequestInfo positionInfo, Activity activity) {
        if (activity == null) {
            return null;
        }
        if (!isAdReady()) {
            return null;
        }
        AdInfo adInfo = AdPositionResolver.getAdInfo(positionInfo.getAdCode(), 2);

        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            if (adInfo.getChannel().equals("gdt")) {
                return new odoovvt2(positionInfo, adInfo, activity);
            } else if (adInfo.getChannel().equals("csj")) {
                return new xaxgj2(positionInfo, adInfo, activity);
            }

            if (adInfo.getChannel().equals("csj_un")) {
                return new nnns6(positionInfo, adInfo, activity);
            }
        }

        return null;
    }

    public static InteractionAdLoader createInteractionAdLoader(AdRequestInfo positionInfo, Activity activity) {
        if (activity == null) {
            return null;
        }

        if (!isAdReady()) {
            return null;
        }

        AdInfo adInfo = AdPositionResolver.getAdInfo(positionInfo.getAdCode(), 3);

        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            if (adInfo.getChannel().equals("csj")) {
                return new mya5(positionInfo, adInfo, activity);
            } else if (adInfo.getChannel().equals("gdt")) {
                return new rfirjqii1(positionInfo, adInfo, activity);
            }

            if (adInfo.getChannel().equals("csj_un")) {
                return new mkwlnvf7(positionInfo, adInfo, activity);
            }

            if (adInfo.getChannel().equals("top_un")) {
                return new nbxuse3(positionInfo, adInfo, activity);
            }
        }

        return null;
    }

    public static FullScreenAdLoader createFullScreenAdLoader(AdRequestInfo positionInfo, Activity activity) {
        FullScreenAdLoader fullScreenAdLoader = null;

        if (activity == null) {
            return null;
        }

        if (!isAdReady()) {
            return null;
        }

        AdInfo adInfo = AdPositionResolver.getAdInfo(positionInfo.getAdCode(), 5);

        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            if (adInfo.getChannel().equals("csj")) {
                fullScreenAdLoader = new vmseoegsdw8(positionInfo, adInfo, activity);
            } else if (adInfo.getChannel().equals("ks")) {
                fullScreenAdLoader = new nmux5(positionInfo, adInfo, activity);
            } else {

                if (adInfo.getChannel().equals("csj_un")) {
                    fullScreenAdLoader = new nwsh6(positionInfo, adInfo, null, activity);
                } else {
                    if (adInfo.getChannel().equals("gdt")) {
                        fullScreenAdLoader = new condo9(positionInfo, adInfo, activity);
                    } else {
                        if (adInfo.getChannel().equals("top_un")) {
                            fullScreenAdLoader = new khyk1(positionInfo, adInfo, null, activity);
                        }
                    }
                }
            }
        }
        return fullScreenAdLoader;
    }

    private static boolean isAdReady() {
        if (SdkCore.getInstance().getAdConfig() != null) {
            if (SdkCore.getInstance().getAdConfig().getAdTurn() != 0) {
                return true;
            }
        }

        return false;
    }

    public static AdCacheLoader createAdCacheLoader(Activity activity) {
        return new kjyihoiw7(activity);
    }

    public static NativeFeedAdLoader createNativeFeedAdLoader(AdRequestInfo positionInfo, Activity activity) {
        if (activity == null) {
            return null;
        }
        if (!isAdReady()) {
            return null;
        }
        AdInfo adInfo = AdPositionResolver.getNativePositionAdInfo(positionInfo.getAdCode(), 0);
        nch4 nativeAdLoader = null;
        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            nativeAdLoader = new nch4(positionInfo, adInfo, activity);
        }
        return nativeAdLoader;
    }
}
