/*
 * Mutable settings bean for the SDK setup. It holds the app identity (id, name, channel, md5),
 * switches for debug, ad-config checking, WeChat login and share-code use, and the WeChat id. It
 * has no logic: unset strings stay null and unset switches stay false until the setters run.
 */
package torritec.hseynylnxl7.vyvqkqdv6.mayr7;

/**
 * 接入方的SDK配置，Application中创建后交给QfqSdkManager.init
 */
public class QfqSdkConfig {

    private String appId;
    private String appName;
    /**
     * The channel is also passed to both Umeng setup calls as the channel name.
     */
    private String appChannel;
    private String md5;
    private boolean debug;
    private boolean checkAdConfig;
    private boolean wechatLogin;
    /**
     * Stored apart from the wechatLogin switch; nothing here checks that the two agree.
     */
    private String wechatId;
    private boolean needShareCode;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isCheckAdConfig() {
        return checkAdConfig;
    }

    public void setCheckAdConfig(boolean checkAdConfig) {
        this.checkAdConfig = checkAdConfig;
    }

    public boolean isWechatLogin() {
        return wechatLogin;
    }

    public void setWechatLogin(boolean wechatLogin) {
        this.wechatLogin = wechatLogin;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    /**
     * Unlike the other boolean getters, this one uses the get prefix instead of is.
     */
    public boolean getNeedShareCode() {
        return needShareCode;
    }

    public void setNeedShareCode(boolean needShareCode) {
        this.needShareCode = needShareCode;
    }
}
