/*
 * Implements the common module's ad-loader interface by forwarding each call to AdLoaderHelper and
 * converting the callbacks. Feed show and error events map to the module's feed callback. Both
 * video flows reduce the helper's (success, message) result to onFinish(success) and drop the
 * message.
 */
package torritec.hseynylnxl7.vyvqkqdv6.kabydgsft2;

import android.app.Activity;
import android.view.ViewGroup;

import torritec.hseynylnxl7.vyvqkqdv6.veaycy7.AdLoaderHelper;
import torritec.hseynylnxl7.vyvqkqdv6.veaycy7.SimpleFeedAdListener;
import vip.qqf.common.loader.QfqAdLoader;

/**
 * 模块的广告加载器，交给AdLoaderHelper
 */
public class ModuleAdLoader implements QfqAdLoader {

    @Override
    public void loadFeed(Activity activity, ViewGroup container, String adCode, QfqFeedCallback callback) {
        AdLoaderHelper.loadFeed(activity, container, adCode, new SimpleFeedAdListener() {
            @Override
            public void onAdShow() {
                callback.onAdShow();
            }

            @Override
            public void onError(int code, String msg) {
                // Runs the base listener's own error handling before reporting the code and
                // message to the module.
                super.onError(code, msg);
                callback.onAdError(code, msg);
            }
        });
    }

    @Override
    public void loadVideo(Activity activity, int videoType, String videoCode, QfqVideoCallback callback) {
        AdLoaderHelper.loadVideo(activity, videoType, videoCode, (success, msg) -> callback.onFinish(success));
    }

    @Override
    public void loadVideoWithDialog(Activity activity, int videoType, String videoCode, String prefix, int coin,
                                    String unit, QfqVideoCallback callback) {
        // prefix, coin and unit pass through unchanged; only the completion callback is adapted.
        AdLoaderHelper.loadVideoWithDialog(activity, videoType, videoCode, prefix, coin, unit,
                (success, msg) -> callback.onFinish(success));
    }
}
