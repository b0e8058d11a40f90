// Stand-in for Baidu Mobads' CpuAdView (not served): requestData() shows a text view of the ad code and reports one ad shown.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

public class CpuAdView extends FrameLayout {

    public interface CpuAdViewInternalStatusListener {
        void onAdImpression(String impressionAdNums);

        void onAdClick();

        void onContentImpression(String contentId);

        void onContentClick();

        void onExitLp();

        void onLpContentStatus(Map<String, Object> status);

        void loadDataError(String msg);
    }

    private final String adCode;
    private final CpuAdViewInternalStatusListener listener;

    public CpuAdView(Context context, String adCode, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.adCode = adCode;
        this.listener = listener;
    }

    /**
     * Shows the ad code as text and reports one impression at once. Baidu's view instead loads its
     * content over the network.
     */
    public void requestData() {
        TextView content = new TextView(getContext());
        content.setText(adCode);
        content.setOnClickListener(view -> listener.onAdClick());
        removeAllViews();
        addView(content);
        listener.onAdImpression("1");
    }
}
