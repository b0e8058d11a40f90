// Stand-in for Tencent GDT's UnifiedBannerADListener (not served): the banner callbacks.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADReceive();

    void onADExposure();

    void onADClicked();

    void onNoAD(AdError error);
}
