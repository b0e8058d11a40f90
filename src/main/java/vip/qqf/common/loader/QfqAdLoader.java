/*
 * The interface an ad provider implements: feed ads placed into a given container, and videos
 * chosen by type and code, with or without a preceding dialog. Each reports back through its own
 * callback. The splash and CPU callbacks are declared here, but no method of this interface takes
 * them.
 */
package vip.qqf.common.loader;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 广告加载器
 */
public interface QfqAdLoader {

    void loadFeed(Activity activity, ViewGroup container, String adCode, QfqFeedCallback callback);

    void loadVideo(Activity activity, int videoType, String videoCode, QfqVideoCallback callback);

    void loadVideoWithDialog(Activity activity, int videoType, String videoCode, String prefix, int coin,
                             String unit, QfqVideoCallback callback);

    interface QfqFeedCallback {
        void onAdShow();

        void onAdError(int code, String msg);
    }

    interface QfqVideoCallback {
        void onFinish(boolean success);
    }

    interface QfqSplashGoCallback {
        void onError();

        void onClose();

        void onClick();
    }

    interface QfqCpuAdCallback {
        void onAdShow();

        void onAdError(int code, String msg);
    }
}
