// Stand-in for Kuaishou's KsLoadManager (not served): each load answers at once with one ad for the scene's position; position 0 has no ad (error 40003).
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    private static final int NO_AD = 40003;

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    KsLoadManager() {
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        // Only a position id of 0 or below fails, with a fixed 40003; any other id gets one ad at
        // once, where the SDK requests ads over the network.
        if (scene.posId <= 0) {
            listener.onError(NO_AD, "no ad");
            return;
        }
        listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd(scene.posId)));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (scene.posId <= 0) {
            listener.onError(NO_AD, "no ad");
            return;
        }
        listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene.posId));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (scene.posId <= 0) {
            listener.onError(NO_AD, "no ad");
            return;
        }
        listener.onRewardVideoAdLoad(Collections.singletonList(new KsRewardVideoAd()));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (scene.posId <= 0) {
            listener.onError(NO_AD, "no ad");
            return;
        }
        listener.onFullScreenVideoAdLoad(Collections.singletonList(new KsFullScreenVideoAd()));
    }
}
