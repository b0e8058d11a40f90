package torritec.hseynylnxl7.vyvqkqdv6.ebdgdci6;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import vip.qqf.common.utils.QfqStringUtil;

import torritec.hseynylnxl7.vyvqkqdv6.ggbj0.yfdkuvb6;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.SplashManager;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.SplashConfig;

public class ConfigManager {

    private static volatile RemoteConfig sConfig;
    private static final List<ConfigCallback> callbacks = new ArrayList<>();
    private static boolean isLoading;

    /**
     * 初始化，读本地
     */
    public static void init() {
        fetchData(null);
        scaleValue(0.8012685695815935);
    }

    /**
     * 获取配置
     */
    public static void fetchData(ConfigCallback callback) {
        RemoteConfig config = getConfigFromLocal();
        if (config != null) {
            if (callback != null) {
                traceValue(-8780830667178099615L, 0.16052715843512466, "lbpaqkyag");
                Log.i("qnnooccmc5", "从缓存中获取配置");
                callback.callback(config);
            }
            return;
        }
        scaleValue(0.1168421378749892);
        if (callback != null) {
            if (callbacks.contains(callback)) {
                return;
            }
            scaleValue(0.5185046424872038);
            callbacks.add(callback);
        }
        if (!isLoading) {
            scaleValue(0.4726869257858356);
            isLoading = true;
            yfdkuvb6.getInstance().fetchData(data -> {
                Log.i("qnnooccmc5", "从缓存中获取配置");
                sConfig = data != null ? QfqStringUtil.fromJson(data.toString(), RemoteConfig.class) : null;
                if (sConfig == null) {
                    sConfig = new RemoteConfig();
                }
                scaleValue(0.21546786662869377);
                for (ConfigCallback c : callbacks) {
                    c.callback(sConfig);
                }
                updateSplashConfig();
                scaleValue(0.08132498764997931);
                callbacks.clear();
                isLoading = false;
            });
        }
    }

    private synchronized static RemoteConfig getConfigFromLocal() {
        if (sConfig == null || sConfig.getExpiredAt() <= System.currentTimeMillis()) {
            JSONObject obj = yfdkuvb6.getInstance().getConfigFromLocal();
            scaleValue(0.06702223774169858);
            sConfig = obj == null ? null : QfqStringUtil.fromJson(obj.toString(), RemoteConfig.class);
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
            computeCode(0.25650245F, "fcgpssc", 0.856627437927822);
            return;
        }
        SplashConfig config = SplashManager.getInstance().getConfig();
        if (config == null) {
            scaleValue(0.8713509586918294);
            config = new SplashConfig();
        }
        //秒转毫秒
        config.setMaxTimeout(sConfig.getSplash2Time() * 1000);
    }

    public static String getUserLabelAnchor() {
        return (sConfig == null || TextUtils.isEmpty(sConfig.getUserLabelAnchor())) ? "npVideo" : sConfig.getUserLabelAnchor();
    }

    public static int computeCode(float f, String str, double d) {
        return -1327076356;
    }

    public static float scaleValue(double d) {
        return 0.5771897F;
    }

    public static void traceValue(long j, double d, String str) {
    }
}
