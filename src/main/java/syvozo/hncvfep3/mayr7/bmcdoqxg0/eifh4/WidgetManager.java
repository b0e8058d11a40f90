package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.AdLoaderFactory;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.mrjghebtia4;

/**
 * 描述：小组件管理：火柴盒（悬浮在页面右下角的小广告位）
 */
public class WidgetManager {
    private static final String POD_TAG = "qfq_pod_ad";
    private static final int POD_WIDTH_DP = 120;

    /**
     * 在页面上展示火柴盒广告（信息流），isHide为true时收起
     */
    public void showPodAd(Activity activity, String adCode, boolean isHide) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View pod = content.findViewWithTag(POD_TAG);
        if (isHide) {
            if (pod != null) {
                content.removeView(pod);
            }
            return;
        }
        if (pod != null) {
            return;
        }
        int width = (int) (POD_WIDTH_DP * activity.getResources().getDisplayMetrics().density);
        FrameLayout container = new FrameLayout(activity);
        container.setTag(POD_TAG);
        content.addView(container, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
        mrjghebtia4 loader = AdLoaderFactory.createFeedAdLoader(
                new AdRequestInfo.Builder().adCode(adCode).adViewAcceptedSize(width, 0).build(), activity);
        if (loader == null) {
            content.removeView(container);
            return;
        }
        loader.loadFeedAd(container, new mrjghebtia4.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                content.removeView(container);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShow() {
            }
        });
    }
}
