// Stand-in for GroMore's GMRewardAd (not served): loadAd succeeds for a known unit; showing plays through: show, complete, reward verified, close.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;

public class GMRewardAd {

    public interface GMRewardedAdLoadCallback {
        void onRewardVideoLoadFail(AdError error);

        void onRewardVideoAdLoad();
    }

    public interface GMRewardedAdListener {
        void onRewardedAdShow();

        void onRewardClick();

        void onVideoComplete();

        void onRewardVerify();

        void onSkippedVideo();

        void onRewardedAdClosed();
    }

    private final String adUnitId;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMRewardedAdLoadCallback callback) {
        AdError error = AdError.check(adUnitId);
        if (error != null) {
            callback.onRewardVideoLoadFail(error);
        } else {
            callback.onRewardVideoAdLoad();
        }
    }

    /**
     * All four callbacks fire at once with no video shown, and nothing happens without a listener;
     * the SDK plays the video first.
     */
    public void showRewardAd(Activity activity) {
        if (listener != null) {
            listener.onRewardedAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify();
            listener.onRewardedAdClosed();
        }
    }
}
