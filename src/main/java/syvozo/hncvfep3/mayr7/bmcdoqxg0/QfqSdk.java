/*
 * Static entry point. init, reloadSdk and the permission check pass straight on to the SdkCore
 * singleton. The risk, user and widget managers are created on first request and reused after
 * that.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import android.app.Application;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.PermissionCheckCallback;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.TopOnAdLoaderFactory;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.vir7.DeviceRiskManager;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.vir7.RiskManager;

/** The SDK's static facade: start, permission check and its managers. */
public class QfqSdk {
    /**
     * Lazy singletons. Their getters are static synchronized, so they lock on the class and two
     * threads never build two instances.
     */
    private static RiskManager riskManager;
    private static SdkUserManager userManager;
    private static PodWidgetManager widgetManager;

    public static void init(Application application, SdkAppConfig config, boolean hasRequestPermission, QfqInitCallback callback) {
        SdkCore.getInstance().init(application, config, hasRequestPermission, callback);
    }

    public static void reloadSdk(boolean hasRequestPermission, QfqInitCallback callback) {
        SdkCore.getInstance().reloadSdk(hasRequestPermission, callback);
    }

    public static void checkPermissionRequestState(PermissionCheckCallback result) {
        SdkCore.getInstance().checkPermissionRequestState(result);
    }

    public static synchronized RiskManager getRiskManager() {
        if (riskManager == null) {
            riskManager = new DeviceRiskManager();
        }
        return riskManager;
    }

    public static synchronized SdkUserManager getUserManager() {
        if (userManager == null) {
            userManager = new SdkUserManager();
        }
        return userManager;
    }

    /**
     * Unlike the other getters, this makes a new factory on every call and caches nothing.
     */
    public static AdManager getAdManager() {
        return new TopOnAdLoaderFactory();
    }

    public static synchronized PodWidgetManager getWidgetManager() {
        if (widgetManager == null) {
            widgetManager = new PodWidgetManager();
        }
        return widgetManager;
    }
}
