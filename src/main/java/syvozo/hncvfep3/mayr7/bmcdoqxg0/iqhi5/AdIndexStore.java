package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdConfigResponse;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;

/**
 * Rolling indexes of the ad-position rules ("type"+adType over a priority order, "opr_"+channel+type over an id
 * list). They start again from 0 on a new day or when the downloaded rules change.
 */
public class AdIndexStore {

    private static SharedPreferences prefs() {
        return SdkCore.getInstance().getContext().getSharedPreferences("qfq_ad_index", Context.MODE_PRIVATE);
    }

    public static void checkAndUpdateAdIndexes(AdConfigResponse.AdConfigModel model) {
        Gson gson = new Gson();
        String sign = Md5Util.md5(gson.toJson(model.getPriority()) + gson.toJson(model.getPosition()) + gson.toJson(model.getPlatform()))
                + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        SharedPreferences prefs = prefs();
        if (!sign.equals(prefs.getString("sign", null))) {
            prefs.edit().clear().putString("sign", sign).apply();
        }
    }

    public static int readAdIndex(String key) {
        return prefs().getInt(key, 0);
    }

    public static void writeAdIndex(String key, int index) {
        prefs().edit().putInt(key, index).apply();
    }

    /** Whether a feed ad of the position has been asked to be cached (kept with the indexes, so until they reset). */
    public static boolean isCacheFeed(Context context, String code) {
        return prefs().getBoolean("cache_feed_" + code, false);
    }

    public static void cacheFeed(Context context, String code) {
        prefs().edit().putBoolean("cache_feed_" + code, true).apply();
    }

    public static boolean isCacheVideo(Context context, String code) {
        return prefs().getBoolean("cache_video_" + code, false);
    }

    public static void cacheVideo(Context context, String code) {
        prefs().edit().putBoolean("cache_video_" + code, true).apply();
    }
}
