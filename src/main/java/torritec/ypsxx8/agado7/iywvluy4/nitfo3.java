/*
 * A foreground service that posts ChargeManager's notification when it starts. After that, once a
 * second on the main thread, it adds coins while charging and posts the notification again. The
 * tick reschedules itself, and onDestroy removes it, which ends the loop.
 */
package torritec.ypsxx8.agado7.iywvluy4;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * 充电前台服务: 常驻充电通知, 充电时每秒累加收益并刷新通知文案
 */
public class nitfo3 extends Service {
    /**
     * startForeground and every later notify use this id, so each tick replaces the foreground
     * notification in place instead of adding a new one.
     */
    static final int NOTIFICATION_ID = 1001;
    static final long TICK_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ChargeManager manager = ChargeManager.getInstance();
            if (manager.isCharging()) {
                // increaseCoins is called at most once per tick, and only while charging.
                manager.increaseCoins();
            }
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nm.notify(NOTIFICATION_ID, manager.getChargeNotificationBuilder().build());
            // Posting itself again from inside the runnable is what keeps the loop going.
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NOTIFICATION_ID, ChargeManager.getInstance().getChargeNotificationBuilder().build());
        handler.postDelayed(tick, TICK_MILLIS);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed. Nothing is read
        // from the intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind. The service only runs as a started service.
        return null;
    }
}
