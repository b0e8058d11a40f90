/*
 * Judges device risk and stores the outcome in MMKV. checkUserRisk starts the SecurityDevice SDK,
 * waits 2s, then collects a device profile on a worker thread. It asks the server whether checking
 * applies and, if so, checks the device token, reporting 0, 1 or 2 to a RiskCallback.
 * checkRiskDevice waits 3s, needs a risk indicator in the ad config, and asks RiskDeviceCheck by
 * device key; a positive answer is stored as "is_risk_device" and rsuesicl9.open is called.
 * reportRiskDevice uploads device identifiers to RiskDeviceCollect until the server accepts them
 * once.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.vir7;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.RiskDeviceInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AppTemplateConfig;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdConfigResponse;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SimOperatorUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkCommonUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.Md5Util;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.AppSignatureUtil;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.qyersm7.SdkApiClient;

import com.snail.antifake.jni.EmulatorDetectUtil;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.lang.reflect.Field;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;
import net.security.device.api.SecurityToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 设备风险上报
 */
public class DeviceRiskManager implements RiskManager {
    /**
     * MMKV key that checkRiskByServer writes after a positive server check and that checkUserRisk
     * reads to skip repeated checks.
     */
    private static final String CHECK_KEY = "check_risk";
    /**
     * Bound to the main looper, so the 2s and 3s delayed steps run on the main thread.
     */
    private final Handler mHandler;

    public DeviceRiskManager() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void checkUserRisk(final Context context, String appId) {
        checkUserRisk(context, appId, new RiskCallback() {
            @Override
            public void callback(int result) {
                if (result == 1) {
                    rsuesicl9.open(context);
                }
            }
        });
    }

    @Override
    public void checkUserRisk(final Context context, final String appId, final RiskCallback callback) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            if (callback != null) {
                callback.callback(0);
            }
            return;
        }

        // A cached result of 1 skips SDK init and all network calls and reports 1 straight away.
        final int lastResult = MMKV.defaultMMKV().decodeInt(CHECK_KEY);
        if (lastResult == 1) {
            if (callback != null) {
                callback.callback(lastResult);
            }
            return;
        }

        // Only SDK init gets the application context; the delayed step below still uses the
        // caller's context for profiling.
        final Context applicationContext = context.getApplicationContext();

        SecurityDevice.getInstance().init(applicationContext, appId, new SecurityInitListener() {
            @Override
            public void onInitFinish(int errorCode) {
                // Only init code 10000 leads on to profiling; any other code reports 0.
                if (errorCode == 10000) {
                    // 增加延时，上报设备帧
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs 2000ms after a successful init on the main handler; the work
                            // then moves to a new thread.
                            onSdkInitSuccess(context, callback);
                        }
                    }, 2000L);
                } else {
                    if (callback != null) {
                        callback.callback(0);
                    }
                }
            }
        });
    }

    @Override
    public void reportRiskDevice(final boolean isExitNow, final String tag, final String desc) {
        // Once a report has succeeded, no more uploads happen; with isExitNow, rsuesicl9.open is
        // still called each time.
        boolean reported = MMKV.defaultMMKV().decodeBool("had_report_risk_device2", false);
        if (reported) {
            if (isExitNow) {
                rsuesicl9.open(SdkCore.getInstance().getContext(), false);
            }
            return;
        }

        final Context context = SdkCore.getInstance().getContext();
        JSONObject jsonObject = new JSONObject();
        try {
            // Null identifiers become "" so every key stays in the body, because putting null
            // would drop it.
            String androidId = SdkCommonUtil.getAndroidId(context);
            if (null == androidId) {
                androidId = "";
            }
            jsonObject.put("androidid", androidId);
            String oaid = SdkCore.getInstance().getOaid();
            if (oaid == null) {
                oaid = "";
            }
            jsonObject.put("oaid", oaid);

            String mac = SdkCommonUtil.getMac(context);
            if (null == mac) {
                mac = "";
            }
            jsonObject.put("mac", mac);
            jsonObject.put("model", Build.MODEL);
            jsonObject.put("manufacturer", Build.MANUFACTURER);
            String fingerPrint = Build.FINGERPRINT;
            if (fingerPrint == null) {
                fingerPrint = "";
            }
            jsonObject.put("fingerprint", fingerPrint);

            // The key comes from MMKV once it has been computed, so it may rest on older
            // identifiers than those read above.
            String deviceKey = this.getDeviceKey(androidId, mac, oaid, Build.FINGERPRINT);
            jsonObject.put("device_key", deviceKey);
            jsonObject.put("tag", tag);
            jsonObject.put("desc", desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A null base uses the default server; send also adds appId, channel, deviceId and token
        // to this object.
        SdkApiClient.getInstance().postAppCompatDataWithPath(null, "RiskDeviceCollect", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getInt throws when "status" is missing or not numeric, which leads to the
                    // "[2]" warning; only status 0 counts as accepted.
                    int status = response.getInt("status");
                    if (status == 0) {
                        // The flag is written only on acceptance, so a failed upload is tried
                        // again on the next call.
                        MMKV.defaultMMKV().encode("had_report_risk_device2", true);
                        if (isExitNow) {
                            rsuesicl9.open(SdkCore.getInstance().getContext(), false);
                        }
                    } else {
                        // 上传错误信息
                        uploadWarningMessage("上报接口请求失败[1]:" + response, tag, desc);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    uploadWarningMessage("上报接口请求失败[2]:" + e.getMessage(), tag, desc);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport and HTTP errors give "[3]", non-zero status gives "[1]" and an
                // unreadable reply gives "[2]", so the log shows which step failed.
                uploadWarningMessage("上报接口请求失败[3]:" + error.getMessage(), tag, desc);
            }
        });
    }

    /**
     * 上传错误信息
     */
    private void uploadWarningMessage(String message, String tag, String desc) {
        // Fire-and-forget log with no listeners; if a put throws, the fields set so far are still
        // sent from the catch branch.
        JSONObject object = new JSONObject();

        try {
            object.put("message", message);
            object.put("reason", tag);
            object.put("desc", desc);
        } catch (Exception ex) {
            SdkApiClient.getInstance().uploadLog("InsertTrackDB", object, null, null);
            return;
        }

        SdkApiClient.getInstance().uploadLog("InsertTrackDB", object, null, null);
    }

    @Override
    public void checkRiskDevice() {
        //延迟上报
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppTemplateConfig.RiskIndicator indicator = getRiskIndicator();
                // No ad config, no template or no risk indicator means nothing is checked.
                if (indicator == null) {
                    return;
                }
                // A cached positive ends here; isRiskDeviceByCache has already called
                // rsuesicl9.open in that case.
                if (isRiskDeviceByCache()) {
                    return;
                }

                final Context context = SdkCore.getInstance().getContext();
                String androidId = SdkCommonUtil.getAndroidId(context);
                if (androidId == null) {
                    androidId = "";
                }
                String mac = SdkCommonUtil.getMac(context);
                if (mac == null) {
                    mac = "";
                }

                String oaid = SdkCore.getInstance().getOaid();
                if (null == oaid) {
                    oaid = "";
                }

                String fingerPrint = Build.FINGERPRINT;
                if (fingerPrint == null) {
                    fingerPrint = "";
                }
                // The same cached key as in reportRiskDevice, so both requests name the device the
                // same way.
                String deviceKey = getDeviceKey(androidId, mac, oaid, fingerPrint);
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("device_key", deviceKey);
                    // Sent as a GET, so device_key, exitNow and the identity fields end up in the
                    // query string.
                    jsonObject.put("exitNow", indicator.isShowExitNow());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                SdkApiClient.getInstance().getAppCompatDataWithPath(null, "RiskDeviceCheck", jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Only model.hasRisk == true acts; a missing model, false or a network
                        // error leave the stored flag untouched.
                        JSONObject model = response.optJSONObject("model");
                        if (model != null) {
                            boolean risk = model.optBoolean("hasRisk");
                            if (risk) {
                                // Stored so that later checks decide from the cache without the
                                // network.
                                MMKV.defaultMMKV().encode("is_risk_device", true);
                                rsuesicl9.open(SdkCore.getInstance().getContext(), false);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
            }
        }, 3000L);
    }

    @Override
    public boolean isRiskDeviceByCache() {
        boolean risk = MMKV.defaultMMKV().decodeBool("is_risk_device", false);
        if (risk) {
            rsuesicl9.open(SdkCore.getInstance().getContext(), false);
            return true;
        }
        return false;
    }

    /**
     * Returns null when the ad config, its template or the template's indicator is missing.
     */
    private AppTemplateConfig.RiskIndicator getRiskIndicator() {

        AdConfigResponse.AdConfigModel config = SdkCore.getInstance().getAdConfig();
        if (config == null) {

            return null;
        }

        AppTemplateConfig templateModel = config.getTemplate();
        AppTemplateConfig.RiskIndicator indicator = null;
        if (templateModel != null) {
            indicator = templateModel.getRiskIndicator();
        }
        return indicator;
    }

    /**
     * First use stores the key under "risk_device_key", and later calls return it even if the
     * inputs change. With OAID "abc" the key is md5("abc"). With an empty or zero-filled OAID it
     * is md5(androidId + fingerPrint + mac).
     */
    private String getDeviceKey(String androidId, String mac, String oaid, String fingerPrint) {
        String deviceKey = MMKV.defaultMMKV().decodeString("risk_device_key");
        if (!TextUtils.isEmpty(deviceKey)) {
            return deviceKey;
        }
        if (TextUtils.isEmpty(oaid) || "00000000-0000-0000-0000-000000000000".equals(oaid)) {
            deviceKey = Md5Util.md5(androidId + fingerPrint + mac);
            MMKV.defaultMMKV().encode("risk_device_key", deviceKey);
        } else {
            deviceKey = Md5Util.md5(oaid);
            MMKV.defaultMMKV().encode("risk_device_key", deviceKey);
        }

        return deviceKey;
    }

    /**
     * A new thread is used because getDeviceInfo does file, package-manager and reflection work;
     * the request itself is asynchronous.
     */
    private void onSdkInitSuccess(final Context context, final RiskCallback callback) {
        //获取设备码，上报后台，根据后台是否实行风险控制进行风险，判断
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                RiskDeviceInfo deviceInfo = getDeviceInfo(context);
                SdkApiClient.getInstance().needCheckRisk(deviceInfo, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONObject jsonObject = response.optJSONObject("model");
                        // If the server does not ask for checking, or the reply has no model, the
                        // result is 0.
                        if (jsonObject != null && jsonObject.optBoolean("isImplement")) {
                            // checkTime caps the number of server checks; -1 or absent means no
                            // cap, and checkCount then stays -1, so nothing is counted. With
                            // checkTime 3 and a stored count of 3, the result is 0; with a count
                            // of 2, checking goes ahead and stores 3 on a valid reply.
                            int checkTime = jsonObject.optInt("checkTime", -1);
                            int checkCount = -1;
                            if (checkTime > -1) {
                                checkCount = MMKV.defaultMMKV().decodeInt("checkTime", 0);
                                if (checkCount >= checkTime) {
                                    if (callback != null) callback.callback(0);
                                    return;
                                }
                            }
                            checkRiskByServer(callback, checkCount);

                        } else {
                            if (callback != null) {
                                callback.callback(0);
                            }
                        }

                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callback != null) {
                            callback.callback(0);
                        }
                    }
                });
            }
        });

        thread.start();
    }

    private void checkRiskByServer(final RiskCallback callback, final int checkCount) {
        // Reads the token from the SDK that checkUserRisk initialized earlier.
        SecurityToken token = SecurityDevice.getInstance().getDeviceToken();
        SdkApiClient.getInstance().checkRisk(token, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A reply counts only with status 0 and a model; anything else, like a network
                // error, reports 0.
                int status = response.optInt("status");
                if (status == 0) {
                    JSONObject jsonObject = response.optJSONObject("model");
                    if (jsonObject != null) {
                        if (checkCount > -1) {
                            // The counter grows only on a valid model reply, never on errors or
                            // bad status.
                            MMKV.defaultMMKV().encode("checkTime", checkCount + 1);
                        }
                        if (jsonObject.optBoolean("isImplement")) {
                            if (callback != null) {
                                callback.callback(1);
                            }
                            // The cache is written after the callback runs, so a callback that
                            // reads CHECK_KEY still sees the old value.
                            MMKV.defaultMMKV().encode(CHECK_KEY, true);
                        } else {
                            if (callback != null) {
                                callback.callback(2);
                            }
                        }
                        return;
                    }
                }
                if (callback != null) {
                    callback.callback(0);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.callback(0);
                }
            }
        });
    }

    /**
     * 获取信息
     */
    public RiskDeviceInfo getDeviceInfo(Context context) {
        // Each probe catches its own errors and falls back to false or null, so one failed probe
        // does not stop the rest; it runs on the caller's thread.
        RiskDeviceInfo deviceInfo = new RiskDeviceInfo();
        String md5 = AppSignatureUtil.getSignatureString(context, "MD5");
        deviceInfo.setMd5(md5);

        String operator = SimOperatorUtil.getOperator(context);
        deviceInfo.setOpt(operator);

        deviceInfo.setOsVersion(Build.VERSION.SDK_INT);
        deviceInfo.setHook(findHookStack());
        deviceInfo.setRoot(isRoot());
        deviceInfo.setCharging(isCharging(context));
        deviceInfo.setUsbDebug(isUsbDebug(context));
        deviceInfo.setWifi(isConnectedWifi(context));
        deviceInfo.setVpn(isVpn());
        deviceInfo.setSimulator(isEmulator(context));
        deviceInfo.setAccessibility(isAccessibilityEnabled(context));
        // Null if the accessibility lookup failed; otherwise an empty or filled list.
        List<RiskDeviceInfo.AccessibilityInfo> listInfo = getAccessibilityServices(context);

        deviceInfo.setAccessibilityServices(listInfo);
        // Sets the Xposed fields only when the Xposed helper class can be loaded.
        loadXposedInfo(deviceInfo);
        return deviceInfo;
    }

    private boolean isCharging(Context context) {
        boolean flag = false;

        try {
            // Registering a null receiver returns the sticky battery intent without registering
            // anything.
            Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent != null) {
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // 0 means on battery; a missing extra gives the default -1, which also counts as
                // charging.
                flag = plugged != 0;
            }

        } catch (Throwable error) {

        }
        return flag;
    }

    private boolean isUsbDebug(Context context) {
        boolean usbDebug;
        try {
            // A missing setting reads as 0, so it counts as off.
            final int adbEnable = Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
            usbDebug = adbEnable > 0;
        } catch (Throwable error) {
            usbDebug = false;
        }
        return usbDebug;

    }

    private boolean isConnectedWifi(Context context) {
        boolean flag = false;
        try {
            ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
            // With no active network the result is null; the exception that follows is caught, and
            // the result is false.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                flag = true;
            }
        } catch (Throwable e) {

        }
        return flag;

    }

    private boolean isRoot() {
        try {

            String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/"};
            for (String path : paths) {
                // Root is reported when an executable "su" exists in any of the listed
                // directories.
                if (new File(path + "su").exists() && new File(path + "su").canExecute()) {

                    return true;
                }
            }
        } catch (Throwable e) {

        }
        return false;
    }

    private boolean isVpn() {
        try {
            Enumeration<NetworkInterface> nifs = NetworkInterface.getNetworkInterfaces();
            while (nifs.hasMoreElements()) {
                NetworkInterface nif = nifs.nextElement();
                // 判断网络接口是否开启，有些设备上第一个网络接口是  lo
                // 跳过地址数为 0 的接口
                if (nif.isUp() && nif.getInterfaceAddresses().size() != 0) {
                    // Only interfaces named exactly tun0 or ppp0 count as VPN.
                    if ("tun0".equals(nif.getName()) || "ppp0".equals(nif.getName())) {

                        return true;

                    }
                }
            }

        } catch (Throwable e) {

        }
        return false;
    }

    private boolean isAccessibilityEnabled(Context context) {
        boolean accessibilityEnabled = false;
        try {
            AccessibilityManager manager = context.getSystemService(AccessibilityManager.class);
            // True when any accessibility service is enabled.
            accessibilityEnabled = manager.isEnabled();
        } catch (Throwable e) {

        }
        return accessibilityEnabled;
    }

    /**
     * Lists installed non-system accessibility services, each marked enabled if its id is in the
     * enabled list. Any failure returns null for the whole list. For an id "com.x/.Svc" the
     * package is "com.x" and the service ".Svc"; an id without "/" makes substring throw, so the
     * result is null.
     */
    public static List<RiskDeviceInfo.AccessibilityInfo> getAccessibilityServices(Context context) {
        List<RiskDeviceInfo.AccessibilityInfo> list = null;
        try {
            AccessibilityManager manager = context.getSystemService(AccessibilityManager.class);
            // FEEDBACK_ALL_MASK returns enabled services of every feedback type, so no enabled
            // service is missed when matching ids.
            List<AccessibilityServiceInfo> enabledServiceInfos = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            List<AccessibilityServiceInfo> installService = manager.getInstalledAccessibilityServiceList();
            list = new ArrayList<>();
            for (AccessibilityServiceInfo service : installService) {
                String id = service.getId();
                int index = id.indexOf("/");
                String packageName = id.substring(0, index);
                // Packages that cannot be found are not treated as system apps, so they stay in
                // the list.
                if (isSystemApp(context, packageName)) {
                    continue;
                }
                RiskDeviceInfo.AccessibilityInfo info = new RiskDeviceInfo.AccessibilityInfo();
                info.setPackageName(packageName);
                info.setServiceName(id.substring(index + 1));
                info.setDesc(service.getDescription());
                info.setAppName(getAppName(context, packageName));
                boolean open = false;
                for (AccessibilityServiceInfo serviceInfo : enabledServiceInfos) {
                    // Matched by full id, so two services of one package are told apart.
                    if (TextUtils.equals(serviceInfo.getId(), service.getId())) {
                        open = true;
                        break;
                    }
                }
                info.setEnabled(open);
                list.add(info);
            }
        } catch (Throwable ex) {
            return null;
        }

        return list;
    }

    private static String getAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            // Null when the package cannot be resolved or has no label.
            ApplicationInfo info = packageManager.getPackageInfo(packageName, 0).applicationInfo;
            return info.loadLabel(packageManager).toString();

        } catch (Throwable th) {

        }


        return null;
    }


    private static boolean isSystemApp(Context context, String packageName) {
        boolean flag = false;
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            boolean isSysApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
            boolean isSysUpd = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
            // Both preinstalled system apps and updated system apps are skipped.
            if (isSysApp || isSysUpd) {
                flag = true;
            }

        } catch (Throwable th) {

        }
        return flag;
    }

    private static boolean isEmulator(final Context context) {
        try {

            // Any throwable from the native detector is treated as "not an emulator".
            return EmulatorDetectUtil.isEmulator(context);

        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * 判断是否安装了Xposed框架
     */
    private static void loadXposedInfo(RiskDeviceInfo info) {
        if (info == null) {

            return;
        }
        try {
            ClassLoader loader = ClassLoader.getSystemClassLoader();

            // Looked up through the system class loader; a missing class throws, and the info
            // keeps its defaults.
            Class clazz = loader.loadClass("de.robv.android.xposed.XposedHelpers");
            Object xposedHelpers = clazz.newInstance();
            // Set only after newInstance succeeds; if it throws, the flag is never set.
            info.setRunInXposed(true);
            List<String> xposedClass = new ArrayList<>();
            loadXposedInfo(xposedHelpers, "fieldCache", xposedClass);
            loadXposedInfo(xposedHelpers, "methodCache", xposedClass);
            loadXposedInfo(xposedHelpers, "constructorCache", xposedClass);
            // xposedInfo is set only when at least one class name passes the filters.
            if (!xposedClass.isEmpty()) {
                info.setXposedInfo(xposedClass);
            }
        } catch (Throwable ex) {


        }

    }

    /**
     * Reads the named private static-cache field by reflection and adds its HashMap keys to
     * xposedClass. Other types, or an empty map, add nothing. A key that is not a String throws
     * inside the loop, which ends this field early but keeps the names added so far.
     */
    private static void loadXposedInfo(Object xposedHelpers, String fieldName, List<String> xposedClass) {
        try {
            // 读取缓存字段
            Field cacheField = xposedHelpers.getClass().getDeclaredField(fieldName);
            cacheField.setAccessible(true);
            Object cache = cacheField.get(xposedHelpers);
            Set set = null;
            if (cache instanceof HashMap) {
                HashMap hashMap = (HashMap) cache;
                set = hashMap.keySet();
            }
            if (set == null) {

                return;
            }
            if (set.isEmpty()) {
                return;
            }
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                Object key = iterator.next();
                if (key == null) {
                    continue;
                }
                //过滤支持包及系统包名
                if (((String) key).length() <= 0) {
                    continue;
                }
                if (((String) key).toLowerCase().startsWith("android.support")) {
                    continue;
                }
                if (((String) key).toLowerCase().startsWith("javax.")) {
                    continue;
                }
                if (((String) key).toLowerCase().startsWith("android.webkit")) {
                    continue;
                }
                if (((String) key).toLowerCase().startsWith("java.util")) {
                    continue;
                }
                if (((String) key).toLowerCase().startsWith("android.widget")) {
                    continue;
                }
                if (((String) key).toLowerCase().startsWith("sun.")) {
                    continue;
                }
                xposedClass.add((String) key);
            }
        } catch (Throwable t) {


        }
    }

    /**
     * Throws and catches its own exception to read the current stack. It returns true on a second
     * ZygoteInit frame, a Substrate "MS$2.invoked" frame, or an XposedBridge "main" or
     * "handleHookedMethod" frame.
     */
    private static boolean findHookStack() {
        try {
            throw new Exception("findhook");
        } catch (Exception e) {
            StackTraceElement[] elements = e.getStackTrace();
            int zCount = 0;
            for (StackTraceElement stackTraceElement : elements) {
                // ++zCount runs only when the class name matches, so it counts ZygoteInit frames;
                // the second one returns true.
                if (stackTraceElement.getClassName().equals("com.android.internal.os.ZygoteInit")
                        && ++zCount == 2) {

                    return true;
                }
                if (stackTraceElement.getClassName().equals("com.saurik.substrate.MS$2")
                        && stackTraceElement.getMethodName().equals("invoked")) {

                    return true;
                }
                if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && stackTraceElement.getMethodName().equals("main")) {

                    return true;
                }
                if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge")
                        && stackTraceElement.getMethodName().equals("handleHookedMethod")) {

                    return true;
                }
            }

        }

        return false;
    }
}
