/*
 * Builds a floating feed-ad box on an activity. A FrameLayout a third of the screen wide is pinned
 * to the bottom-right of the content view, and an optional close mark is layered over it. A feed
 * ad is then loaded into an inner container through QfqSdk's ad manager. The box is attached
 * before the ad arrives and taken off again if no loader is made or loading fails. Each call adds
 * a new box, so repeated calls stack several.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkScreenUtil;

/**
 * Widget ads: the "pod" (matchbox) ad, a small feed ad of a position floating at the bottom right of an activity.
 * When hideable, a close mark on it takes it away.
 */
public class PodWidgetManager {

    public void showPodAd(Activity activity, String adCode, boolean isHide) {
        // A finishing activity gets nothing, so no views are added to a window that is being torn
        // down.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        final FrameLayout pod = new FrameLayout(activity);
        // Integer division: a screen 1080 pixels wide gives a box 360 pixels wide, and the height
        // follows the ad's content.
        int width = SdkScreenUtil.getScreenWidthPixels(activity) / 3;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        content.addView(pod, params);
        final FrameLayout adContainer = new FrameLayout(activity);
        pod.addView(adContainer);
        // The close mark is added after the ad container, so FrameLayout draws it on top, at the
        // top-right corner. Without isHide the user has no way to close the box.
        if (isHide) {
            TextView close = new TextView(activity);
            close.setText("×");
            close.setOnClickListener(v -> content.removeView(pod));
            pod.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        // The ad is requested at the box width, and 0 is passed as the height.
        AdRequestInfo request = new AdRequestInfo.Builder().adCode(adCode).adViewAcceptedSize(width, 0).build();
        FeedAdLoader loader = QfqSdk.getAdManager().createFeedAdLoader(request, activity);
        // Without a loader there can be no ad, so the empty box is removed at once.
        if (loader == null) {
            content.removeView(pod);
            return;
        }
        loader.loadFeedAd(adContainer, new FeedAdLoader.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // On error the whole box, close mark included, comes off the content view.
                content.removeView(pod);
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
