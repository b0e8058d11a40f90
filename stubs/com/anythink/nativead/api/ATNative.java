// Stand-in for TopOn's ATNative (not served): makeAdRequest loads one native ad for the placement (ids starting "b" as TopOn's do), else fails.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;

public class ATNative {

    public interface ATNativeNetworkListener {
        void onNativeAdLoaded();

        void onNativeAdLoadFail(AdError error);
    }

    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd ad;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        AdError error = AdError.check(placementId);
        if (error != null) {
            listener.onNativeAdLoadFail(error);
            return;
        }
        ad = new NativeAd(placementId);
        listener.onNativeAdLoaded();
    }

    /**
     * the loaded ad, once; null when none is loaded
     */
    public NativeAd getNativeAd() {
        NativeAd loaded = ad;
        ad = null;
        return loaded;
    }
}
