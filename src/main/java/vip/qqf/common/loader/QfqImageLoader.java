/*
 * Contract for an image loader: implementers supply URL loading, with placeholder, error image and
 * target size, and preloading. The two overloads for local images come with default bodies.
 */
package vip.qqf.common.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 图片加载器
 */
public interface QfqImageLoader {

    /**
     * 加载图片
     */
    void load(ImageView imageView, String url, int placeId, int errorId, int width, int height);

    /**
     * 设置图片内容
     */
    default void load(ImageView imageView, int resId) {
        // A null view or a resId of 0 is a no-op, so the view keeps its current image.
        if (imageView != null) {
            if (resId != 0) {
                imageView.setImageResource(resId);
            }
        }
    }

    /**
     * 设置图片内容
     */
    default void load(ImageView imageView, Drawable drawable) {
        // A null drawable likewise leaves the current image in place rather than clearing it.
        if (imageView != null) {
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
            }
        }
    }

    /**
     * 预加载
     */
    void preload(Context context, String url, int size);
}
