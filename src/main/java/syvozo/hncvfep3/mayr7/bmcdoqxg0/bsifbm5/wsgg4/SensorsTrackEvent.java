/*
 * One analytics event to forward. sensorData is transient, so Gson and Java serialisation both
 * skip it and only eventName is serialised. The event data must travel through getSensorData.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.wsgg4;

import org.json.JSONObject;

/** One analytics event forwarded to the server (trackSensors). */
public class SensorsTrackEvent {
    private String eventName;
    /**
     * Transient: not part of the serialised form.
     */
    private transient JSONObject sensorData;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setSensorData(JSONObject sensorData) {
        this.sensorData = sensorData;
    }

    public JSONObject getSensorData() {
        return sensorData;
    }
}
