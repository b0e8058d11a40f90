// Stand-in for GroMore's GMNativeAdListener (not served): shown and clicked.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdListener {
    void onAdClick();

    void onAdShow();
}
