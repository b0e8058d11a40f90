/*
 * Writes the current ad config to logcat, one line per platform entry and one per position, so it
 * can be compared against what was expected.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.awuvc4;

import android.util.Log;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdConfigResponse;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;

/** Logs the downloaded ad config (platform ids and positions) for checking it. */
public class AdConfigCheckLog {
    private static final String TAG = "QfqAdConfigCheck";

    public static void printCheckLog() {
        AdConfigResponse.AdConfigModel config = SdkCore.getInstance().getAdConfig();
        // A warning is logged and nothing else when no ad config has been loaded yet.
        if (config == null) {
            Log.w(TAG, "no ad config");
            return;
        }
        // Each list is checked for null on its own, so a config holding only platforms or only
        // positions still logs the part it has.
        if (config.getPlatform() != null) {
            for (AdConfigResponse.PlatformBean platform : config.getPlatform()) {
                Log.i(TAG, "platform " + platform.getChannel() + " id=" + platform.getId());
            }
        }
        if (config.getPosition() != null) {
            for (AdConfigResponse.PositionBean position : config.getPosition()) {
                Log.i(TAG, "position " + position.getCode() + " type=" + position.getType() + " " + position.getDesc());
            }
        }
    }
}
