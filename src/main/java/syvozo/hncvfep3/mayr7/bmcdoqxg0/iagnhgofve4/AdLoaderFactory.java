/*
 * Builds an ad loader for one ad position by looking up the position's AdInfo through
 * AdPositionResolver and switching on its channel string ("gdt", "csj", "official", "ks",
 * "csj_un", "top_un") to a channel-specific loader class. Most public create methods first reject
 * a null Activity and then require isAdReady, which reads the ad config held by the SdkCore
 * singleton. Any failed check, an invalid AdInfo or an unmatched channel yields null rather than
 * an exception. Splash and video loaders can carry a backup channel name. The normal create
 * methods derive that name from the primary channel, while the createBackup methods look up AdInfo
 * for the given channel and pass null, so a backup loader gets no further backup. A splash request
 * may instead be answered by a MixedSplashAdLoader when the template's splash option asks for one.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4;

import android.app.Activity;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.AdCacheLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AppTemplateConfig;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.BannerAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.GroMoreSplashAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.GdtFullScreenAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.GdtFeedAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.MixedSplashAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.TopOnSplashAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.TopOnVideoAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.CsjSplashAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.CsjVideoAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.KsSplashAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.KsFeedAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.TopOnFullScreenAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.CsjAdCacheLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.GroMoreInteractionAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.CsjInteractionAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.TopOnInteractionAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.GroMoreNativeFeedAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.KsFullScreenAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.GroMoreBannerAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.GroMoreFullScreenAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.GdtBannerAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.GdtVideoAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.GroMoreFeedAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.OfficialFeedAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.GdtInteractionAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.OfficialSplashAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.KsVideoAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.QfqFeedAd;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.OfficialVideoAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.CsjFullScreenAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.TopOnFeedAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.GdtSplashAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.GroMoreVideoAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.CsjBannerAdLoader;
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

/**
 * Holds only static methods and no fields, so nothing is cached between calls and every call
 * builds a fresh loader; callers must treat null as "no ad for this position".
 */
public class AdLoaderFactory {

    public static FeedAdLoader createFeedAdLoader(AdRequestInfo positionInfo, Activity activity) {
        if (activity == null) {
            return null;
        }
        if (!isAdReady()) {
            return null;
        }

        // The number passed to getAdInfo selects the ad kind per method: 0 here and for native
        // feed, 1 for splash, 2 banner, 3 interaction, 4 video, 5 full screen. positionInfo is
        // dereferenced without a check, so it must not be null once the activity and config checks
        // have passed.
        AdInfo adInfo = AdPositionResolver.getAdInfo(positionInfo.getAdCode(), 0);
        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            if (adInfo.getChannel().equals("gdt")) {
                return new GdtFeedAdLoader(positionInfo, adInfo, activity);
            } else if (adInfo.getChannel().equals("csj")) {
                // The "csj" channel maps to QfqFeedAd here, unlike the other methods, which use
                // Csj-named loader classes.
                return new QfqFeedAd(positionInfo, adInfo, activity);
            }
            if (adInfo.getChannel().equals("official")) {
                return new OfficialFeedAdLoader(positionInfo, adInfo, activity);
            }
            if (adInfo.getChannel().equals("ks")) {
                return new KsFeedAdLoader(positionInfo, adInfo, activity);
            }
            if (adInfo.getChannel().equals("csj_un")) {
                return new GroMoreFeedAdLoader(positionInfo, adInfo, activity);
            }
            if (adInfo.getChannel().equals("top_un")) {
                return new TopOnFeedAdLoader(positionInfo, adInfo, activity);
            }
        }

        // Reached both for an invalid AdInfo and for a channel outside the six handled above.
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
        // The backup channel derived from the primary channel is handed to buildSplashAdLoader,
        // where a non-empty value can turn the result into a mixed splash loader.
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

        // Only requires the config to exist; unlike isAdReady it does not look at the ad turn
        // value, so a backup splash can still be built when that value is 0.
        if (SdkCore.getInstance().getAdConfig() == null) {
            return null;
        }

        // AdInfo is looked up for the given backup channel rather than the position's primary one,
        // using the splash type code 1.
        AdInfo adInfo = AdPositionResolver.getAdInfoWithChannel(positionInfo.getAdCode(), backupChannel, 1);
        SplashAdLoader splashAdLoader = null;
        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            // Passing null as the backup channel skips the mixed-splash branch and leaves the new
            // loader with no further fallback, so a backup cannot chain into another backup.
            splashAdLoader = buildSplashAdLoader(adInfo, positionInfo, null, activity);
        }
        return splashAdLoader;
    }

    /**
     * A non-empty backupChannel makes a mixed loader the first choice, ahead of adInfo's own
     * channel; only when that yields null does the channel pick the loader. For example, channel
     * "ks" with backup "gdt" and a splashPosition1 of 1 gives a KsSplashAdLoader carrying "gdt".
     */
    private static SplashAdLoader buildSplashAdLoader(AdInfo adInfo, AdRequestInfo positionInfo, String backupChannel, Activity activity) {
        /*
         * 混合开屏方案页布局放置
         */
        if (!SdkCommonUtil.isEmptyString(backupChannel)) {
            // The mixed loader is built without the resolved AdInfo, as getMixSplashAdLoader
            // passes null in its place.
            MixedSplashAdLoader mixSplashAdLoader = getMixSplashAdLoader(positionInfo, backupChannel, activity);
            if (null != mixSplashAdLoader) return mixSplashAdLoader;
        }

        SplashAdLoader splashAdLoader = null;
        if (adInfo.getChannel().equals("csj")) {
            splashAdLoader = new CsjSplashAdLoader(positionInfo, adInfo, backupChannel, activity);
        } else {
            if (adInfo.getChannel().equals("gdt")) {
                splashAdLoader = new GdtSplashAdLoader(positionInfo, adInfo, backupChannel, activity);
            } else if (adInfo.getChannel().equals("official")) {
                splashAdLoader = new OfficialSplashAdLoader(positionInfo, adInfo, backupChannel, activity);
            } else if (adInfo.getChannel().equals("ks")) {
                splashAdLoader = new KsSplashAdLoader(positionInfo, adInfo, backupChannel, activity);
            } else {
                if (adInfo.getChannel().equals("csj_un")) {
                    // no splash ad on devices flagged as risky
                    if (QfqSdk.getRiskManager().isRiskDeviceByCache()) {
                        // Returns before any loader is built, so on such a device a "csj_un"
                        // position gets no splash at all; in this method only the "csj_un" branch
                        // consults the risk cache.
                        return null;
                    }
                    splashAdLoader = new GroMoreSplashAdLoader(positionInfo, adInfo, backupChannel, activity);
                } else if (adInfo.getChannel().equals("top_un")) {
                    splashAdLoader = new TopOnSplashAdLoader(positionInfo, adInfo, backupChannel, activity);
                }
            }
        }
        // Stays null when the channel matches none of the branches above.
        return splashAdLoader;
    }

    /**
     * Reads splashPosition2 for positions marked as another splash and splashPosition1 otherwise;
     * a value of 1 yields null, any other value is passed on to MixedSplashAdLoader. For example,
     * isOtherSplash false with splashPosition1 = 2 gives a mixed loader built with 2, while
     * splashPosition1 = 1 falls back to the channel loader.
     */
    private static MixedSplashAdLoader getMixSplashAdLoader(AdRequestInfo positionInfo, String backupChannel, Activity activity) {
        AppTemplateConfig.SplashOption splashConfig = getSplashConfig();
        if (splashConfig == null) return null;
        MixedSplashAdLoader mixSplashAdLoader = null;
        /*是否为其他开屏*/
        if (positionInfo.isOtherSplash()) {
            if (splashConfig.getSplashPosition2() != 1)
                mixSplashAdLoader = new MixedSplashAdLoader(positionInfo, null, backupChannel, activity, splashConfig.getSplashPosition2());
        } else {
            if (splashConfig.getSplashPosition1() != 1)
                mixSplashAdLoader = new MixedSplashAdLoader(positionInfo, null, backupChannel, activity, splashConfig.getSplashPosition1());
        }
        return mixSplashAdLoader;
    }

    private static AppTemplateConfig.SplashOption getSplashConfig() {
        AppTemplateConfig.SplashOption splashOption = null;
        // getAdConfig() is dereferenced without a null check. This is reached only from
        // createSplashAdLoader after isAdReady has seen a non-null config, because the backup path
        // passes a null channel and never gets here.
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
        // The video type code is 4.
        AdInfo adInfo = AdPositionResolver.getAdInfo(positionInfo.getAdCode(), 4);

        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            String backupChannel = null;
            // When ad pop confirmation is on, backupChannel stays null, so the video loader is
            // built without any fallback channel.
            if (!SdkModuleHelper.isAdPopConfirm()) {
                backupChannel = AdPositionResolver.getBackupChannel(adInfo.getChannel());
            }

            videoAdLoader = buildVideoAdLoader(adInfo, positionInfo, backupChannel, activity);
        }

        return videoAdLoader;
    }

    /**
     * Unlike the backup splash path, this one requires isAdReady and a non-empty backupChannel; an
     * empty name returns null before any lookup is made.
     */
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
            // null is passed for the same reason as in the backup splash path, so this loader has
            // no fallback of its own.
            videoAdLoader = buildVideoAdLoader(adInfo, positionInfo, null, activity);
        }
        return videoAdLoader;
    }

    private static VideoAdLoader buildVideoAdLoader(AdInfo adInfo, AdRequestInfo positionInfo,
                                               String backupChannel, Activity activity) {
        // Validity is checked again even though both callers have already checked it, so a direct
        // call with an invalid AdInfo still returns null.
        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            if (adInfo.getChannel().equals("csj")) {
                return new CsjVideoAdLoader(positionInfo, adInfo, backupChannel, activity);
            }
            if (adInfo.getChannel().equals("gdt")) {
                return new GdtVideoAdLoader(positionInfo, adInfo, backupChannel, activity);
            }
            if (adInfo.getChannel().equals("official")) {
                return new OfficialVideoAdLoader(positionInfo, adInfo, backupChannel, activity);
            }

            if (adInfo.getChannel().equals("ks")) {
                return new KsVideoAdLoader(positionInfo, adInfo, backupChannel, activity);
            }

            if (adInfo.getChannel().equals("csj_un")) {
                return new GroMoreVideoAdLoader(positionInfo, adInfo, backupChannel, activity);
            } else if (adInfo.getChannel().equals("top_un")) {
                return new TopOnVideoAdLoader(positionInfo, adInfo, backupChannel, activity);
            }
        }

        // Returned for an invalid AdInfo or a channel outside the six handled above.
        return null;
    }

    public static BannerAdLoader createBannerAdLoader(AdRequestInfo positionInfo, Activity activity) {
        if (activity == null) {
            return null;
        }
        if (!isAdReady()) {
            return null;
        }
        // Only "gdt", "csj" and "csj_un" have banner loaders; "official", "ks" and "top_un" fall
        // through to null.
        AdInfo adInfo = AdPositionResolver.getAdInfo(positionInfo.getAdCode(), 2);

        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            if (adInfo.getChannel().equals("gdt")) {
                return new GdtBannerAdLoader(positionInfo, adInfo, activity);
            } else if (adInfo.getChannel().equals("csj")) {
                return new CsjBannerAdLoader(positionInfo, adInfo, activity);
            }

            if (adInfo.getChannel().equals("csj_un")) {
                return new GroMoreBannerAdLoader(positionInfo, adInfo, activity);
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

        // Interaction loaders exist for "csj", "gdt", "csj_un" and "top_un"; "official" and "ks"
        // positions get null.
        AdInfo adInfo = AdPositionResolver.getAdInfo(positionInfo.getAdCode(), 3);

        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            if (adInfo.getChannel().equals("csj")) {
                return new CsjInteractionAdLoader(positionInfo, adInfo, activity);
            } else if (adInfo.getChannel().equals("gdt")) {
                return new GdtInteractionAdLoader(positionInfo, adInfo, activity);
            }

            if (adInfo.getChannel().equals("csj_un")) {
                return new GroMoreInteractionAdLoader(positionInfo, adInfo, activity);
            }

            if (adInfo.getChannel().equals("top_un")) {
                return new TopOnInteractionAdLoader(positionInfo, adInfo, activity);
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

        // No backup channel is derived for full-screen ads, so the GroMore and TopOn constructors
        // receive null for that argument, and "official" positions get null.
        AdInfo adInfo = AdPositionResolver.getAdInfo(positionInfo.getAdCode(), 5);

        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            if (adInfo.getChannel().equals("csj")) {
                fullScreenAdLoader = new CsjFullScreenAdLoader(positionInfo, adInfo, activity);
            } else if (adInfo.getChannel().equals("ks")) {
                fullScreenAdLoader = new KsFullScreenAdLoader(positionInfo, adInfo, activity);
            } else {

                if (adInfo.getChannel().equals("csj_un")) {
                    fullScreenAdLoader = new GroMoreFullScreenAdLoader(positionInfo, adInfo, null, activity);
                } else {
                    if (adInfo.getChannel().equals("gdt")) {
                        fullScreenAdLoader = new GdtFullScreenAdLoader(positionInfo, adInfo, activity);
                    } else {
                        if (adInfo.getChannel().equals("top_un")) {
                            fullScreenAdLoader = new TopOnFullScreenAdLoader(positionInfo, adInfo, null, activity);
                        }
                    }
                }
            }
        }
        return fullScreenAdLoader;
    }

    /**
     * True only when the config exists and its ad turn value is nonzero; for example, a value of 0
     * makes every create method that calls this return null. The SdkCore singleton is asked again
     * on each call, so a config set later takes effect on the next request.
     */
    private static boolean isAdReady() {
        if (SdkCore.getInstance().getAdConfig() != null) {
            if (SdkCore.getInstance().getAdConfig().getAdTurn() != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Performs no null-activity or readiness check and builds a CsjAdCacheLoader on every call,
     * regardless of configuration.
     */
    public static AdCacheLoader createAdCacheLoader(Activity activity) {
        return new CsjAdCacheLoader(activity);
    }

    public static NativeFeedAdLoader createNativeFeedAdLoader(AdRequestInfo positionInfo, Activity activity) {
        if (activity == null) {
            return null;
        }
        if (!isAdReady()) {
            return null;
        }
        // Uses the native-position lookup with code 0 and never checks the channel: any valid
        // AdInfo produces a GroMoreNativeFeedAdLoader.
        AdInfo adInfo = AdPositionResolver.getNativePositionAdInfo(positionInfo.getAdCode(), 0);
        GroMoreNativeFeedAdLoader nativeAdLoader = null;
        if (SdkCommonUtil.isAdInfoValid(adInfo)) {
            nativeAdLoader = new GroMoreNativeFeedAdLoader(positionInfo, adInfo, activity);
        }
        return nativeAdLoader;
    }
}
