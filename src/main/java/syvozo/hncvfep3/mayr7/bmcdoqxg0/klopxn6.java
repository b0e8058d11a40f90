package syvozo.hncvfep3.mayr7.bmcdoqxg0;

import java.util.HashSet;

/** App configuration handed to the SDK at start. */
public class klopxn6 {
    private String appId;
    private String appName;
    private String appChannel;
    private String componentVersion;
    private String appPackage;
    private String appSecret;
    private boolean debug;
    private boolean checkAdConfig;
    private HashSet<String> channelList;

    public String getAppId() { return appId; }
    public String getAppName() { return appName; }
    public String getAppChannel() { return appChannel; }
    public String getComponentVersion() { return componentVersion; }
    public String getAppSecret() { return appSecret; }
    public boolean isDebug() { return debug; }
    public boolean isCheckAdConfig() { return checkAdConfig; }
    public HashSet<String> getChannelList() { return channelList; }

    public static class Builder {
        private final klopxn6 c = new klopxn6();

        public Builder appId(String v) { c.appId = v; return this; }
        public Builder appName(String v) { c.appName = v; return this; }
        public Builder appChannel(String v) { c.appChannel = v; return this; }
        public Builder componentVersion(String v) { c.componentVersion = v; return this; }
        public Builder appPackage(String v) { c.appPackage = v; return this; }
        public Builder secret(String v) { c.appSecret = v; return this; }
        public Builder isDebug(boolean v) { c.debug = v; return this; }
        public Builder isCheckAdConfig(boolean v) { c.checkAdConfig = v; return this; }
        public Builder channelList(HashSet<String> v) { c.channelList = v; return this; }
        public klopxn6 build() { return c; }
    }
}
