/*
 * Opens the system live-wallpaper chooser from an activity through one shared instance. It then
 * sends a local WALLPAPER_OPEN_SUCCESS broadcast carrying the caller's type.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.wde5;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * 动态壁纸：打开系统动态壁纸选择页，打开成功后广播 WALLPAPER_OPEN_SUCCESS
 */
public class LiveWallpaperHelper {

    private static final LiveWallpaperHelper INSTANCE = new LiveWallpaperHelper();

    public static LiveWallpaperHelper getInstance() {
        return INSTANCE;
    }

    public void openLiveWallpaper(Activity activity, int type) {
        Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        // If no app handles the chooser intent, the method returns without starting anything or
        // broadcasting, so startActivity cannot fail for lack of a handler.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return;
        }
        activity.startActivity(intent);
        // Sent right after startActivity, before the user picks anything, so it marks that the
        // chooser opened. Only receivers registered with LocalBroadcastManager in this process get
        // it.
        LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(new Intent("WALLPAPER_OPEN_SUCCESS").putExtra("type", type));
    }
}
