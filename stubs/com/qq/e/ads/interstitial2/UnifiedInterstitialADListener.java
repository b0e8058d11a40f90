// Stand-in for Tencent GDT's UnifiedInterstitialADListener (not served): the interstitial callbacks.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onADExposure();

    void onADClicked();

    void onADClosed();

    void onNoAD(AdError error);
}
