// Stand-in for Pangle's TTNativeExpressAd (not served): render() makes a text view of the code id and reports it rendered and shown; an interaction ad shows it in a dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {
    /**
     * opens a landing page; 4 would be a download
     */
    private static final int INTERACTION_TYPE_BROWSER = 3;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final Context context;
    private View view;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // the stand-in offers no dislike dialog
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // the stand-in's ads download nothing
    }

    public void render() {
        TextView view = new TextView(context);
        this.view = view;
        view.setText(slot.codeId);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, getInteractionType());
            }
        });
        listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
        listener.onAdShow(view, getInteractionType());
    }

    public void destroy() {
        listener = null;
    }

    /**
     * shows the rendered view in a dialog; closing it dismisses the ad
     */
    public void showInteractionExpressAd(Activity activity) {
        android.app.Dialog dialog = new android.app.Dialog(activity);
        dialog.setContentView(view);
        final ExpressAdInteractionListener l = listener;
        dialog.setOnDismissListener(d -> {
            if (l instanceof AdInteractionListener) {
                ((AdInteractionListener) l).onAdDismiss();
            }
        });
        dialog.show();
    }
}
