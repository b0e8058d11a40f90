/*
 * Builds one analytics event: create an instance with an event name, chain params calls to fill a
 * JSON object, then call send. send hands the name and JSON to the loader set once through init,
 * and every instance shares that loader.
 */
package vip.qqf.common;

import org.json.JSONException;
import org.json.JSONObject;

import vip.qqf.common.loader.QfqStatisticsLoader;

/**
 * 统计
 */
public class QfqStatistics {

    private final String key;
    private JSONObject json;
    private static QfqStatisticsLoader sLoader;

    public static void init(QfqStatisticsLoader loader) {
        sLoader = loader;
    }

    public QfqStatistics(String key) {
        this.key = key;
    }

    public static QfqStatistics create(String key) {
        return new QfqStatistics(key);
    }

    public QfqStatistics params(String key, Object obj) {
        if (json == null) {
            json = new JSONObject();
        }
        try {
            json.put(key, obj);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public void send() {
        if (sLoader != null) {
            // If params was never called, json is still null and is passed on as null. If init
            // never ran, send does nothing.
            sLoader.send(key, json);
        }
    }
}
