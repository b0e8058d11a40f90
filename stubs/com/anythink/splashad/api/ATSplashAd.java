// Stand-in for TopOn's ATSplashAd (not served): loadAd loads for a known placement; show puts a text view of it in the container, reports shown and dismisses after 5 s; a click reports clicked.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private static final int SHOW_MILLIS = 5000;

    public interface ATSplashAdListener {
        void onAdLoaded(boolean isTimeout);

        void onNoAdError(AdError error);

        void onAdShow(ATAdInfo info);

        void onAdClick(ATAdInfo info);

        void onAdDismiss(ATAdInfo info);
    }

    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        AdError error = AdError.check(placementId);
        if (error != null) {
            listener.onNoAdError(error);
            return;
        }
        ready = true;
        listener.onAdLoaded(false);
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId);
        // Shows the placement id as plain text and closes on a fixed five-second timer. TopOn
        // shows the ad itself and also reports a dismiss when the user skips.
        TextView view = new TextView(activity);
        view.setText(placementId);
        view.setOnClickListener(v -> listener.onAdClick(info));
        container.removeAllViews();
        container.addView(view);
        listener.onAdShow(info);
        view.postDelayed(() -> listener.onAdDismiss(info), SHOW_MILLIS);
    }
}
