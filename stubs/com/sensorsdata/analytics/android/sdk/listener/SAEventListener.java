// Stands in for the Sensors Analytics SDK's SAEventListener (SDK not served): told of tracked events and identity changes.
package com.sensorsdata.analytics.android.sdk.listener;

import org.json.JSONObject;

public interface SAEventListener {
    void trackEvent(JSONObject eventInfo);

    void login();

    void logout();

    void identify();

    void resetAnonymousId();
}
