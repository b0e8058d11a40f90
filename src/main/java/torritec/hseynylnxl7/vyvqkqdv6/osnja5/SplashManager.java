/*
 * Runs splash ads for the main process: it loads a configuration, watches the process lifecycle
 * and starts a splash activity when the app returns after staying in the background longer than
 * the configured limit. startSplash checks a whitelist and an interceptor, then starts the splash
 * activity directly or through the app's launch intent. The splash activity then calls loadSplash,
 * which arms a main-thread timeout message, asks the ad SDK for a loader and, on a loader error,
 * tries one backup channel. Every end result goes to registered callbacks as a reason code (0
 * skip, 1 ad timeout, 2 error, 3 intercepted, 4 load timeout); callbacks are removed once
 * notified, so each registration sees one finish.
 */
package torritec.hseynylnxl7.vyvqkqdv6.osnja5;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqSdkApi;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqSdk;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SplashAdLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.module.IQfqModule;
import vip.qqf.common.utils.QfqDensityUtil;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common.utils.QfqStringUtil;

import torritec.hseynylnxl7.vyvqkqdv6.mayr7.QfqSdkManager;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.AppUtil;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.ActivityTaskUtil;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.xurgt6.ProcessLifecycle;

/**
 * 启动页管理类
 */

public class SplashManager {

    /**
     * 默认闪屏ID
     */
    public static final String DEFAULT_SPLASH_CODE = "splash";

    /**
     * 默认后台闪屏ID
     */
    public static final String DEFAULT_BACKGROUND_SPLASH_CODE = "splash2";

    /**
     * 默认后台闪屏ID备份
     */
    public static final String DEFAULT_BACKGROUND_SPLASH_CODE_BACKUP = "splash2_backup";

    /**
     * 本地缓存闪屏配置用的key
     */
    private static final String QFQ_SPLASH_CONFIG_KEY = "qfq_splash_config";

    private static final String TAG = SplashManager.class.getSimpleName();
    /**
     * What the timeout handler posts; while this message is pending, a primary load counts as
     * running.
     */
    private static final int TIMEOUT_MSG = 46;

    private static final SplashManager INSTANCE = new SplashManager();

    private SplashConfig config;

    /**
     * System.nanoTime() at the last ON_STOP; zero means the app has not gone to the background
     * since the last ON_START.
     */
    private long backgroundTime;

    private SplashInterceptor intercept;

    /**
     * One-shot listeners: notifyAdFinished removes each one after calling it.
     */
    private final List<SplashAdCallback> callbackList = new ArrayList<>();

    /**
     * Set when an ad load starts and cleared on every finish, so a return to the foreground does
     * not start a second splash over a running one.
     */
    private boolean isLoadingOrShowSplash = false;
    /**
     * Only updated when a background splash is actually shown, and used to alternate the two
     * background ad codes.
     */
    private String lastLoadBackgroundSplashCode;

    private SplashManager() {

    }

    /**
     * 获取启动页白名单
     *
     * @return 白名单
     */
    public static Set<String> getWhiteList() {
        return IQfqModule.splashWhiteList;
    }

    public static SplashManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        init(application, null);
    }

    /**
     * Returns early in any process other than the main one, leaving config null and registering no
     * observer. The config must be loaded before the observer is added, since the foreground check
     * reads it.
     */
    public void init(final Application application, SplashConfig splashConfig) {
        if (!AppUtil.isMainProcess(application)) {
            return;
        }

        loadConfigFromLocal(application, splashConfig);

        ProcessLifecycle.get().getLifecycle().addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
            void onForeground() {
                Log.d(TAG, "onForeground");

                // SDK 初始化完成、后台超时且当前没有闪屏时才唤起后台闪屏
                if (QfqSdkManager.getInstance().isSdkInitSuccess() && isBackgroundTimeout() && !isLoadingOrShowSplash) {
                    // Goes through the static startSplash, so the whitelist and interceptor checks
                    // still apply.
                    startSplash(application, getBackgroundSplashCode());
                }
                // Reset on every return to the foreground, whether or not a splash was started.
                backgroundTime = 0;
            }

            @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
            void onBackground() {
                Log.d(TAG, "onBackground");
                backgroundTime = System.nanoTime();
            }
        });
    }

    /**
     * Example: with the default 30000 ms limit, an absence of 31 s gives 31000 ms and returns
     * true, while exactly 30000 ms returns false.
     */
    public boolean isBackgroundTimeout() {
        if (config == null || !config.isSupportTimeoutStarted()) {
            return false;
        }
        if (backgroundTime == 0) {
            return false;
        }
        // nanoTime is monotonic, so clock changes do not affect it; dividing by one million turns
        // nanoseconds into milliseconds.
        final long deltaMills = (System.nanoTime() - backgroundTime) / 1000000;
        return !(deltaMills <= config.getMaxTimeout());
    }

    public void setIntercept(SplashInterceptor intercept) {
        this.intercept = intercept;
    }

    public SplashInterceptor getIntercept() {
        // An interceptor set on the manager wins; otherwise the config's is used, and the result
        // is null if neither exists.
        return intercept != null || config == null ? intercept : config.getIntercept();
    }

    /**
     * Order of choice: the cached JSON config, then the one passed to init, then a fresh default.
     * A cached config therefore overrides the caller's config.
     */
    private void loadConfigFromLocal(Context context, SplashConfig splashConfig) {
        Log.d(TAG, "从缓存中获取配置");
        String configText = QfqPreferencesUtil.getString(context, QFQ_SPLASH_CONFIG_KEY);
        SplashConfig localConfig = QfqStringUtil.fromJson(configText, SplashConfig.class);
        if (localConfig == null) {
            Log.d(TAG, "缓存中没有配置，使用用户设置的配置");
            localConfig = splashConfig;
        }

        if (localConfig == null) {
            Log.d(TAG, "用户没有设置配置，使用默认配置");
            localConfig = new SplashConfig();
        }

        this.config = localConfig;
    }

    public SplashConfig getConfig() {
        return config;
    }

    /**
     * Null and duplicate callbacks are ignored.
     */
    public void registerQfqSplashCallback(SplashAdCallback callback) {
        if (callback == null) {
            return;
        }

        if (callbackList.contains(callback)) {
            return;
        }

        Log.d(TAG, "registerQfqSplashCallback");
        callbackList.add(callback);
    }

    public static void startSplash(Context context) {
        startSplash(context, null);
    }

    /**
     * A null code is passed on as it is, both in the activity extras and to the interceptor.
     */
    public static void startSplash(Context context, String code) {
        Log.d(TAG, "startSplash:" + code);

        // The whitelist applies only to the two background codes: no background splash starts
        // while the task's base activity is listed.
        if (DEFAULT_BACKGROUND_SPLASH_CODE.equals(code) || DEFAULT_BACKGROUND_SPLASH_CODE_BACKUP.equals(code)) {
            ComponentName baseComponentName = ActivityTaskUtil.getBaseComponentName(context);
            if (baseComponentName != null) {
                String baseClassName = baseComponentName.getClassName();
                Log.d(TAG, "baseComponentName:" + baseClassName);
                for (String whiteListed : getWhiteList()) {
                    if (whiteListed.equals(baseClassName)) {
                        return;
                    }
                }
            }
        }

        // A refusal ends any pending load with reason 3 and drops all registered callbacks without
        // starting an activity.
        SplashInterceptor intercept = getInstance().getIntercept();
        if(intercept != null && !intercept.canStartSplash(code)) {
            Log.d(TAG, "splash intercepted");

            // 3: 闪屏被拦截
            getInstance().notifyAdFinished(3);
            return;
        }

        // When the task check fails, the app is started through its launch intent instead, with
        // the code as an extra.
        if (AppUtil.checkAppTasks(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("code", code);

            Intent intent = new Intent(context, getInstance().getConfig().getSplashActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION); // 闪屏就不需要再展示动画了
            intent.putExtras(bundle);
            ActivityTaskUtil.startActivity(context, intent);
        } else {
            sendSplashIntent(context, code);
        }

        // Turns off the enter and exit animations so no transition shows before the splash.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * 显示闪屏
     *
     * @param activity  Activity  必须传入
     * @param container ViewGroup
     * @param code      String 广告位ID
     */
    public void loadSplash(AppCompatActivity activity, ViewGroup container, String code, boolean isOtherSplash) {
        loadSplash(activity, container, code, null, isOtherSplash);
    }

    public void loadSplash(AppCompatActivity activity, ViewGroup container, String code) {
        loadSplash(activity, container, code, true);
    }

    /**
     * The ad area is the screen height plus the status bar height minus the container's bottom
     * padding; for example, 2200 + 80 - 100 gives 2180 px, with the full screen width.
     */
    private void loadSplash(AppCompatActivity activity, ViewGroup container, String code, String backupChannel, boolean isOtherSplash) {
        int height = QfqDensityUtil.getScreenHeight(activity.getApplicationContext()) + QfqSdkApi.getStatusHeight
                (activity) - container.getPaddingBottom();

        Log.i(TAG, String.format("loadSplash:[code=%s, backupChannel=%s, height=%d]", code, backupChannel, height));
        AdRequestInfo adSlot = new AdRequestInfo.Builder()
                .adCode(code)
                .adViewAcceptedSize(QfqDensityUtil.getScreenWidth(activity.getApplicationContext()), height)
                .isOtherSplash(isOtherSplash)
                .build();

        SplashAdLoader loader;
        // Only a primary load, with no backup channel, arms the timeout; a backup load runs under
        // the timer the primary already started.
        if (TextUtils.isEmpty(backupChannel)) {
            // A pending timeout message blocks a second primary load until the first finishes or
            // times out.
            if (timeoutHandler.hasMessages(TIMEOUT_MSG)) {
                Log.w(TAG, "u can't load splash, because the splash is loading");
                return;
            }

            long loadSplashTimeout = 15 * 1000;
            if (config != null && config.getLoadSplashTimeout() > 0) {
                loadSplashTimeout = config.getLoadSplashTimeout();
            }

            timeoutHandler.sendEmptyMessageDelayed(TIMEOUT_MSG, loadSplashTimeout);

            Log.i("SPLASH_TEST", "timer start");

            // The primary and backup paths use different SDK loader factories.
            loader = QfqSdk.getAdManager().createSplashAdLoader(adSlot, activity);
        } else {
            loader = QfqSdk.getAdManager().createBackupSplashAdLoader(adSlot, backupChannel, activity);
        }

        // A missing loader ends the flow at once with reason 2, which also clears the timer armed
        // above.
        if (loader == null) {
            Log.w(TAG, "loadSplash:无法获取AppCompatSplashAdLoader");
            // 2: 加载出错
            notifyAdFinished(2);
            return;
        }

        QfqStatistics.create("appSenseVisitor").send();

        // Caching defaults to on when there is no config.
        boolean shouldCache = true;
        if (config != null) {
            shouldCache = config.isShouldCache();
        }

        // Set only after a loader exists, so a failed lookup never leaves the flag stuck.
        isLoadingOrShowSplash = true;

        loader.loadSplashAd(container, new SplashAdLoader.SplashAdListener() {
            @Override
            public void onAdShow(String channelAdCode) {
                Log.d(TAG, "onAdShow:" + code);

                // Remembers which background code was shown so the next background splash uses the
                // other one.
                if(DEFAULT_BACKGROUND_SPLASH_CODE.equals(code) || DEFAULT_BACKGROUND_SPLASH_CODE_BACKUP.equals(code)) {
                    lastLoadBackgroundSplashCode = code;
                }
                notifyAdShow(code, channelAdCode);
            }

            @Override
            public void onError(int errorCode, String message, String nextChannel) {
                Log.e(TAG, "onError:[code=" + errorCode + ", message=" + message + ", nextChannel=" + nextChannel + "]");
                // Falls back only from a primary load and only to one channel; an error during the
                // backup load, or an error with no next channel, ends with reason 2.
                if (TextUtils.isEmpty(backupChannel) && !TextUtils.isEmpty(nextChannel)) {
                    loadSplash(activity, container, code, nextChannel, isOtherSplash);
                    return;
                }
                notifyAdFinished(2);
            }

            @Override
            public void onTimeout() {
                Log.d(TAG, "onTimeout");
                notifyAdFinished(1);
            }

            @Override
            public void onSkip() {
                Log.d(TAG, "onSkip");
                notifyAdFinished(0);
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }
        }, shouldCache);
    }

    /**
     * Stops the load timer once an ad shows; callbacks stay registered until the ad finishes.
     */
    private void notifyAdShow(String code, String channelAdCode) {
        clearTimeout();

        for (SplashAdCallback callback : callbackList) {
            callback.onAdShow(code, channelAdCode);
        }
    }

    /**
     * Clears the busy flag, then calls each callback once and removes it, so a later load needs
     * new registrations.
     */
    private void notifyAdFinished(int reason) {
        isLoadingOrShowSplash = false;

        // 4: 加载超时关闭，此时不清除超时消息
        if (reason != 4) {
            clearTimeout();
        }

        // Removal through the iterator avoids a concurrent modification error during the loop.
        Iterator<SplashAdCallback> iterator = callbackList.iterator();
        while (iterator.hasNext()) {
            iterator.next().onAdFinished(reason);
            iterator.remove();
        }
    }

    private void clearTimeout() {
        if (!timeoutHandler.hasMessages(TIMEOUT_MSG)) {
            return;
        }
        // A null token removes every pending message and callback on this handler, not only the
        // timeout.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs on the main looper, so the timeout is delivered on the main thread.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == TIMEOUT_MSG) {
                Log.d(TAG, "load splash timeout");
                // A load timeout reports reason 4; callbacks that arrive later find the callback
                // list already empty.
                notifyAdFinished(4);
            }
        }
    };

    /**
     * With no shown background splash, "splash2" is used; after "splash2" is shown, the backup
     * code is used, and after the backup, "splash2" again.
     */
    private String getBackgroundSplashCode() {
        Log.i(TAG, "getBackgroundSplashCode: lastLoadBackgroundSplashCode =" + lastLoadBackgroundSplashCode);
        if (lastLoadBackgroundSplashCode == null) {
            return DEFAULT_BACKGROUND_SPLASH_CODE;
        } else {
            return lastLoadBackgroundSplashCode.equals(DEFAULT_BACKGROUND_SPLASH_CODE)
                    ? DEFAULT_BACKGROUND_SPLASH_CODE_BACKUP
                    : DEFAULT_BACKGROUND_SPLASH_CODE;
        }
    }

    /**
     * If the app has no launch intent, nothing starts and no callback is notified.
     */
    private static void sendSplashIntent(Context context, String code) {
        Log.i(TAG, "sendSplashIntent:[code=" + code + "]");
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            Log.w(TAG, "获取launchIntent失败");
            return;
        }

        launchIntent.putExtra("code", code);
        // A random request code makes each PendingIntent distinct, so it is not merged with an
        // earlier one that has another extra; FLAG_IMMUTABLE keeps the intent from being filled in
        // by the sender.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                new Random(System.nanoTime()).nextInt(), launchIntent, PendingIntent.FLAG_IMMUTABLE);
        try {
            Log.d(TAG, "发送PendingIntent");
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            // A cancelled PendingIntent is only logged, and no callback is notified.
            e.printStackTrace();
            Log.w(TAG, "PendingIntent发送失败:" + e.getMessage());
        }
    }
}
