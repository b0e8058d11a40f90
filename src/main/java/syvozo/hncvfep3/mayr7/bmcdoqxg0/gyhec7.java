package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import android.app.Application;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.rrlsyphsv2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.TopOnAdLoaderFactory;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.vir7.ksipomo8;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.vir7.wixsqjcnp2;

/** The SDK's static facade: start, permission check and its managers. */
public class gyhec7 {
    private static wixsqjcnp2 riskManager;
    private static mmg7 userManager;
    private static PodWidgetManager widgetManager;

    public static void init(Application application, klopxn6 config, boolean hasRequestPermission, jrfyh4 callback) {
        ywkady3.getInstance().init(application, config, hasRequestPermission, callback);
    }

    public static void reloadSdk(boolean hasRequestPermission, jrfyh4 callback) {
        ywkady3.getInstance().reloadSdk(hasRequestPermission, callback);
    }

    public static void checkPermissionRequestState(rrlsyphsv2 result) {
        ywkady3.getInstance().checkPermissionRequestState(result);
    }

    public static synchronized wixsqjcnp2 getRiskManager() {
        if (riskManager == null) {
            riskManager = new ksipomo8();
        }
        return riskManager;
    }

    public static synchronized mmg7 getUserManager() {
        if (userManager == null) {
            userManager = new mmg7();
        }
        return userManager;
    }

    public static xjf5 getAdManager() {
        return new TopOnAdLoaderFactory();
    }

    public static synchronized PodWidgetManager getWidgetManager() {
        if (widgetManager == null) {
            widgetManager = new PodWidgetManager();
        }
        return widgetManager;
    }
}
