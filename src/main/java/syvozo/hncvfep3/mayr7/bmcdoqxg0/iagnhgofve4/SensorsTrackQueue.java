/*
 * Holds analytics events until the Sensors distinct id is non-empty. Events are appended under the
 * class lock. syncDistinctIdAndFillUpTrackInfo sets the flag, copies and clears the queue under
 * the lock, and tracks each copied event outside it in the order it was added.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.SensorsTracker;

/** Analytics events that wait until the Sensors distinct id is known, then go out in order. */
public class SensorsTrackQueue {
    /**
     * Set to true once a distinct id was found. It is exposed through getHasSyncDisId.
     */
    private static final AtomicBoolean hasSyncDisId = new AtomicBoolean(false);
    private static final List<Object[]> waitingList = new ArrayList<>();

    public static AtomicBoolean getHasSyncDisId() {
        return hasSyncDisId;
    }

    public static synchronized void addToWaitingTrackList(String eventName, JSONObject properties) {
        waitingList.add(new Object[]{eventName, properties});
    }

    public static void syncDistinctIdAndFillUpTrackInfo() {
        if (TextUtils.isEmpty(SensorsDataAPI.sharedInstance().getDistinctId())) {
            // Without a distinct id, nothing is sent, the flag is left unchanged and the queue
            // keeps its events.
            return;
        }
        hasSyncDisId.set(true);
        List<Object[]> events;
        synchronized (SensorsTrackQueue.class) {
            // Copying under the lock lets tracking run without holding it, so other threads can
            // keep queueing meanwhile.
            events = new ArrayList<>(waitingList);
            waitingList.clear();
        }
        for (Object[] event : events) {
            SensorsTracker.track((String) event[0], (JSONObject) event[1], true);
        }
    }
}
