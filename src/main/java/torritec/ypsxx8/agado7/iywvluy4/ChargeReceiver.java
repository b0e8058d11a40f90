/*
 * Fans out battery and power broadcasts to callbacks registered under string keys.
 * registerChargeReceiver registers a receiver for battery-changed, power-connected and
 * power-disconnected actions. Every broadcast it receives is passed to each registered callback in
 * insertion order.
 */
package torritec.ypsxx8.agado7.iywvluy4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 充电广播: 插拔电源与电量变化, 分发给按key注册的回调
 */
public class ChargeReceiver extends BroadcastReceiver {

    public interface ChargeCallback {
        void onReceive(Intent intent);
    }

    /**
     * Registering an existing key replaces its callback but keeps its original position, because
     * LinkedHashMap keeps first insertion order.
     */
    private static final Map<String, ChargeCallback> CALLBACKS = new LinkedHashMap<>();
    private static ChargeReceiver receiver;
    private static Context registeredOn;

    public static void registerChargeCallback(String key, ChargeCallback callback) {
        CALLBACKS.put(key, callback);
    }

    public static void unregisterChargeCallback(String key) {
        CALLBACKS.remove(key);
    }

    public static void registerChargeReceiver(Context context) {
        // A repeat call with the same context returns early, so that context never gets a second
        // registration.
        if (context == registeredOn) {
            return;
        }
        registeredOn = context;
        receiver = new ChargeReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Iterates over a snapshot copy, so a callback that registers or unregisters during
        // dispatch cannot cause a ConcurrentModificationException.
        for (ChargeCallback callback : new ArrayList<>(CALLBACKS.values())) {
            callback.onReceive(intent);
        }
    }
}
