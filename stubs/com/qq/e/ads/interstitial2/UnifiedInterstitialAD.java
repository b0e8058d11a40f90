// Stand-in for Tencent GDT's UnifiedInterstitialAD (not served): a load (half or full screen) receives the ad (or no ad for an unknown position); showing it plays exposure and close.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = AdError.check(posId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        loaded = true;
        listener.onADReceive();
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onADExposure();
            listener.onADClosed();
        }
    }

    public void showFullScreenAD(Activity activity) {
        show();
    }
}
