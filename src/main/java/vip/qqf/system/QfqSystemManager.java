/*
 * Process-wide entry point of the module, held as a lazily created singleton. The initializer
 * calls init first to keep the application context and start battery tracking, and later supplies
 * the ad and network loaders that the success screen reads. The class applies power-saving system
 * settings after checking permissions and opens the settings pages where those permissions are
 * granted. It also launches the boost and junk activities with their Intent extras and caches a
 * PhoneInfo snapshot. Battery and junk work is forwarded to QfqBatteryManager and QfqJunkManager,
 * with junk scans and cleans sharing one cached thread pool.
 */
package vip.qqf.system;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import vip.qqf.common.loader.QfqAdLoader;
import vip.qqf.common.loader.QfqNetworkLoader;
import vip.qqf.system.battery.QfqBatteryChangeCallback;
import vip.qqf.system.battery.QfqBatteryInfo;
import vip.qqf.system.battery.QfqBatteryManager;
import vip.qqf.system.boost.activity.QfqScanRamActivity;
import vip.qqf.system.junk.QfqCleanJunkFilesCallback;
import vip.qqf.system.junk.QfqJunkManager;
import vip.qqf.system.junk.QfqScanJunkFilesCallback;
import vip.qqf.system.junk.activity.QfqJunkActivity;

/**
 * @文件名: QfqSystemManager
 */
public class QfqSystemManager {

    /**
     * A Handler built without a Looper binds to the thread that constructs the singleton, so the
     * first getInstance call must happen on the main thread for runOnUiThread to post there.
     */
    private final Handler mainHandler = new Handler();
    private Context appContext;
    private QfqAdLoader adLoader;
    private QfqNetworkLoader networkLoader;
    /**
     * Created on first use by executorService.
     */
    private ExecutorService executor;
    /**
     * First snapshot built by getPhoneInfo, returned on every later call.
     */
    private PhoneInfo phoneInfo;
    private final QfqBatteryManager batteryManager = new QfqBatteryManager();
    private final QfqJunkManager junkManager = new QfqJunkManager();

    public static QfqSystemManager getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily and
     * JVM class initialization makes that happen once.
     */
    private static class Singleton {
        private static final QfqSystemManager INSTANCE = new QfqSystemManager();
    }

    private QfqSystemManager() {
    }

    public void init(Context context) {
        if (context == null) return;

        // Only the application context is kept, so a passed Activity is not held by this
        // singleton.
        appContext = context.getApplicationContext();
        batteryManager.init(appContext);
    }

    /**
     * 主线程执行
     */
    public void runOnUiThread(Runnable run) {
        if (run == null) return;
        mainHandler.post(run);
    }

    /**
     * 线程池
     */
    public ExecutorService executorService() {
        // Cached pool threads are started on demand and reused across repeated scans and cleans.
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }


    /**
     * Passes -1 so brightness switches to automatic; the other listed steps come from the shared
     * settings routine, without muting.
     */
    public void openSmartMode(Context context) {
        //1、自动适应亮度
        //2、闲置1分钟后自动锁屏
        //3、关闭蓝牙
        //4、关闭触控震动
        applyPowerSavingSettings(context, -1, false, false);
    }

    /**
     * Writes 25 as the SCREEN_BRIGHTNESS value and is the only mode that mutes, which also
     * requires Do Not Disturb access.
     */
    public void openSleepMode(Context context) {
        //1、固定亮度为25
        //2、闲置1分钟后自动锁屏
        //3、关闭蓝牙
        //4、关闭触控震动
        //5、系统音量静音
        applyPowerSavingSettings(context, 25, true, false);
    }

    /**
     * Same as sleep mode but writes brightness value 50 and does not mute.
     */
    public void openSuperPowerSavingMode(Context context) {
        //1、固定亮度为50
        //2、闲置1分钟后自动锁屏
        //3、关闭蓝牙
        //4、关闭触控震动
        applyPowerSavingSettings(context, 50, false, false);
    }

    /**
     * 修改系统设置
     */
    private void applyPowerSavingSettings(Context context, int brightnessPercent, boolean mute, boolean disableWifi) {
        // Any failed check, including missing Do Not Disturb access when muting, returns before a
        // setting is changed, and callers get no result telling them so.
        if (context == null) return;
        //检查权限
        if (!hasWriteSettingsPermission(context)) return;

        //检查勿扰模式开关
        if (mute && !hasNotificationPolicyAccessPermission(context)) return;

        ContentResolver contentResolver = context.getContentResolver();

        // -1 marks automatic mode; any other value first switches to manual and is then written
        // unchanged, so 25 stores 25 on the system brightness scale.
        if (brightnessPercent == -1) {
            //自动调节亮度
            modifySystemSettings(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        } else {
            //设置手动模式
            modifySystemSettings(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            //设置指定亮度
            modifySystemSettings(contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightnessPercent);
        }

        //闲置1分钟后自动锁屏
        if (contentResolver != null) {
            // 60 * 1000 = 60000 ms, the one-minute idle timeout.
            Settings.System.putInt(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 60 * 1000);
        }

        //关闭蓝牙
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Devices without Bluetooth return a null adapter and skip this step.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.disable();
        }

        //关闭触控震动
        modifySystemSettings(contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);

        //静音
        if (mute) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Only the system stream is set to 0, and flags of 0 show no volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, 0, 0);
            }
        }

        //关闭wifi
        if (disableWifi) {
            // All three mode methods pass false for disableWifi, so none of them reach this
            // branch.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                wifiManager.setWifiEnabled(false);
            }
        }
    }

    /**
     * 修改指定的系统设置
     */
    private void modifySystemSettings(ContentResolver contentResolver, String settingName, int value) {
        // Skipping on a null resolver spares the callers their own checks.
        if (contentResolver == null) return;
        Settings.System.putInt(contentResolver, settingName, value);
    }

    /**
     * 判断是否有修改系统设置权限
     */
    public boolean hasWriteSettingsPermission(Context context) {
        if (context == null) return false;
        // Below API 23 this permission is granted at install time, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(context);
        } else {
            return true;
        }
    }

    /**
     * 打开修改系统设置页面
     */
    public void openWriteSettings(Activity activity, int requestCode) {
        if (activity == null) return;
        // Below API 23 nothing opens, matching hasWriteSettingsPermission returning true there;
        // the outcome arrives in the Activity's onActivityResult with requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 检查勿扰模式权限
     */
    public boolean hasNotificationPolicyAccessPermission(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Below API 24 access is reported as granted without asking the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return manager.isNotificationPolicyAccessGranted();
        } else {
            return true;
        }
    }

    /**
     * 打开勿扰模式设置页面
     */
    public void openNotificationPolicyAccess(Activity activity, int requestCode) {
        if (activity == null) return;
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 使用统计权限
     */
    public boolean hasUsageStatsPermission(Context context) {
        if (context == null) return false;
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts as granted; MODE_DEFAULT, which defers to the runtime
        // permission, is reported as not granted.
        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * 打开使用统计页面
     */
    public void openUsageAccessSettings(Activity activity, int requestCode) {
        if (activity == null) return;
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // If no activity handles the action, the exception is swallowed and nothing opens.
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
        }
    }

    /**
     * 加速
     */
    public void speedUp(Context context, String feedCode, int videoType, String videoCode) {
        // Delegates with a reward of 0 coins.
        speedUp(context,feedCode,videoType,videoCode,0);
    }

    public void speedUp(Context context, String feedCode, int videoType, String videoCode,int rewardCoin) {
        if (context == null) return;
        Intent intent = new Intent(context, QfqScanRamActivity.class);
        intent.putExtra(QfqSystem.Intent.FEED_CODE, feedCode);
        intent.putExtra(QfqSystem.Intent.VIDEO_CODE, videoCode);
        intent.putExtra(QfqSystem.Intent.VIDEO_TYPE, videoType);
        intent.putExtra(QfqSystem.Intent.REWARD_COIN, rewardCoin);
        // A non-Activity context needs NEW_TASK for startActivity to succeed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 获取手机信息
     */
    public PhoneInfo getPhoneInfo(Context context) {
        // The first call builds the snapshot and later calls return it unchanged, ignoring their
        // context; a first call with a null context caches an instance without Wi-Fi or RAM data.
        if (phoneInfo == null) {
            phoneInfo = new PhoneInfo(context);
        }
        return phoneInfo;
    }

    /**
     * 注册电量监听回调
     *
     * @param changeCallback 电池电量改变时回调
     */
    public synchronized void registerBatteryCallback(QfqBatteryChangeCallback changeCallback) {
        if (changeCallback == null) return;
        // The new callback is invoked right away with the current info instead of waiting for the
        // next battery change; synchronized keeps register and unregister from touching the list
        // at once.
        batteryManager.mCallbackList.add(changeCallback);
        changeCallback.onChange(getCurBatteryInfo());
    }

    /**
     * 取消电量监听回调
     */
    public synchronized void unregisterBatteryCallback(QfqBatteryChangeCallback changeCallback) {
        if (changeCallback == null) return;
        batteryManager.mCallbackList.remove(changeCallback);
    }

    /**
     * 获取当前电量信息
     */
    public QfqBatteryInfo getCurBatteryInfo() {
        return batteryManager.getBatteryInfo();
    }

    /**
     * 更新电量信息
     */
    public void updateBatteryInfo(Intent batteryStatusIntent) {
        batteryManager.updateBatteryInfo(batteryStatusIntent);
    }

    /**
     * 垃圾清理
     */
    public void slimming(Context context, String feedCode, int videoType, String videoCode, int rewardCoin) {
        if (context == null) return;
        // Same extras as speedUp but opens the junk cleaning screen, and there is no overload that
        // defaults rewardCoin.
        Intent intent = new Intent(context, QfqJunkActivity.class);
        intent.putExtra(QfqSystem.Intent.FEED_CODE, feedCode);
        intent.putExtra(QfqSystem.Intent.VIDEO_CODE, videoCode);
        intent.putExtra(QfqSystem.Intent.VIDEO_TYPE, videoType);
        intent.putExtra(QfqSystem.Intent.REWARD_COIN, rewardCoin);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 扫描垃圾文件
     */
    public void scanJunkFile(Context context, QfqScanJunkFilesCallback scanCallback) {
        // Scanning and cleaning both run on the shared pool from executorService.
        junkManager.scanJunkFile(context, executorService(), scanCallback);
    }

    /**
     * 清理缓存文件
     */
    public void cleanJunkFile(List<String> list, QfqCleanJunkFilesCallback cleanCallback) {
        junkManager.cleanJunkFile(list, executorService(), cleanCallback);
    }

    public QfqJunkManager getJunkManager() {
        return junkManager;
    }

    /**
     * Null until the SDK reports success with the app open, so readers must check.
     */
    public QfqAdLoader getAdLoader() {
        return adLoader;
    }

    public void setAdLoader(QfqAdLoader adLoader) {
        this.adLoader = adLoader;
    }

    /**
     * Null until SDK initialization succeeds.
     */
    public QfqNetworkLoader getNetworkLoader() {
        return networkLoader;
    }

    public void setNetworkLoader(QfqNetworkLoader networkLoader) {
        this.networkLoader = networkLoader;
    }
}
