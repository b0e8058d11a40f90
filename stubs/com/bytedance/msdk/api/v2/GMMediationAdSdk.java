// Stand-in for GroMore's GMMediationAdSdk (not served): the stand-in's settings are there at once, so a registered callback hears configLoad() right away.
package com.bytedance.msdk.api.v2;

public final class GMMediationAdSdk {

    private GMMediationAdSdk() {
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callback.configLoad();
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        // registerConfigCallback keeps no callback
    }
}
