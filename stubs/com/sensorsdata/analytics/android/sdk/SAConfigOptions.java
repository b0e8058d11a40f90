// Stands in for the Sensors Analytics SDK's SAConfigOptions (SDK not served): start-up settings, which the stand-in does not need.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    public SAConfigOptions(String serverUrl) {
    }

    public void setAutoTrackEventType(int eventType) {
    }

    public void enableLog(boolean enable) {
    }

    public void enableJavaScriptBridge(boolean enable) {
    }

    public void enableTrackAppCrash() {
    }
}
