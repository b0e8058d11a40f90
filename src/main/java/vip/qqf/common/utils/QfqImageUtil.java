/*
 * Static front end for the QfqImageLoader set by init. Each load and preload checks that a loader
 * exists, the target view or context is usable and any URL is non-empty, then delegates to the
 * loader; otherwise it does nothing. drawableToBase64 separately renders a drawable into an 82 by
 * 82 bitmap and returns it as a PNG data URI.
 */
package vip.qqf.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

import vip.qqf.common.loader.QfqImageLoader;

public class QfqImageUtil {
    /**
     * Null until init runs, and until then every load and preload is a no-op.
     */
    private static QfqImageLoader loader;

    public static void init(QfqImageLoader imageLoader) {
        loader = imageLoader;
    }

    /**
     * 加载图片
     */
    public static void load(ImageView imageView, int resId) {
        if (checkValid(imageView)) {
            loader.load(imageView, resId);
        }
    }

    /**
     * 加载图片
     */
    public static void load(ImageView imageView, Drawable res) {
        if (checkValid(imageView)) {
            loader.load(imageView, res);
        }
    }

    /**
     * 加载图片
     */
    public static void load(ImageView imageView, String url) {
        if (checkValid(imageView)) {
            if (TextUtils.isEmpty(url)) return;
            // Placeholder, error image and size are all passed as 0, which leaves their meaning to
            // the loader.
            loader.load(imageView, url, 0, 0, 0, 0);
        }
    }

    /**
     * 加载图片
     */
    public static void load(ImageView imageView, String url, int placeId, int errorId) {
        if (checkValid(imageView) && !TextUtils.isEmpty(url)) {
            loader.load(imageView, url, placeId, errorId, 0, 0);
        }
    }

    /**
     * 加载图片
     */
    public static void load(ImageView imageView, String url, int placeId, int errorId, int width, int height) {
        if (checkValid(imageView) && !TextUtils.isEmpty(url)) {
            loader.load(imageView, url, placeId, errorId, width, height);
        }
    }

    /**
     * 预加载图片
     */
    public static void preload(Context context, String url, int size) {
        if (checkValid(context) && !TextUtils.isEmpty(url)) {
            loader.preload(context, url, size);
        }
    }

    private static boolean checkValid(ImageView view) {
        return loader != null && isContextValid(view);
    }

    private static boolean checkValid(Context context) {
        return loader != null && isContextValid(context);
    }

    private static boolean isContextValid(ImageView view) {
        // A view whose Activity is finishing or destroyed is skipped, so nothing is loaded into a
        // screen that is being torn down.
        return view != null && isContextValid(view.getContext());
    }


    private static boolean isContextValid(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !(activity.isFinishing() || activity.isDestroyed());
        }
        // Non-Activity contexts, such as the application context, are always accepted.
        return true;
    }

    /**
     * 图片转base64
     */
    public static String drawableToBase64(Drawable drawable, boolean isRecycled) {
        //先将图片固定为82*82
        int width = 82;
        int height = 82;
        Bitmap bitmap = null;
        try {
            // Non-opaque drawables get ARGB_8888 to keep alpha; opaque ones use RGB_565, which
            // takes half the bytes per pixel.
            bitmap = Bitmap.createBitmap(width, height,
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // The drawable is stretched to the 82 by 82 bounds, whatever its own size.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT output contains line breaks, and they end up inside the returned data
        // URI.
        String imgBase64 = Base64.encodeToString(bmpToByteArray(bitmap, isRecycled), Base64.DEFAULT);
        return "data:image/png;base64," + imgBase64;
    }

    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // The bitmap is recycled only after compress has written its pixels to the stream. The
        // caller must not draw a recycled bitmap again.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
