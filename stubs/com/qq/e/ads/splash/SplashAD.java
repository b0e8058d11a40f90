// Stand-in for Tencent GDT's SplashAD (not served): fetchAndShowIn puts a text view of the position id in the container, reports present and dismisses it after 5 s; a click reports clicked.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final int SHOW_MILLIS = 5000;

    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdError error = AdError.check(posId);
        if (error != null) {
            listener.onNoAD(error);
            return;
        }
        TextView view = new TextView(context);
        view.setText(posId);
        view.setOnClickListener(v -> listener.onADClicked());
        container.removeAllViews();
        container.addView(view);
        listener.onADPresent();
        view.postDelayed(listener::onADDismissed, SHOW_MILLIS);
    }
}
