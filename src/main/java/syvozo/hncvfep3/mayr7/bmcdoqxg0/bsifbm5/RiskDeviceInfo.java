/*
 * Collects device facts for the risk check through setters only. Gson reads the private fields
 * directly, so each field name is a JSON key and renaming one changes what is sent. Booleans left
 * unset go out as false and osVersion as 0. Strings and lists left unset stay null, and Gson omits
 * null fields by default.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5;

import java.util.List;

/** Device facts sent to the risk check (Gson-serialised). */
public class RiskDeviceInfo {
    private String md5;
    private String opt;
    private int osVersion;
    private boolean hook;
    private boolean root;
    private boolean charging;
    private boolean usbDebug;
    private boolean wifi;
    private boolean vpn;
    private boolean simulator;
    private boolean accessibility;
    /**
     * One entry per accessibility service, each built from the nested AccessibilityInfo type.
     */
    private List<AccessibilityInfo> accessibilityServices;
    private boolean runInXposed;
    private List<String> xposedInfo;

    public void setMd5(String v) { md5 = v; }
    public void setOpt(String v) { opt = v; }
    public void setOsVersion(int v) { osVersion = v; }
    public void setHook(boolean v) { hook = v; }
    public void setRoot(boolean v) { root = v; }
    public void setCharging(boolean v) { charging = v; }
    public void setUsbDebug(boolean v) { usbDebug = v; }
    public void setWifi(boolean v) { wifi = v; }
    public void setVpn(boolean v) { vpn = v; }
    public void setSimulator(boolean v) { simulator = v; }
    public void setAccessibility(boolean v) { accessibility = v; }
    public void setAccessibilityServices(List<AccessibilityInfo> v) { accessibilityServices = v; }
    public void setRunInXposed(boolean v) { runInXposed = v; }
    public void setXposedInfo(List<String> v) { xposedInfo = v; }

    /**
     * One accessibility service in accessibilityServices. Its field names are likewise the JSON
     * keys, and enabled is false unless set.
     */
    public static class AccessibilityInfo {
        private String packageName;
        private String serviceName;
        private String desc;
        private String appName;
        private boolean enabled;

        public void setPackageName(String v) { packageName = v; }
        public void setServiceName(String v) { serviceName = v; }
        public void setDesc(String v) { desc = v; }
        public void setAppName(String v) { appName = v; }
        public void setEnabled(boolean v) { enabled = v; }
    }
}
