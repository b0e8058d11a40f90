/*
 * Holds the latest battery broadcast action, status code and charge fraction, with helpers that
 * classify them. Status starts UNKNOWN and percent starts at 1, so a new instance reads as
 * discharged and not low.
 */
package torritec.ypsxx8.agado7.iywvluy4;

import android.os.BatteryManager;

/**
 * 充电状态的COntainer
 */
public class ChargeStatus {

    private String action;

    private int status = BatteryManager.BATTERY_STATUS_UNKNOWN;

    // 当前电量
    private float percent = 1;

    /**
     * FULL and CHARGING count as not discharged; UNKNOWN and DISCHARGING count as discharged.
     */
    public boolean isDisCharged() {
        return !isCharging() && !isFull();
    }

    public boolean isCharging() {
        return status == BatteryManager.BATTERY_STATUS_CHARGING;
    }

    public boolean isLowBattery() {
        // Inclusive, so 0.2 counts as low.
        return percent <= 0.2f;
    }

    public boolean isFull() {
        return status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }
}
