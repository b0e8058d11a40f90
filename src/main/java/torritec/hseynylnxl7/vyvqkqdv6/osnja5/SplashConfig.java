/*
 * Holds the settings that SplashManager reads when it decides whether and how to show a splash ad:
 * whether ads are cached, whether the app restarts a splash after a long stay in the background
 * and after how many milliseconds, how long one ad load may run, three tip strings, an interceptor
 * and the activity class to launch. It is a plain bean of getters and setters, and SplashManager
 * may rebuild it from JSON. The only computed getter is the activity class, which falls back to
 * DefaultSplashActivity when unset.
 */
package torritec.hseynylnxl7.vyvqkqdv6.osnja5;

import android.app.Activity;

public class SplashConfig {

    // 是否应该缓存
    private boolean shouldCache = true;

    // 是否必须同意协议
    private boolean mustAgreeProtocol = true;

    // 是否支持热启动
    private boolean supportTimeoutStarted = true;

    // 超时时间
    private long maxTimeout = 30 * 1000;

    // 广告加载倒计时 时间
    private long loadSplashTimeout;

    // 加载字符串
    private String loadSplashTips;
    private String reloadSplashTips;
    private String loadSplashErrorTips;

    /**
     * Used by SplashManager.getIntercept only when no interceptor was set directly on the manager.
     */
    private SplashInterceptor intercept;

    // 闪屏Activity
    private Class<? extends Activity> splashActivity;

    /**
     * Leaves the three tip strings null, while the field initializers keep caching on, agreement
     * required, background restart on and a 30000 ms background limit.
     */
    public SplashConfig() {
        this(null, null, null);
    }

    public SplashConfig(String loadSplashTips, String reloadSplashTips, String loadSplashErrorTips) {
        this.loadSplashTips = loadSplashTips;
        this.reloadSplashTips = reloadSplashTips;
        this.loadSplashErrorTips = loadSplashErrorTips;
    }

    public boolean isShouldCache() {
        return shouldCache;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public boolean isMustAgreeProtocol() {
        return mustAgreeProtocol;
    }

    public void setMustAgreeProtocol(boolean mustAgreeProtocol) {
        this.mustAgreeProtocol = mustAgreeProtocol;
    }

    public boolean isSupportTimeoutStarted() {
        return supportTimeoutStarted;
    }

    public void setSupportTimeoutStarted(boolean supportTimeoutStarted) {
        this.supportTimeoutStarted = supportTimeoutStarted;
    }

    public long getMaxTimeout() {
        return maxTimeout;
    }

    /**
     * Milliseconds; SplashManager counts an absence of exactly this length as not timed out, so
     * the stay must be strictly longer.
     */
    public void setMaxTimeout(long maxTimeout) {
        this.maxTimeout = maxTimeout;
    }

    public long getLoadSplashTimeout() {
        return loadSplashTimeout;
    }

    /**
     * Zero, the default, or any negative value makes SplashManager use its own 15000 ms load limit
     * instead.
     */
    public void setLoadSplashTimeout(long loadSplashTimeout) {
        this.loadSplashTimeout = loadSplashTimeout;
    }

    public String getLoadSplashTips() {
        return loadSplashTips;
    }

    public String getReloadSplashTips() {
        return reloadSplashTips;
    }

    public void setReloadSplashTips(String reloadSplashTips) {
        this.reloadSplashTips = reloadSplashTips;
    }

    public String getLoadSplashErrorTips() {
        return loadSplashErrorTips;
    }

    public void setLoadSplashErrorTips(String loadSplashErrorTips) {
        this.loadSplashErrorTips = loadSplashErrorTips;
    }

    public void setLoadSplashTips(String loadSplashTips) {
        this.loadSplashTips = loadSplashTips;
    }

    public SplashInterceptor getIntercept() {
        return intercept;
    }

    public void setIntercept(SplashInterceptor intercept) {
        this.intercept = intercept;
    }

    /**
     * Never returns null.
     */
    public Class<? extends Activity> getSplashActivity() {
        return splashActivity == null ? DefaultSplashActivity.class : splashActivity;
    }

    public void setSplashActivity(Class<? extends Activity> splashActivity) {
        this.splashActivity = splashActivity;
    }
}
