// Stands in for the Sensors Analytics SDK's SensorsDataAPI (SDK not served): keeps the distinct id and super properties,
// hands tracked events to the event listeners, sends nothing and does no auto-tracking.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAPI {

    private static SensorsDataAPI sInstance;

    private final List<SAEventListener> listeners = new ArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private String distinctId;

    /**
     * Options are ignored; tracked events only reach the listeners and are never uploaded, as the
     * SDK does.
     */
    public static synchronized void startWithConfigOptions(Context context, SAConfigOptions options) {
        sharedInstance();
    }

    public static synchronized SensorsDataAPI sharedInstance() {
        if (sInstance == null) {
            sInstance = new SensorsDataAPI();
        }
        return sInstance;
    }

    public void addEventListener(SAEventListener listener) {
        listeners.add(listener);
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
        for (SAEventListener listener : listeners) {
            listener.identify();
        }
    }

    /**
     * Null until identify() is called; the SDK instead gives an anonymous id.
     */
    public String getDistinctId() {
        return distinctId;
    }

    public void registerSuperProperties(JSONObject properties) {
        copy(properties, superProperties);
    }

    public void trackAppInstall(JSONObject properties) {
        track("$AppInstall", properties);
    }

    /**
     * Does nothing here; the SDK sets profile properties.
     */
    public void profileSetOnce(JSONObject properties) {
    }

    private void track(String event, JSONObject properties) {
        JSONObject eventInfo = new JSONObject();
        JSONObject all = new JSONObject();
        copy(superProperties, all);
        copy(properties, all);
        try {
            eventInfo.put("event", event);
            eventInfo.put("distinct_id", distinctId);
            eventInfo.put("properties", all);
        } catch (JSONException ignored) {
        }
        for (SAEventListener listener : listeners) {
            listener.trackEvent(eventInfo);
        }
    }

    private static void copy(JSONObject from, JSONObject to) {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * The auto-track methods below are empty, so nothing is tracked automatically.
     */
    public void trackFragmentAppViewScreen() {
    }

    public void enableAutoTrackFragment(Class<?> fragment) {
    }

    public void ignoreAutoTrackFragment(Class<?> fragment) {
    }

    public void ignoreAutoTrackFragments(List<Class<?>> fragmentList) {
    }

    public void resumeIgnoredAutoTrackFragment(Class<?> fragment) {
    }

    public void resumeIgnoredAutoTrackFragments(List<Class<?>> fragmentList) {
    }

    public void ignoreAutoTrackActivity(Class<?> activity) {
    }

    public void ignoreAutoTrackActivities(List<Class<?>> activitiesList) {
    }

    public void ignoreView(View view) {
    }

    public void ignoreViewType(Class viewType) {
    }
}
