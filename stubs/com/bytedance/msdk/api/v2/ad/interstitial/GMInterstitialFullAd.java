// Stand-in for GroMore's GMInterstitialFullAd (not served): loadAd succeeds for a known unit; showing plays through: show, video complete, close.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;

public class GMInterstitialFullAd {

    public interface GMInterstitialFullAdLoadCallback {
        void onInterstitialFullLoadFail(AdError error);

        void onInterstitialFullAdLoad();
    }

    public interface GMInterstitialFullAdListener {
        void onInterstitialFullShow();

        void onInterstitialFullClick();

        void onVideoComplete();

        void onSkippedVideo();

        void onInterstitialFullClosed();
    }

    private final String adUnitId;
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMInterstitialFullAdLoadCallback callback) {
        AdError error = AdError.check(adUnitId);
        if (error != null) {
            callback.onInterstitialFullLoadFail(error);
        } else {
            callback.onInterstitialFullAdLoad();
        }
    }

    /**
     * Fires show, video complete and close immediately, with nothing displayed. GroMore shows a
     * full-screen ad and reports close when the user closes it.
     */
    public void showAd(Activity activity) {
        if (listener != null) {
            listener.onInterstitialFullShow();
            listener.onVideoComplete();
            listener.onInterstitialFullClosed();
        }
    }
}
