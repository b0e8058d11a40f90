/*
 * Loads and shows a TopOn (AnyThink) rewarded video through an AdCache. A load or preload call is
 * handed to adCache.trigger with this class as its Delegate, which supplies loadAdAsync to fetch
 * an ad and showAd to display one. Playback events arrive on a second listener built by
 * getRewardVideoExListener. That listener tags and uploads events through the shared reporter and
 * forwards them to the caller's VideoAdListener. The loading indicator starts in loadVideoAd and
 * is hidden again when the ad shows, fails or closes.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.content.Context;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.PreloadableAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.AdPositionResolver;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkCommonUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkLog;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9.VideoPreloadListener;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoAdLoader;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;

import java.util.HashMap;
import java.util.Map;

public class TopOnVideoAdLoader extends BaseAdLoader implements VideoAdLoader, PreloadableAdLoader, AdCache.Delegate<ATRewardVideoAd, VideoAdLoader.VideoAdListener> {

    private static final String TAG = TopOnVideoAdLoader.class.getSimpleName();

    /**
     * Each loader instance owns one cache, built from the channel, the ad type 4 and the ad unit
     * id, and both loadVideoAd and preloadAd go through it.
     */
    private AdCache adCache;

    public TopOnVideoAdLoader(final AdRequestInfo adSlot,
                              final AdInfo adInfo,
                              final String backupChannel, final Activity activity) {
        super(adSlot, adInfo, backupChannel, activity, true);
        // The value 4 is used again for the cache below and for cacheVideoCount on show, so keep
        // these in step if it changes.
        this.reporter = AdEventBuilder.create(adSlot, 4, getAdInfo());
        String platform = getAdInfo().getChannel();
        String adUnitId = getAdInfo().getAdId();
        // A missing ad unit id becomes an empty string, so the cache is never built with a null
        // id.
        if(adUnitId == null) { adUnitId = ""; }
        this.adCache = new AdCache(platform, 4, adUnitId);
    }

    @Override
    public void loadVideoAd(final VideoAdListener listener) {
        // A plain load allows caching, the same as calling the two-argument form with true.
        this.loadVideoAd(listener, true);
    }

    @Override
    public void loadVideoAd(final VideoAdListener listener, boolean canCache) {
        // The loading UI is shown before any cache work; showAd, onLoadError, the load-failure
        // callback, play start and close each hide it again.
        showLoading();

        //不缓存
        if(!canCache){ adCache.notCacheNext(); }

        adCache.trigger(this, listener);
    }

    @Override
    public void preloadAd(VideoPreloadListener listener) {
        // Preloading uses the same cache but shows no loading UI, and the preload listener takes
        // the place of a VideoAdListener.
        adCache.trigger(this, listener);
    }

    @Override
    public void showAd(ATRewardVideoAd ad, VideoAdListener listener) {
        // An ad is shown only when it is non-null and the SDK reports it ready; otherwise the
        // caller gets onError with code 12400 through onLoadError.
        if (ad != null && ad.checkAdStatus().isReady()) {
            hideLoading();
            // The display listener is attached right before show, so the playback events of this
            // call reach this call's VideoAdListener.
            ad.setAdListener(getRewardVideoExListener(listener));
            ad.show(getActivity());
        } else {
            //加载失败处理
            onLoadError(12400, "TopOnRewardAd is not isReady", listener);
        }
    }

    @Override
    public void loadAdAsync(final AdCache.LoadCompletedCallback callback) {

        // Each call creates a new SDK ad object, bound to the current activity and the configured
        // unit id.
        final ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(getActivity(), getAdInfo().getAdId());

        rewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if(callback != null){
                    // On success the cache receives the ad under its unit id; the loading UI is
                    // left up here and is hidden later in showAd.
                    callback.success(getAdInfo().getAdId(), rewardVideoAd);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                hideLoading();
                // 广告加载失败
                if(callback != null){
                    // The message joins the SDK code with its full error info, for example code
                    // 1001 gives "errCode:1001,errMsg:…", while the numeric code passed on is
                    // always 12400.
                    String errMsg = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                    callback.error(12400, errMsg);
                    SdkLog.i("QfqAdInfo", "onRewardedVideoAdFailed:" + errMsg);
                    SdkLog.i(TAG, "onRewardedVideoAdFailed callback is not null");
                }else{
                    SdkLog.i(TAG, "onRewardedVideoAdFailed callback is null");
                }
            }

            // The playback callbacks on this load listener are empty; playback is handled by the
            // listener attached in showAd.
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {

            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean success) {

            }
        });
        Map<String, Object> localExtra = new HashMap<>();
        // Unlike openRewardVideo, no fallback id is applied here, so the unique id is sent as the
        // user_id extra exactly as returned.
        localExtra.put("user_id", SdkCore.getInstance().getUniqueId());
        rewardVideoAd.setLocalExtra(localExtra);
        rewardVideoAd.load();
    }

    @Override
    public void onLoadError(int errorCode, String errorMsg, VideoAdListener callback) {
        uploadEvent("QFQRewardVideoAd", "onError", errorMsg);
        this.hideLoading();
        if (callback != null) {
            callback.onError(
                    12400,
                    errorMsg,
                    getAdInfo().getChannel(), getBackupChannel());
        }
    }

    /**
     * Does nothing when mHolder is null; otherwise it calls showLoadSuccess on the holder.
     */
    private void hideLoading() {
        if (this.mHolder != null) {
            this.mHolder.showLoadSuccess();
        }
    }

    /**
     * Builds the display-phase listener. Each forwarded event is also uploaded as a
     * QFQRewardVideoAd event, and when the VideoAdListener is null the event is only logged.
     */
    private ATRewardVideoExListener getRewardVideoExListener(final VideoAdListener listener) {
        return new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                SdkLog.i("QfqAdInfo", "reward:" + atAdInfo.toString());
                if (atAdInfo != null) {
                    // When the serving network maps to a non-empty platform name, the reporter is
                    // retagged with that platform, its placement id, the "top_un" marker and the
                    // eCPM before the show event is uploaded; otherwise it keeps the channel set
                    // in the constructor.
                    String networkPlatform = SdkCommonUtil.getTopUnitedPlatform(atAdInfo.getNetworkFirmId());
                    if(!SdkCommonUtil.isEmptyString(networkPlatform)){
                        reporter.platform(networkPlatform).codeId(atAdInfo.getNetworkPlacementId()).extValue("top_un");
                        reporter.ecpm(String.valueOf(atAdInfo.getEcpm()));
                    }
                }
                uploadEvent("QFQRewardVideoAd", "onAdShow", "");
                // Counts this show under ad type 4, matching the type given to the reporter and
                // the cache.
                AdPositionResolver.cacheVideoCount(4);
                if (listener != null) {
                    listener.onAdShow();
                    SdkLog.i(TAG, "onRewardedVideoAdPlayStart listener is not null");
                }else {
                    SdkLog.i(TAG, "onRewardedVideoAdPlayStart listener is null");
                }
                TopOnVideoAdLoader.this.hideLoading();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                SdkLog.i(TAG, "onRewardedVideoAdPlayEnd");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                String errMsg = String.format("errCode:%s,errMsg:%s", adError.getCode(), adError.getFullErrorInfo());
                // A play failure is reported the same way as a load failure, with code 12400 and
                // the formatted SDK error.
                onLoadError(12400, errMsg, listener);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                TopOnVideoAdLoader.this.hideLoading();
                uploadEvent("QFQRewardVideoAd", "onAdClose", "");
                if (listener != null) {
                    // The caller receives the network placement id of the served ad, not the TopOn
                    // unit id.
                    listener.onAdClose(atAdInfo.getNetworkPlacementId());
                    SdkLog.i(TAG, "onRewardedVideoAdClosed listener is not null");
                }else {
                    SdkLog.i(TAG, "onRewardedVideoAdClosed listener is null");
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {

                uploadEvent("QFQRewardVideoAd", "onAdVideoBarClick", "");
                if (listener != null) {
                    listener.onAdVideoBarClick();
                    SdkLog.i(TAG, "onRewardedVideoAdPlayClicked listener is not null");
                }else {
                    SdkLog.i(TAG, "onRewardedVideoAdPlayClicked listener is null");
                }
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {

            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // The first reward is forwarded as onRewardVerify, but the replay reward in
                // onAgainReward is not.
                if (listener != null) listener.onRewardVerify();
            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {

            }

            // The load callbacks are empty here because loading is reported by the listener set in
            // loadAdAsync.
            @Override
            public void onRewardedVideoAdFailed(AdError adError) {

            }

            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean success) {

            }

        };
    }

}
