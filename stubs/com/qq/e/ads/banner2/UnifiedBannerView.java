// Stand-in for Tencent GDT's UnifiedBannerView (not served): loadAD fills the view with a text view of the position id (or no ad for an unknown position) and reports it received and exposed.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError error = AdError.check(posId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        TextView text = new TextView(getContext());
        text.setText(posId);
        text.setOnClickListener(v -> listener.onADClicked());
        removeAllViews();
        addView(text);
        listener.onADReceive();
        listener.onADExposure();
    }

    public void destroy() {
        removeAllViews();
    }
}
