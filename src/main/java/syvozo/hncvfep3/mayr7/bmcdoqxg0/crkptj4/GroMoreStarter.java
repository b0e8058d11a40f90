package syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/**
 * GroMore (csj_un) start. The GroMore stand-in holds its settings from the start, so starting it is nothing
 * more than its config being there; callers hear that through {@link GMMediationAdSdk#registerConfigCallback}.
 */
public class GroMoreStarter {

    /**
     * This ignores all of its arguments. initAdSdk registers its config callback before calling
     * it.
     */
    public static void init(Context context, String appName, String appId, boolean debug) {
    }
}
