// Stand-in for GroMore's GMUnifiedNativeAd (not served): loadAd answers with the asked number of native ads of the unit, or an error for an unknown unit.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdError;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd {

    public interface GMNativeAdLoadCallback {
        void onAdLoaded(List<GMNativeAd> ads);

        void onAdLoadedFail(AdError error);
    }

    private final String adUnitId;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(int count, GMNativeAdLoadCallback callback) {
        AdError error = AdError.check(adUnitId);
        if (error != null) {
            callback.onAdLoadedFail(error);
            return;
        }
        List<GMNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ads.add(new GMNativeAd(adUnitId));
        }
        callback.onAdLoaded(ads);
    }
}
