// Stand-in for Pangle's TTNativeAd (not served): a self-rendered ad; registering its views shows it and wires the clicks.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TTNativeAd {
    /**
     * opens a landing page; 4 would be a download
     */
    private static final int INTERACTION_TYPE_BROWSER = 3;

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    TTNativeAd() {
    }

    public void registerViewForInteraction(ViewGroup container, final List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        View.OnClickListener onClick = view -> {
            if (clickViews.contains(view)) {
                listener.onAdClicked(view, this);
            } else {
                listener.onAdCreativeClick(view, this);
            }
        };
        for (View view : creativeViews) {
            view.setOnClickListener(onClick);
        }
        for (View view : clickViews) {
            view.setOnClickListener(onClick);
        }
        listener.onAdShow(this);
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public void setActivityForDownloadApp(Activity activity) {
        // the stand-in's ads download nothing
    }
}
