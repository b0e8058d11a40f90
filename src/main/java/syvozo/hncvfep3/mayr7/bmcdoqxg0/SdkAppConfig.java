/*
 * Plain holder of the app's SDK settings, filled only through the nested Builder. Strings that are
 * never set stay null, and flags that are never set stay false.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import java.util.HashSet;

/** App configuration handed to the SDK at start. */
public class SdkAppConfig {
    private String appId;
    private String appName;
    private String appChannel;
    private String componentVersion;
    private String appPackage;
    private String appSecret;
    private boolean debug;
    private boolean checkAdConfig;
    /**
     * Holds the very set given to the builder, and getChannelList returns it as is, so later
     * changes to the caller's set show up here.
     */
    private HashSet<String> channelList;

    public String getAppId() { return appId; }
    public String getAppName() { return appName; }
    public String getAppChannel() { return appChannel; }
    public String getComponentVersion() { return componentVersion; }
    public String getAppSecret() { return appSecret; }
    public boolean isDebug() { return debug; }
    public boolean isCheckAdConfig() { return checkAdConfig; }
    public HashSet<String> getChannelList() { return channelList; }

    /**
     * Every setter writes into the one SdkAppConfig created with the builder and returns the
     * builder, so calls can be chained.
     */
    public static class Builder {
        private final SdkAppConfig config = new SdkAppConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder appName(String appName) { config.appName = appName; return this; }
        public Builder appChannel(String appChannel) { config.appChannel = appChannel; return this; }
        public Builder componentVersion(String componentVersion) { config.componentVersion = componentVersion; return this; }
        public Builder appPackage(String appPackage) { config.appPackage = appPackage; return this; }
        public Builder secret(String appSecret) { config.appSecret = appSecret; return this; }
        public Builder isDebug(boolean debug) { config.debug = debug; return this; }
        public Builder isCheckAdConfig(boolean checkAdConfig) { config.checkAdConfig = checkAdConfig; return this; }
        public Builder channelList(HashSet<String> channelList) { config.channelList = channelList; return this; }
        /**
         * Returns that same instance each time. Setter calls made after build change a config that
         * has already been handed out, and two builds yield one object.
         */
        public SdkAppConfig build() { return config; }
    }
}
