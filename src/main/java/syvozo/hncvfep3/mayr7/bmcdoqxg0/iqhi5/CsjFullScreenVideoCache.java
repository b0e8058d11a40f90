/*
 * Loads full-screen video ads through the TTAdNative SDK and keeps ads loaded without a listener
 * in a map keyed by ad position id, so a later caller can take each one out once. loadAd builds an
 * AdSlot from the request and ad info. The SDK callback either passes the ad to the listener or
 * stores it in the map. getFullScreenVideoAd removes and returns the stored ad. The map is guarded
 * by the instance monitor because the load callback and getFullScreenVideoAd both touch it.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.HashMap;
import java.util.Map;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9.CsjFullScreenVideoLoadListener;

/**
 * 穿山甲全屏视频缓存：无监听的加载（预加载）存入缓存，按广告位id取出一次
 */
public class CsjFullScreenVideoCache {
    /**
     * Eagerly created singleton, so every caller shares one cache.
     */
    private static final CsjFullScreenVideoCache INSTANCE = new CsjFullScreenVideoCache();

    /**
     * At most one ad per ad id. A later preload for the same id overwrites the earlier ad.
     */
    private final Map<String, TTFullScreenVideoAd> cache = new HashMap<>();

    public static CsjFullScreenVideoCache getInstance() {
        return INSTANCE;
    }

    public synchronized TTFullScreenVideoAd getFullScreenVideoAd(AdInfo adInfo) {
        // remove hands out each cached ad only once. It returns null when nothing was preloaded
        // for this id or the ad was already taken.
        return cache.remove(adInfo.getAdId());
    }

    public void loadAd(AdRequestInfo request, final AdInfo adInfo, int adType, final CsjFullScreenVideoLoadListener listener) {
        // Without an ad manager nothing can be loaded, so the listener is told at once and no
        // request is made.
        if (SdkCore.getInstance().getTtAdManager() == null) {
            if (listener != null) {
                // The code combines the ad type with 200. For adType 5 this gives 5 * 1000 + 200 =
                // 5200.
                listener.onFullScreenVideoAdLoadOnError(adType * 1000 + 200, "广告平台出错");
            }
            return;
        }
        // One ad per request. Horizontal requests send orientation 2 and every other value sends
        // 1.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(adInfo.getAdId())
                .setAdCount(1)
                .setImageAcceptedSize(request.getAdWidth(), request.getAdHeight())
                .setSupportDeepLink(true)
                .setOrientation(request.getOrientation() == AdRequestInfo.VIDEO_ORIENTATION_HORIZONTAL ? 2 : 1)
                .setUserID(request.getUserId())
                .build();
        TTAdNative adNative = SdkCore.getInstance().getTtAdManager().createAdNative(SdkCore.getInstance().getContext());
        adNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onFullScreenVideoAdLoadOnError(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // A given listener means a direct load, so the ad goes straight to the caller. A
                // null listener means a preload, so the ad goes into the cache.
                if (listener != null) {
                    listener.onFullScreenVideoAdLoad(ad);
                } else {
                    // Locking the outer instance matches the synchronized getter, so put and
                    // remove never interleave on the HashMap.
                    synchronized (CsjFullScreenVideoCache.this) {
                        cache.put(adInfo.getAdId(), ad);
                    }
                }
            }
        });
    }
}
