/*
 * Tracks the device battery by registering QfqBatteryReceiver for battery and power-plug
 * broadcasts and turning each Intent into a QfqBatteryInfo. updateBatteryInfo parses the Intent,
 * merges it into the one stored snapshot, fills capacity and estimated current from the hidden
 * PowerProfile class through reflection, then notifies every registered callback. init must run
 * first, since it obtains BatteryManager and PowerProfile and delivers the first sticky battery
 * Intent. When a broadcast changes nothing, the stored snapshot is kept and no callback fires.
 */
package vip.qqf.system.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QfqBatteryManager {
    private static final String TAG = "QfqBatteryManager";

    //电量变化回调
    public final List<QfqBatteryChangeCallback> mCallbackList = new ArrayList<>();

    //用于监听获取电池变化的Intent所需要的名称的类
    private final IntentFilter filter = new IntentFilter();

    //用于获取可以读取系统电池状态名称列表的类
    private BatteryManager batteryManager;

    //用于获取电池功耗字段的类
    private Object powerProfile;
    //用于获取电池功耗方法的Method对象
    private Method getAveragePowerMethod;
    //电池变化广播接收
    private QfqBatteryReceiver batteryReceiver;
    //电池信息对象
    private QfqBatteryInfo mBatteryInfo;

    /**
     * The filter gets its actions before init registers it, so the receiver sees plug, unplug and
     * battery-level broadcasts.
     */
    public QfqBatteryManager() {
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
    }

    /**
     * A null context leaves every field unset; later updates then skip capacity, current and
     * charge counter, which all need the objects obtained here.
     */
    public void init(Context context) {
        if (context == null) {
            return;
        }
        batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        try {
            // PowerProfile is not public API, so any reflection failure is swallowed and both
            // fields may stay null; getAveragePower and getBatteryCapacity then return 0.
            Class<?> cls = Class.forName("com.android.internal.os.PowerProfile");
            Constructor<?> constructor = cls.getConstructor(Context.class);
            powerProfile = constructor.newInstance(context.getApplicationContext());
            getAveragePowerMethod = cls.getMethod("getAveragePower", String.class);
        } catch (Exception e) {
            //ignore ...
        }
        if (batteryReceiver == null) {
            batteryReceiver = new QfqBatteryReceiver();
        }
        try {
            // ACTION_BATTERY_CHANGED is sticky, so registerReceiver returns the latest battery
            // Intent and the snapshot is filled at once instead of waiting for the next broadcast.
            Intent intent = context.getApplicationContext().registerReceiver(batteryReceiver, filter);
            updateBatteryInfo(intent);
        } catch (Exception e) {
            Log.e(TAG, "注册电池广播失败:" + e.getMessage());
        }
    }

    /**
     * 更新电池信息
     */
    public void updateBatteryInfo(Intent intent) {
        // Callbacks run on the thread that called this method, which for the receiver is the
        // thread onReceive runs on.
        QfqBatteryInfo current = parseIntent(intent);
        QfqBatteryInfo newBatteryInfo = mergeBatteryInfo(current, mBatteryInfo);
        if (newBatteryInfo == null) {
            return;
        }
        // mBatteryInfo is stored before initBatteryInfo mutates that same object, so callbacks and
        // getBatteryInfo see the filled-in capacity and current.
        mBatteryInfo = newBatteryInfo;
        initBatteryInfo(newBatteryInfo);
        // Iteration is guarded by the list's own monitor, so code adding or removing callbacks
        // must synchronize on mCallbackList as well.
        synchronized (mCallbackList) {
            for (QfqBatteryChangeCallback callback : mCallbackList) {
                callback.onChange(mBatteryInfo);
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initBatteryInfo(QfqBatteryInfo info) {
        if (info == null) {
            return;
        }
        // Recomputes only while capacity or current is unset or zero, so the reflection cost is
        // paid on the first snapshot and whenever mergeBatteryInfo resets current.
        if (info.getCapacity() <= 0 || info.getElectric() <= 0.0) {
            info.setCapacity(getBatteryCapacity());
            double cpuPower = getCpuPower();
            double screenPower = getAveragePower("screen.on");
            double wifiPower = getAveragePower("wifi.on");
            double bluetoothPower = getAveragePower("bluetooth.on");
            // The sum of the four component averages is cut to whole units before storing, e.g.
            // 180.6 + 220.3 + 3.2 + 0.4 = 404.5 becomes 404.0.
            info.setElectric((int) (cpuPower + screenPower + wifiPower + bluetoothPower));
        }
    }

    /**
     * 获取Cpu的平均功耗
     */
    private double getCpuPower() {
        // Tries the direct "cpu.active" key first; a result of exactly 0.0 triggers the fallback
        // search of the internal power map.
        double cpuActive = getAveragePower("cpu.active");
        if (cpuActive != 0.0) {
            return cpuActive;
        }
        if (powerProfile == null) {
            return 0.0;
        }
        String cpuActiveStr = "";
        // 反射获取到PowerProfile定义的map
        Class cls = powerProfile.getClass();
        Map powerMap = getPowerMap(powerProfile, cls);
        if (powerMap == null) {
            return 0.0;
        }
        // Takes the first key that starts with "cpu.active" in the map's iteration order, so with
        // several such keys the chosen one depends on the map.
        for (Object entry : powerMap.keySet()) {
            if (((String) entry).startsWith("cpu.active")) {
                cpuActiveStr = (String) entry;
                break;
            }
        }
        // cpuActive 为0的情况一般都是用如下方法去获取的
        if (!TextUtils.isEmpty(cpuActiveStr)) {
            // The value is read as an array and only its first entry is used as the CPU figure.
            Double[] values = (Double[]) powerMap.get(cpuActiveStr);
            if (values != null) {
                return values[0];
            }
        }
        return 0.0;
    }

    /**
     * 获取power_profile
     */
    private Map getPowerMap(Object profile, Class cls) {
        Field f = null;
        try {
            // Tries sPowerMap and then sPowerArrayMap, returning null when neither field exists or
            // cannot be read.
            f = cls.getDeclaredField("sPowerMap");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (f == null) {
            try {
                f = cls.getDeclaredField("sPowerArrayMap");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        if (f == null) {
            return null;
        }
        f.setAccessible(true);
        try {
            return (Map) f.get(profile);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    public QfqBatteryInfo getBatteryInfo() {
        return mBatteryInfo;
    }

    /**
     * 获取相关设备的默认功耗
     */
    private double getAveragePower(String type) {
        // Returns 0.0 when init could not create PowerProfile or when the call throws, so callers
        // sum missing components as zero.
        if (powerProfile != null && getAveragePowerMethod != null) {
            try {
                return (double) getAveragePowerMethod.invoke(powerProfile, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return 0.0;
    }

    /**
     * 获取电池具体信息并更新old中的数据
     */
    private QfqBatteryInfo mergeBatteryInfo(QfqBatteryInfo current, QfqBatteryInfo old) {
        // A null Intent yields a null current and so no update; with no stored snapshot yet, the
        // parsed one is used unchanged.
        if (current == null) {
            return null;
        }
        if (old == null) {
            return current;
        }

        // Changed fields are copied into old in place, so old stays the single object shared with
        // callbacks.
        boolean isChange = false;

        if (old.getStatus() != current.getStatus()) {
            old.setStatus(current.getStatus());
            isChange = true;
        }

        // Plug and unplug Intents carry only a status, so for them only the status is merged and
        // the other fields keep their last battery-broadcast values.
        if (current.getStatus() != QfqBatteryInfo.BATTERY_STATUS_POWER_CONNECTED
                && current.getStatus() != QfqBatteryInfo.BATTERY_STATUS_POWER_DISCONNECTED) {
            if (null != batteryManager) {
                // Reads the charge counter from BatteryManager at merge time, since the broadcast
                // itself does not carry it.
                current.setRealCapacity(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER));
            }

            if (old.getHealth() != current.getHealth()) {
                old.setHealth(current.getHealth());
                isChange = true;
            }
            if (old.getTemperature() != current.getTemperature()) {
                old.setTemperature(current.getTemperature());
                isChange = true;
            }
            if (old.getVoltage() != current.getVoltage()) {
                old.setVoltage(current.getVoltage());
                isChange = true;
            }
            String technology = current.getTechnology();
            if (!TextUtils.isEmpty(technology) && !technology.equals(old.getTechnology())) {
                old.setTechnology(technology);
                isChange = true;
            }
            if (old.getPercent() != current.getPercent()) {
                old.setPercent(current.getPercent());
                isChange = true;
            }
            if (current.getRealCapacity() != old.getRealCapacity()) {
                old.setRealCapacity(current.getRealCapacity());
                isChange = true;
            }

            double electric = old.getElectric();
            // Old status was already copied from current above, so only the ±10% band decides
            // here: with an old value of 200 an update happens below 180 or above 220. parseIntent
            // never sets current, so it is 0 and any positive old value is reset to 0, which makes
            // initBatteryInfo recompute it.
            if (current.getStatus() != old.getStatus() || current.getElectric() < (electric * 0.9) || current.getElectric() > (electric * 1.1)) {
                old.setElectric(current.getElectric());
                isChange = true;
            }
        }

        // Null tells updateBatteryInfo to skip storing and notifying.
        return isChange ? old : null;
    }

    /**
     * 从Intent解析电池相关信息
     */
    private QfqBatteryInfo parseIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        QfqBatteryInfo batteryInfo = new QfqBatteryInfo();
        String action = intent.getAction();
        // Plug events are tagged with the custom status codes and return early with every other
        // field at its default.
        if (Intent.ACTION_POWER_CONNECTED.equals(action)) {//充电
            batteryInfo.setStatus(QfqBatteryInfo.BATTERY_STATUS_POWER_CONNECTED);
            return batteryInfo;
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {//放电
            batteryInfo.setStatus(QfqBatteryInfo.BATTERY_STATUS_POWER_DISCONNECTED);
            return batteryInfo;
        } else {
            // Missing extras fall back to -1 or BATTERY_HEALTH_UNKNOWN rather than failing.
            batteryInfo.setStatus(intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1));
            batteryInfo.setHealth(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN));
            batteryInfo.setTemperature(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1));
            batteryInfo.setVoltage(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1));
            // Level is divided by scale as a float before scaling to percent, e.g. level 45 of
            // scale 100 gives 45.0 rather than integer 0.
            batteryInfo.setPercent((float) intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1) * 100);
            batteryInfo.setTechnology(intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
        }
        return batteryInfo;
    }

    /**
     * 获取电池容量
     *
     * @return 电池容量大小(mAh)
     */
    private int getBatteryCapacity() {
        if (powerProfile == null) {
            return 0;
        }
        double batteryCapacity = 0.0;
        try {
            // Capacity comes from PowerProfile in mAh and is truncated to int; any reflection
            // failure leaves it 0.
            Method method = powerProfile.getClass().getMethod("getBatteryCapacity");
            batteryCapacity = (double) method.invoke(powerProfile);
        } catch (Exception e) {
            //ignore ...
        }
        return (int) batteryCapacity;
    }

}
