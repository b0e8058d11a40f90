/*
 * Exercises QfqSystemManager against Robolectric shadows. It covers the three power modes, which
 * only write system settings when the write-settings app op allows it, and sleep mode, which also
 * needs do-not-disturb access. It checks that settings pages open for a result in the caller's
 * task, and that phone info is read from DHCP, Wi-Fi, memory and StatFs. It also checks battery
 * broadcasts through registered callbacks. All tests share the singleton manager.
 */
package vip.qqf.system;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import vip.qqf.system.battery.QfqBatteryChangeCallback;

@RunWith(RobolectricTestRunner.class)
public class QfqSystemManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final QfqSystemManager manager = QfqSystemManager.getInstance();

    /**
     * Sets the WRITE_SETTINGS app op for this app's uid and package, which is what the
     * write-settings permission check reads; MODE_ERRORED denies it.
     */
    private void setCanWrite(boolean canWrite) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), canWrite ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * A default of -1 tells an unset setting apart from a real 0.
     */
    private int system(String name) {
        return Settings.System.getInt(app.getContentResolver(), name, -1);
    }

    @Test
    public void powerModesWriteSettingsOnlyWhenAllowed() {
        ContentResolver resolver = app.getContentResolver();
        // The timeout is seeded with 30000 so that any write made while permission is denied would
        // show up.
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        setCanWrite(false);
        manager.openSmartMode(app);
        manager.openSuperPowerSavingMode(app);
        // With permission denied, neither mode may change anything.
        assertEquals(30000, system(Settings.System.SCREEN_OFF_TIMEOUT));

        setCanWrite(true);
        manager.openSmartMode(app);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, system(Settings.System.SCREEN_BRIGHTNESS_MODE));
        // Smart mode sets automatic brightness, a 60000 ms screen timeout and turns haptic
        // feedback off.
        assertEquals(60000, system(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(0, system(Settings.System.HAPTIC_FEEDBACK_ENABLED));

        manager.openSuperPowerSavingMode(app);
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, system(Settings.System.SCREEN_BRIGHTNESS_MODE));
        // Super power-saving switches to manual brightness at 50.
        assertEquals(50, system(Settings.System.SCREEN_BRIGHTNESS));

        // 睡眠模式还要勿扰权限
        AudioManager audio = app.getSystemService(AudioManager.class);
        // The system stream starts at 5, so reading 0 afterwards proves sleep mode muted it.
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, 5, 0);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(false);
        manager.openSleepMode(app);
        // Without policy access, sleep mode is a no-op: brightness stays at the 50 from the
        // previous step.
        assertEquals(50, system(Settings.System.SCREEN_BRIGHTNESS));
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        manager.openSleepMode(app);
        // With access, sleep mode lowers brightness to 25 and mutes the system stream.
        assertEquals(25, system(Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));
    }

    @Test
    public void settingsPagesOpenForResultInTheCallersTask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The distinct request codes 7 and 8 show that each caller's code is passed through
        // unchanged.
        manager.openWriteSettings(activity, 7);
        ShadowActivity.IntentForResult writeSettings = shadowOf(activity).getNextStartedActivityForResult();
        manager.openNotificationPolicyAccess(activity, 8);
        ShadowActivity.IntentForResult policyAccess = shadowOf(activity).getNextStartedActivityForResult();

        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, writeSettings.intent.getAction());
        assertEquals(7, writeSettings.requestCode);
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, policyAccess.intent.getAction());
        assertEquals(8, policyAccess.requestCode);
        // 带新任务标志启动时，系统会立刻回一个取消结果，不等用户返回
        assertEquals(0, writeSettings.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(0, policyAccess.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void phoneInfoReadsNetworkMemoryAndStorage() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // The shifts give 4 GiB total and 1 GiB available, which must come back unchanged in
        // PhoneInfo.
        memoryInfo.totalMem = 4L << 30;
        memoryInfo.availMem = 1L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x6401A8C0; // 192.168.1.100，低位在前
        dhcp.gateway = 0x0101A8C0;
        dhcp.netmask = 0x00FFFFFF;
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        // The SSID is stored with quotes, as Android reports it; getPhoneInfo must strip them to
        // give HomeNet.
        shadowOf(wifiInfo).setSSID("\"HomeNet\"");
        shadowOf(wifi).setConnectionInfo(wifiInfo);

        // The figures are 1000 blocks in total, 400 free and 300 available; the expected ROM
        // values use the total and available counts, not the free count.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 300);

        PhoneInfo info = manager.getPhoneInfo(app);
        assertEquals("HomeNet", info.wifiName);
        assertEquals("192.168.1.100", info.ipAddress);
        assertEquals("192.168.1.1", info.gateway);
        assertEquals("255.255.255.0", info.netMask);
        assertEquals(4L << 30, info.totalRamMem);
        assertEquals(1L << 30, info.availRamMem);
        assertEquals(1000L * ShadowStatFs.BLOCK_SIZE, info.totalRomMem);
        assertEquals(300L * ShadowStatFs.BLOCK_SIZE, info.availRomMem);
    }

    @Test
    public void batteryBroadcastReachesRegisteredCallbacks() {
        List<String> received = new ArrayList<>();
        // Null infos are skipped, so only real updates are recorded.
        QfqBatteryChangeCallback callback = info -> {
            if (info != null) {
                received.add(info.getPercent() + "/" + info.getHealth() + "/" + info.getTemperature());
            }
        };
        // 清单中的 InitializationProvider 启动 QfqSystemInitializer，由它注册电池广播接收器
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Registering a callback may record data before the test broadcast, so the list is cleared
        // to keep only what the broadcast delivers.
        manager.registerBatteryCallback(callback);
        received.clear();
        // Level 42 out of scale 100 gives a percent of 42.0; temperature 415 is expected back
        // unchanged.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 415));
        // Broadcasts are dispatched on the main looper, so it must be idled before anything is
        // received.
        shadowOf(Looper.getMainLooper()).idle();
        manager.unregisterBatteryCallback(callback);
        // After unregistering, this level-10 broadcast must not reach the callback; the final list
        // holds a single entry.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("42.0/" + BatteryManager.BATTERY_HEALTH_OVERHEAT + "/415"), received);
    }
}
