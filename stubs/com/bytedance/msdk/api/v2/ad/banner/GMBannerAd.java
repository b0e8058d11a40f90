// Stand-in for GroMore's GMBannerAd (not served): loadAd makes a banner view of the unit (or an error for an unknown unit); attached it reports shown, a click reports clicked.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;

public class GMBannerAd {

    public interface GMBannerAdLoadCallback {
        void onAdFailedToLoad(AdError error);

        void onAdLoaded();
    }

    public interface GMBannerAdListener {
        void onAdClicked();

        void onAdShow();
    }

    private final Activity activity;
    private final String adUnitId;
    private GMBannerAdListener listener;
    private TextView view;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers within the call and builds a text view of the unit id. GroMore fetches a banner over
     * the network and calls back later.
     */
    public void loadAd(GMBannerAdLoadCallback callback) {
        AdError error = AdError.check(adUnitId);
        if (error != null) {
            callback.onAdFailedToLoad(error);
            return;
        }
        view = new TextView(activity);
        view.setText(adUnitId);
        view.setOnClickListener(v -> listener.onAdClicked());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        callback.onAdLoaded();
    }

    public View getBannerView() {
        return view;
    }

    public void destroy() {
        view = null;
    }
}
