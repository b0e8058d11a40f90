/*
 * Mutable battery snapshot that QfqBatteryManager fills from battery broadcasts, merges into its
 * stored copy and hands to callbacks. It keeps raw Android units (tenths of a degree, millivolts,
 * BatteryManager codes) and formats them into display strings. The getHealthStr,
 * getTemperatureStr, getVoltageStr, getCapacityStr and getElectricStr methods only read the
 * fields, so they reflect whatever the manager last merged in.
 */
package vip.qqf.system.battery;

import android.os.BatteryManager;

import java.util.Locale;

public class QfqBatteryInfo {
    /**
     * 自定义这两个状态表示充电状态。
     */
    public static int BATTERY_STATUS_POWER_CONNECTED = 6;//接通电源
    /**
     * Values 6 and 7 sit above the BatteryManager status codes 1 to 5, so a power-plug event
     * stored in status cannot be mistaken for a charging state reported by the system.
     */
    public static int BATTERY_STATUS_POWER_DISCONNECTED = 7;//断开电源

    private int health = BatteryManager.BATTERY_HEALTH_GOOD;
    /**
     * Tenths of a degree Celsius, so this default shows as 27.5℃.
     */
    private int temperature = 275;
    /**
     * Millivolts, so this default shows as 4.24v.
     */
    private int voltage = 4236;
    private int status = BatteryManager.BATTERY_STATUS_UNKNOWN;
    private String technology = "Li-ion";
    private float percent = 1f;
    /**
     * Stays -1 until QfqBatteryManager.initBatteryInfo replaces any value of 0 or less with the
     * PowerProfile capacity.
     */
    private int capacity = -1;
    private int realCapacity;
    private double electric;

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTechnology() {
        return technology;
    }

    public void setTechnology(String technology) {
        this.technology = technology;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    /**
     * Only the five listed codes get their own text; every other code, including
     * BATTERY_HEALTH_GOOD and BATTERY_HEALTH_UNKNOWN, is shown as healthy.
     */
    public String getHealthStr() {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return "过热";
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return "没电";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return "电压过高";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return "未知错误";
            case BatteryManager.BATTERY_HEALTH_COLD:
                return "温度过低";
            default:
                return "健康";
        }
    }

    public String getTemperatureStr() {
        // Divides by 10 to turn tenths into degrees, e.g. 312 becomes "31.2℃".
        return String.format(Locale.getDefault(), "%.1f℃", (temperature / 10f));
    }

    public String getVoltageStr() {
        // Divides by 1000 to turn millivolts into volts with two decimals, e.g. 3850 becomes
        // "3.85v".
        return String.format(Locale.getDefault(), "%.2fv", (voltage / 1000f));
    }

    public String getCapacityStr() {
        return String.format(Locale.getDefault(), "%dmAh", capacity);
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getRealCapacity() {
        return realCapacity;
    }

    public void setRealCapacity(int realCapacity) {
        this.realCapacity = realCapacity;
    }

    public String getElectricStr() {
        // Electric holds the summed PowerProfile averages from initBatteryInfo, printed with one
        // decimal.
        return String.format(Locale.getDefault(), "%.1fmA", electric);
    }

    public double getElectric() {
        return electric;
    }

    public void setElectric(double electric) {
        this.electric = electric;
    }
}
