/*
 * Downloads an image on a new thread for each call, decodes it and posts the bitmap back to the
 * main thread, because views may only be changed there.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/** Loads an image from a URL off the main thread into an ImageView. */
public class UrlImageLoader {

    public static void loadImage(Context context, final ImageView view, final String url) {
        // A null view, or a null or empty url, returns without starting a thread.
        if (view == null || url == null || url.isEmpty()) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes the stream even when decoding fails.
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream gives null for data that is not an image, and the view is then
                    // left unchanged. Network and decoding errors are dropped silently.
                    if (bitmap != null) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception ignored) {
                }
            }
        }).start();
    }
}
