package syvozo.hncvfep3.mayr7.bmcdoqxg0.vir7;

import android.content.Context;

/** Risk control: device risk check and report. */
public interface RiskManager {

    /** Answer of a user risk check: 0 unknown, 1 risky, 2 checked and not risky. */
    interface RiskCallback {
        void callback(int result);
    }

    void checkUserRisk(Context context, String appId);

    /**
     * Same check as the two-argument form, but the answer goes to callback as 0, 1 or 2, as
     * RiskCallback describes.
     */
    void checkUserRisk(Context context, String appId, RiskCallback callback);

    void reportRiskDevice(boolean isExitNow, String tag, String desc);

    void checkRiskDevice();

    boolean isRiskDeviceByCache();
}
