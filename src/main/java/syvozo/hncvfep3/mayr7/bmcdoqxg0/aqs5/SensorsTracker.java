/*
 * Wraps the SensorsDataAPI analytics library. initSensorSdk starts it on the main thread,
 * identifies the user, registers super properties and turns on fragment screen tracking. The
 * caller's callback runs when the library reports identify, or at once when there is no device id.
 * Custom events go through track, which either uploads them straight away through SdkApiClient or
 * parks them in SensorsTrackQueue until a distinct id exists and has been synced. The other
 * methods pass auto-track filters through to the library or build device profile, install and
 * UTC+8 time values.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.wsgg4.SensorsTrackEvent;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.SensorsTrackQueue;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkModuleHelper;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkStringUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkCommonUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.PermissionUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkScreenUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.qyersm7.SdkApiClient;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {

    private static SimpleDateFormat df;
    private static final String QFQ_ACTIVE_TIME = "QFQ_ACTIVE_TIME";
    /**
     * Bound to the main looper, so runOnMainThread can hand work to the main thread from any other
     * thread.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    public interface SensorsLoginCallback {
        void identify();
    }

    public static final String SA_SERVER_URL_TEST = "https://collect.analytics.example/sa?project=default";

    public static final String SA_SERVER_URL = "https://collect.analytics.example/sa?project=production";

    /**
     * All the work is wrapped in runOnMainThread. Called on the main thread it runs inline; called
     * elsewhere it is posted and this method returns before the SDK has started.
     */
    public static void initSensorSdk(Application application, final boolean isDebug, String qfqId, final SensorsLoginCallback callback) {
        runOnMainThread(
            new Runnable() {
                @Override
                public void run() {
                    //注意：测试项目确定信息收集成功后，请使用正式项目的地址。
                    final String serverUrl = isDebug ? SA_SERVER_URL_TEST : SA_SERVER_URL;
                    SAConfigOptions options = new SAConfigOptions(serverUrl);
                    // 开启全部 AutoTrack 事件类型
                    options.setAutoTrackEventType(15);
                    options.enableLog(isDebug);
                    options.enableJavaScriptBridge(true);
                    options.enableTrackAppCrash();
                    // The SDK must be started here, before sharedInstance is read on the next line
                    // and used by every other method in this class.
                    SensorsDataAPI.startWithConfigOptions( application, options);
                    SensorsDataAPI sensors = SensorsDataAPI.sharedInstance();
                    String deviceId = SdkCore.getInstance().getUniqueId();
                    // With no device id, identify, the super properties and fragment view tracking
                    // are all skipped, but the callback still fires so the caller's setup can go
                    // on.
                    if (TextUtils.isEmpty(deviceId)) {
                        //无法获取设备标识：不做 identify，直接继续初始化
                        notifyIdentify(callback);
                        return;
                    }
                    // The listener is added before identify below so that its identify hook is in
                    // place when the library reports the identify. That hook is what forwards to
                    // the caller's callback.
                    sensors.addEventListener(new SAEventListener() {
                        @Override
                        public void trackEvent(JSONObject eventInfo) {
                        }

                        @Override
                        public void login() {
                        }

                        @Override
                        public void logout() {
                        }

                        @Override
                        public void identify() {
                            notifyIdentify(callback);
                        }

                        @Override
                        public void resetAnonymousId() {
                        }
                    });
                    // The distinct id is the caller's id and the device id joined by an
                    // underscore. For example, qfqId "a" and deviceId "b" give "a_b". A null qfqId
                    // turns into the text "null".
                    sensors.identify(qfqId + "_" + deviceId);
                    registerSuperProperties();
                    trackFragmentAppViewScreen();
                }
            });
    }

    public static void initSensorSdk(Application application, SAConfigOptions options) {
    }

    /**
     * identify 完成后在主线程回调
     */
    private static void notifyIdentify(final SensorsLoginCallback callback) {
        // The callback always runs on the main thread, even when the library reports identify from
        // another thread. A null callback is ignored.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.identify();
                }
            }
        });
    }

    /**
     * Super properties are attached by the library to every later event. qfq_cv falls back to ""
     * when the component version is empty, so the key is still present. A JSONException is printed
     * and no properties are registered.
     */
    private static void registerSuperProperties() {
        try {
            JSONObject superProperties = new JSONObject();
            superProperties.put("qfq_sv", QfqSdkApi.getSdkVersion());
            final String componentVer = SdkCore.getInstance().appConfig.getComponentVersion();
            superProperties.put("qfq_cv", SdkStringUtil.isStringEmpty(componentVer) ? "" : componentVer);
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // Comparing the main looper with the current thread's looper tells whether this is the
        // main thread. A thread with no looper gets null and therefore posts.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            sHandler.post(runnable);
        }
    }

    /**
     * Built once on first use and then shared. The date format is fixed to GMT+8, so dates follow
     * that zone whatever the device's zone is.
     */
    private static SimpleDateFormat getDf() {
        if (df == null) {
            df = new SimpleDateFormat("yyyy-MM-dd");
            df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        }
        return df;
    }

    /**
     * Gives the current date as yyyy-MM-dd in GMT+8, or null if formatting throws.
     */
    private static String getEventDate() {
        String result = null;
        try {
            result = getDf().format(System.currentTimeMillis());
        } catch (Exception e) {
        }
        return result;
    }

    private static int getEventHour() {
        int hour = -1;
        try {
            // Whole hours since the epoch, shifted by 8 and taken mod 24, give the hour of day in
            // UTC+8. For example, 3,600,000 ms is 1 hour, plus 8 is 9. At 16:30 UTC it gives
            // (h+8)%24 = 0. The starting value of -1 is returned only if this throws.
            hour = (int) ((System.currentTimeMillis() / 3600000 + 8) % 24);
        } catch (Exception e) {
        }
        return hour;
    }

    /**
     * Reads one of three ad-config fields by name: "aid", "ab_test_groups" or "platform_str". Any
     * other name, or a missing ad config, returns null.
     */
    private static String getPropsWithName(String propsName) {
        if (SdkCore.getInstance().getAdConfig() == null) {
            return null;
        } else if (propsName.equals("aid")) {
            return SdkCore.getInstance().getAdConfig().getAid();
        } else if (propsName.equals("ab_test_groups")) {
            return SdkCore.getInstance().getAdConfig().getAb_test_groups();
        } else if (propsName.equals("platform_str")) {
            return SdkCore.getInstance().getAdConfig().getPlatform_str();
        }
        return null;
    }

    /**
     * 上报安装来源
     */
    public static void trackAppInstall() {
        // The install event is skipped when all three conditions hold: that manufacturer, API
        // level 25 or lower, and ad pop confirm set. Otherwise any failure is printed and
        // swallowed.
        if (("vivo").equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && SdkModuleHelper.isAdPopConfirm()) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("DownloadChannel", QfqSdkApi.getChannelId());
            SensorsDataAPI.sharedInstance().trackAppInstall(properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True only if some running process has this process's pid and a name equal to the package
     * name, which is the default name of the main process.
     */
    private static boolean isMainProcess(Application context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
        String mainProcessName = context.getApplicationInfo().packageName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfo) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the event without waiting for a distinct id.
     */
    public static void track(String eventName, JSONObject properties) {
        track(eventName, properties, false);
    }

    /**
     * If no distinct id is needed and a context exists, the event is uploaded at once. If the
     * library has no distinct id yet, or there is no context, the event is queued. If the id
     * exists but is not yet synced, the event is queued and a sync is started, which the queue
     * uses to fill in and send the waiting events.
     */
    public static void track(String eventName, JSONObject properties, boolean needDistinctId) {
        if (!needDistinctId && SdkCore.getInstance().getContext() != null) {
            uploadTrack(eventName, properties);
            return;
        }
        String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
        if (SdkCommonUtil.isEmptyString(distinctId) || SdkCore.getInstance().getContext() == null) {
            // Also reached when needDistinctId is false but the context is null, so such events
            // are queued rather than dropped.
            SensorsTrackQueue.addToWaitingTrackList(eventName, properties);
        } else {
            if (SensorsTrackQueue.getHasSyncDisId().get()) {
                uploadTrack(eventName, properties);
            } else {
                SensorsTrackQueue.addToWaitingTrackList(eventName, properties);
                SensorsTrackQueue.syncDistinctIdAndFillUpTrackInfo();
            }
        }
    }

    private static void uploadTrack(String eventName, JSONObject properties) {
        SensorsTrackEvent eventDTO = new SensorsTrackEvent();
        eventDTO.setEventName(eventName);
        eventDTO.setSensorData(properties);
        // Events go to the app's own API client, not through SensorsDataAPI.track.
        SdkApiClient.getInstance().trackSensors(eventDTO, null, null);
    }

    public static void trackFragmentAppViewScreen() {
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
    }

    public static void enableAutoTrackFragment(Class<?> fragment) {
        SensorsDataAPI.sharedInstance().enableAutoTrackFragment(fragment);
    }

    public static void ignoreAutoTrackFragment(Class<?> fragment) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackFragment(fragment);
    }

    public static void ignoreAutoTrackFragments(List<Class<?>> fragmentList) {
        SensorsDataAPI.sharedInstance().ignoreAutoTrackFragments(fragmentList);
    }

    public static void resumeIgnoredAutoTrackFragment(Class<?> fragment) {
        SensorsDataAPI.sharedInstance().resumeIgnoredAutoTrackFragment(fragment);
    }

    public static void resumeIgnoredAutoTrackFragments(List<Class<?>> fragmentList) {
        SensorsDataAPI.sharedInstance().resumeIgnoredAutoTrackFragments(fragmentList);
    }

    public static void ignoreAutoTrackActivity(Class<?> activity) {
        // 设置过滤 AutoTrack 的 Activity，不进行 $AppViewScreen 的采集
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivity(activity);
    }

    public static void ignoreAutoTrackActivities(List<Class<?>> activitiesList) {
        // 设置过滤 AutoTrack 的 Activity，不进行 $AppViewScreen 的采集
        SensorsDataAPI.sharedInstance().ignoreAutoTrackActivities(activitiesList);
    }

    public static void ignoreView(View view) {
        // 设置 View 被 AutoTrack 时忽略View
        SensorsDataAPI.sharedInstance().ignoreView(view);
    }

    // 忽略 $AppClick 事件
    public static void ignoreViewType(Class viewType) {
        SensorsDataAPI.sharedInstance().ignoreViewType(viewType);
    }

    /**
     * The wifi flag is true only when the network status is exactly "wifi". Screen size and OS
     * version are stored as strings. profileSetOnce keeps values already set on the profile, so
     * repeated calls don't overwrite them.
     */
    public static void profileSetOnce(final boolean isweixin) {
        try {
            String netType = SdkCommonUtil.getNetWorkStatus(SdkCore.getInstance().getContext());
            boolean wifi = false;
            if (!SdkCommonUtil.isEmptyString(netType) && netType.equals("wifi")) {
                wifi = true;
            }
            JSONObject profile = new JSONObject();
            profile.put("brand", Build.MANUFACTURER);//品牌
            profile.put("model", Build.MODEL);//型号
            profile.put("os", "android");//操作系统
            profile.put("osversion", Build.VERSION.SDK_INT + "");//操作系统版本
            profile.put("screen_height", SdkScreenUtil.getScreenHeightPixels(SdkCore.getInstance().getContext()) + "");//屏幕高度
            profile.put("screen_width", SdkScreenUtil.getScreenWidthPixels(SdkCore.getInstance().getContext()) + "");//屏幕宽度
            profile.put("wifi", wifi);//是否连接WI-FI
            profile.put("carrier", getCarrier(SdkCore.getInstance().getContext()));//运营商
            profile.put("network_type", netType);//网络模式
            profile.put("weixin", isweixin);
            SensorsDataAPI.sharedInstance().profileSetOnce(profile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" without the phone-state permission or when reading the operator name throws, so
     * the carrier property is never null from here.
     */
    private static String getCarrier(Context context) {
        String carrier = "";
        if (PermissionUtil.hasPhoneStatePermission(context)) {
            try {
                carrier = SdkCommonUtil.getNetworkOperatorName(context);
            } catch (Exception e) {
            }
        }
        return carrier;
    }


    public static void updateActiveState() {
        // Null properties and no distinct-id requirement: this goes straight to upload whenever a
        // context exists.
        track("appProcessVisitor", null);
    }

    /**
     * The stored time is replaced only once the previous one is expired, so it marks the start of
     * each active window rather than the latest call.
     */
    private static void cacheFirstActiveTime() {
        if (isExpired()) {
            long currentTimeMillis = System.currentTimeMillis();
            MMKV.defaultMMKV().encode(QFQ_ACTIVE_TIME, currentTimeMillis);
        }
    }

    /**
     * 距上次缓存的活跃时间是否已超过 6 小时
     */
    private static boolean isExpired() {
        long historyTimeMillis = MMKV.defaultMMKV().decodeLong(QFQ_ACTIVE_TIME);
        long currentTimeMillis = System.currentTimeMillis();
        // Integer division truncates, so the hour count only goes above 6 at 7 full hours. For
        // example, 6h59m gives 25,140 s, which is 6 hours and not expired, while 25,200 s is 7 and
        // expired. Math.abs also counts a stored time in the future as elapsed.
        long seconds = Math.abs((currentTimeMillis - historyTimeMillis) / 1000);
        long hour = seconds / 3600;
        return hour > 6;
    }

}
