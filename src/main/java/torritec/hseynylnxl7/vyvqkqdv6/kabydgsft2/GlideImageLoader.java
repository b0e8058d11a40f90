/*
 * Implements the module's image loader by handing each request to Glide, with a placeholder, an
 * error drawable and an optional fixed size.
 */
package torritec.hseynylnxl7.vyvqkqdv6.kabydgsft2;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import vip.qqf.common.loader.QfqImageLoader;

/**
 * 模块的图片加载器，交给Glide
 */
public class GlideImageLoader implements QfqImageLoader {

    @Override
    public void load(ImageView imageView, String url, int placeId, int errorId, int width, int height) {
        RequestOptions options = new RequestOptions().placeholder(placeId).error(errorId);
        // A size is forced only when both sides are positive. For example, width 200 and height 0
        // leaves the sizing to Glide.
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    /**
     * Fetches the image into Glide's cache at size by size pixels without showing it.
     */
    @Override
    public void preload(Context context, String url, int size) {
        Glide.with(context).load(url).preload(size, size);
    }
}
