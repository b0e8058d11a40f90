/*
 * Callback that QfqBatteryManager invokes with the merged battery snapshot whenever a battery
 * broadcast changes it.
 */
package vip.qqf.system.battery;

public interface QfqBatteryChangeCallback {
    void onChange(QfqBatteryInfo qfqBatteryInfo);
}
