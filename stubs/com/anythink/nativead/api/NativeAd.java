// Stand-in for TopOn's NativeAd (not served): renderAdView fills the frame with a text view of the placement and reports it impressed; a click reports clicked.
package com.anythink.nativead.api;

import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {

    public interface ATNativeEventListener {
        void onAdImpressed(ATNativeAdView view, ATAdInfo info);

        void onAdClicked(ATNativeAdView view, ATAdInfo info);
    }

    private final String placementId;
    private ATNativeEventListener listener;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public void renderAdView(final ATNativeAdView view) {
        final ATAdInfo info = new ATAdInfo(placementId);
        TextView text = new TextView(view.getContext());
        text.setText(placementId);
        text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(view, info);
            }
        });
        view.removeAllViews();
        view.addView(text);
        if (listener != null) {
            listener.onAdImpressed(view, info);
        }
    }
}
