/*
 * Hands a drawable resource id or an image URL to QfqImageUtil.load for the given ImageView.
 */
package torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6;

import android.app.Activity;
import android.widget.ImageView;

import vip.qqf.common.utils.QfqImageUtil;

/**
 * 图片加载
 */
public class ImageLoadUtil {

    public static void loadImage(Activity activity, ImageView imageView, int resId) {
        QfqImageUtil.load(imageView, resId);
    }

    public static void loadImage(Activity activity, String url, ImageView imageView) {
        QfqImageUtil.load(imageView, url);
    }
}
