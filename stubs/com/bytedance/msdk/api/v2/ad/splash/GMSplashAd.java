// Stand-in for GroMore's GMSplashAd (not served): loadAd succeeds for a known unit; showAd puts a text view of the unit in the container, reports shown and dismisses after 5 s; a click reports clicked.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;

public class GMSplashAd {
    private static final int SHOW_MILLIS = 5000;

    public interface GMSplashAdLoadCallback {
        void onSplashAdLoadFail(AdError error);

        void onSplashAdLoadSuccess();
    }

    public interface GMSplashAdListener {
        void onAdClicked();

        void onAdShow();

        void onAdSkip();

        void onAdDismiss();
    }

    private final Activity activity;
    private final String adUnitId;
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMSplashAdLoadCallback callback) {
        AdError error = AdError.check(adUnitId);
        if (error != null) {
            callback.onSplashAdLoadFail(error);
        } else {
            callback.onSplashAdLoadSuccess();
        }
    }

    public void showAd(ViewGroup container) {
        TextView view = new TextView(activity);
        view.setText(adUnitId);
        view.setOnClickListener(v -> listener.onAdClicked());
        container.removeAllViews();
        container.addView(view);
        listener.onAdShow();
        view.postDelayed(listener::onAdDismiss, SHOW_MILLIS);
    }
}
