// Stand-in for TopOn's ATInterstitial (not served): load makes it ready for a known placement; show plays through: show, close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {

    public interface ATInterstitialListener {
        void onInterstitialAdLoaded();

        void onInterstitialAdLoadFail(AdError error);

        void onInterstitialAdShow(ATAdInfo info);

        void onInterstitialAdClicked(ATAdInfo info);

        void onInterstitialAdClose(ATAdInfo info);
    }

    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdError error = AdError.check(placementId);
        if (error != null) {
            listener.onInterstitialAdLoadFail(error);
            return;
        }
        ready = true;
        listener.onInterstitialAdLoaded();
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Fires show and then close immediately, with nothing on screen. TopOn displays a full-screen
     * ad and reports close only when the user closes it.
     */
    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdClose(info);
    }
}
