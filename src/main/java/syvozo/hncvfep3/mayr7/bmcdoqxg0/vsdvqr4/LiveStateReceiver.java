/*
 * Relays a periodic live-state beat as a broadcast that only this app receives. While the static
 * openTrackLiveState flag is on, each beat is recorded as an appLiveState tracking event with an
 * empty JSON payload. register must have run before sendBroadcast, or nobody hears the beat.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.vsdvqr4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import org.json.JSONObject;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.SensorsTracker;

/** Live-state beat: the 30-minute poll broadcasts it; while {@link #openTrackLiveState} is on, each beat is tracked. */
public class LiveStateReceiver extends BroadcastReceiver {
    /**
     * Read on every received beat, so changing it takes effect from the next broadcast without
     * registering again.
     */
    public static boolean openTrackLiveState;
    /**
     * Non-null once registered, which turns any later register call into a no-op.
     */
    private static LiveStateReceiver receiver;

    /**
     * For a package com.example the action is com.example.QFQ_LIVE_STATE. register and
     * sendBroadcast must derive it the same way.
     */
    private static String action(Context context) {
        return context.getPackageName() + ".QFQ_LIVE_STATE";
    }

    /**
     * Synchronized so two threads passing the null check together cannot register two receivers.
     * The receiver is registered on the application context.
     */
    public static synchronized void register(Context context) {
        if (receiver != null) {
            return;
        }
        receiver = new LiveStateReceiver();
        IntentFilter filter = new IntentFilter(action(context));
        // On API 33 and later the export flag is given, and RECEIVER_NOT_EXPORTED keeps the beat
        // limited to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            context.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    public static void sendBroadcast(Context context) {
        // setPackage limits delivery to this app's own receivers.
        context.sendBroadcast(new Intent(action(context)).setPackage(context.getPackageName()));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (openTrackLiveState) {
            SensorsTracker.track("appLiveState", new JSONObject());
        }
    }
}
