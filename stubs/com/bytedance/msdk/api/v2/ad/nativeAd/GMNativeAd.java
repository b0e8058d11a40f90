// Stand-in for GroMore's GMNativeAd (not served): a mediated self-rendered ad: title, description, image, image list; registering its views shows it and wires the clicks.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class GMNativeAd {
    private final String adUnitId;
    private GMNativeAdListener listener;

    GMNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getTitle() {
        return adUnitId;
    }

    public String getDescription() {
        return adUnitId;
    }

    /**
     * the stand-in's ads carry no image (nor image list below)
     */
    public String getImageUrl() {
        return null;
    }

    public List<String> getImageList() {
        return Collections.emptyList();
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClick();
                }
            });
        }
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
