/*
 * Builds an ongoing, low-importance notification builder on a single channel, and checks whether
 * the app may post notifications.
 */
package torritec.ypsxx8.agado7.ooifulgxe7;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import taurus.banana.charge.R;

/**
 * 通知工具
 */
public class NotificationUtil {
    private static final String CHANNEL_ID = "qfq_charge";

    public static NotificationCompat.Builder getBuilder(Context context) {
        String title = context.getString(R.string.app_name);
        // Channels exist only from Android O. Creating a channel with an existing id again is
        // allowed, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.qfq_lightning_white)
                .setContentTitle(title)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        // The launch intent is null when the package has no launcher activity; the notification
        // then has no tap action.
        if (launch != null) {
            // Newer Android versions require a PendingIntent to declare mutability, so
            // FLAG_IMMUTABLE is set.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        return builder;
    }

    public static boolean hasNotifyPermission(Context context) {
        // Reflects the app-level notification switch that the user can change in system settings.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
