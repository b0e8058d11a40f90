/*
 * Keeps one process-wide RemoteConfig and reuses it until its expiredAt passes. After that it
 * tries the copy stored by RemoteConfigStore, then a remote fetch. fetchData answers at once when
 * a valid config exists. Otherwise it queues the callback and starts a fetch only when none is
 * running, then hands the result to every queued callback. Each adopted config sets a SplashConfig
 * maximum timeout from its splash2Time.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ebdgdci6;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import vip.qqf.common.utils.QfqStringUtil;

import torritec.hseynylnxl7.vyvqkqdv6.ggbj0.RemoteConfigStore;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.SplashManager;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.SplashConfig;

public class ConfigManager {

    /**
     * Volatile, so the value written in the fetch callback is visible to other threads.
     */
    private static volatile RemoteConfig sConfig;
    private static final List<ConfigCallback> callbacks = new ArrayList<>();
    /**
     * Set while a remote fetch runs, so later calls only queue their callback.
     */
    private static boolean isLoading;

    /**
     * 初始化，读本地
     */
    public static void init() {
        fetchData(null);
    }

    /**
     * 获取配置
     */
    public static void fetchData(ConfigCallback callback) {
        RemoteConfig config = getConfigFromLocal();
        if (config != null) {
            if (callback != null) {
                Log.i("ConfigManager", "从缓存中获取配置");
                callback.callback(config);
            }
            return;
        }
        if (callback != null) {
            // A callback that is already queued is not added again, so it fires once per fetch.
            if (callbacks.contains(callback)) {
                return;
            }
            callbacks.add(callback);
        }
        if (!isLoading) {
            isLoading = true;
            RemoteConfigStore.getInstance().fetchData(data -> {
                Log.i("ConfigManager", "从缓存中获取配置");
                // Null data and a null parse both yield a default RemoteConfig, so callbacks never
                // get null. Its expiredAt of 0 makes the next call read local storage again.
                sConfig = data != null ? QfqStringUtil.fromJson(data.toString(), RemoteConfig.class) : null;
                if (sConfig == null) {
                    sConfig = new RemoteConfig();
                }
                for (ConfigCallback c : callbacks) {
                    c.callback(sConfig);
                }
                updateSplashConfig();
                callbacks.clear();
                isLoading = false;
            });
        }
    }

    private synchronized static RemoteConfig getConfigFromLocal() {
        // expiredAt is in epoch milliseconds: with expiredAt 1000 and now 2000, the cache is stale
        // and local storage is read again.
        if (sConfig == null || sConfig.getExpiredAt() <= System.currentTimeMillis()) {
            JSONObject obj = RemoteConfigStore.getInstance().getConfigFromLocal();
            sConfig = obj == null ? null : QfqStringUtil.fromJson(obj.toString(), RemoteConfig.class);
            // A stored copy that has expired is dropped, which makes fetchData go remote.
            if (sConfig != null && sConfig.getExpiredAt() <= System.currentTimeMillis()) sConfig = null;
        }
        if (sConfig != null) {
            updateSplashConfig();
        }
        return sConfig;
    }

    /**
     * 更新闪屏配置
     */
    private static void updateSplashConfig() {
        if (sConfig == null) {
            return;
        }
        SplashConfig config = SplashManager.getInstance().getConfig();
        if (config == null) {
            config = new SplashConfig();
        }
        //秒转毫秒
        config.setMaxTimeout(sConfig.getSplash2Time() * 1000);
    }

    public static String getUserLabelAnchor() {
        // Returns npVideo when no config is loaded or its anchor is null or empty.
        return (sConfig == null || TextUtils.isEmpty(sConfig.getUserLabelAnchor())) ? "npVideo" : sConfig.getUserLabelAnchor();
    }
}
