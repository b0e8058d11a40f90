/*
 * Forwards each non-null battery or power-plug broadcast to QfqSystemManager.updateBatteryInfo,
 * which drives the battery manager's parse-and-merge step.
 */
package vip.qqf.system.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import vip.qqf.system.QfqSystemManager;

public class QfqBatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        QfqSystemManager.getInstance().updateBatteryInfo(intent);
    }
}
