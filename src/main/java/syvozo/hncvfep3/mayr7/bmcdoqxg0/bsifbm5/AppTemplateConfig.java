/*
 * Holds app-level template settings as a Serializable bean tree, referenced from AdConfigModel's
 * template field. The tree has top-level strings, an int array and several nested beans:
 * SplashOption, MasterControl, Desktop, TimingEject, PowerWarn, LockScreen, Download,
 * BottomNavigationList and RiskIndicator. SplashOption and RiskIndicator are static nested classes
 * that can be created on their own. The rest are inner classes whose instances keep a hidden
 * reference to an enclosing AppTemplateConfig, so Java serialization writes that outer object
 * along with them. Accessors only store and return values, with no checks, copies or derived
 * results.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AppTemplateConfig implements Serializable {

    /**
     * Every nested-bean field is null until its setter is called, so readers must null-check
     * before going deeper.
     */
    private SplashOption splashOption;
    private MasterControl masterControl;
    private Desktop desktop;
    private TimingEject timingEject;
    private PowerWarn powerWarn;
    /**
     * Named like flags but typed String, unlike the boolean onoff fields in the nested beans.
     * Readers must compare string content and expect null when the value is unset.
     */
    private String isChargeWarn;
    private String isWifiWarn;
    private LockScreen lockScreen;
    private Download download;
    /**
     * These identifier strings are held exactly as given, with no format check, and are null if
     * never set.
     */
    private String umengAppkey;
    private String umengMessageSecret;
    private String weChatAppID;
    private String xiQuAppID;
    /**
     * Also a String rather than a boolean, so its meaning depends on how callers compare the text.
     */
    private String requirePrivacyAgreement;
    /**
     * The same BottomNavigationList type is used three ways: one main instance, one verify
     * instance, and a list of further instances. Each is set independently.
     */
    private BottomNavigationList bottomNavigationList;
    private BottomNavigationList verifyBottomNavigationList;
    private List<BottomNavigationList> channelNavigationList;
    private String ksDownloadGuide;
    /**
     * The array is stored and returned by reference, so callers writing its elements change this
     * bean. It is null when unset.
     */
    private int[] liveStateInterval;
    private RiskIndicator riskIndicator;

    public SplashOption getSplashOption() {
        return splashOption;
    }

    /**
     * This class is static, so it can be created without an AppTemplateConfig instance and does
     * not serialize an outer object.
     */
    public static class SplashOption implements Serializable {

        private int splashPosition1;
        private int splashPosition2;

        public int getSplashPosition1() {
            return splashPosition1;
        }

        public void setSplashPosition1(int splashPosition1) {
            this.splashPosition1 = splashPosition1;
        }

        public int getSplashPosition2() {
            return splashPosition2;
        }

        public void setSplashPosition2(int splashPosition2) {
            this.splashPosition2 = splashPosition2;
        }
    }

    /**
     * The setter sits after the nested class body. Member order does not matter in Java.
     */
    public void setSplashOption(SplashOption splashOption) {
        this.splashOption = splashOption;
    }

    public MasterControl getMasterControl() {
        return masterControl;
    }

    public void setMasterControl(MasterControl masterControl) {
        this.masterControl = masterControl;
    }

    public Desktop getDesktop() {
        return desktop;
    }

    public void setDesktop(Desktop desktop) {
        this.desktop = desktop;
    }

    public TimingEject getTimingEject() {
        return timingEject;
    }

    public void setTimingEject(TimingEject timingEject) {
        this.timingEject = timingEject;
    }

    public PowerWarn getPowerWarn() {
        return powerWarn;
    }

    public void setPowerWarn(PowerWarn powerWarn) {
        this.powerWarn = powerWarn;
    }

    public String getIsChargeWarn() {
        return isChargeWarn;
    }

    public void setIsChargeWarn(String isChargeWarn) {
        this.isChargeWarn = isChargeWarn;
    }

    public String getIsWifiWarn() {
        return isWifiWarn;
    }

    public void setIsWifiWarn(String isWifiWarn) {
        this.isWifiWarn = isWifiWarn;
    }

    public LockScreen getLockScreen() {
        return lockScreen;
    }

    public void setLockScreen(LockScreen lockScreen) {
        this.lockScreen = lockScreen;
    }

    public Download getDownload() {
        return download;
    }

    public void setDownload(Download download) {
        this.download = download;
    }

    public String getUmengAppkey() {
        return umengAppkey;
    }

    public void setUmengAppkey(String umengAppkey) {
        this.umengAppkey = umengAppkey;
    }

    public String getUmengMessageSecret() {
        return umengMessageSecret;
    }

    public void setUmengMessageSecret(String umengMessageSecret) {
        this.umengMessageSecret = umengMessageSecret;
    }

    public String getWeChatAppID() {
        return weChatAppID;
    }

    public void setWeChatAppID(String weChatAppID) {
        this.weChatAppID = weChatAppID;
    }

    public String getXiQuAppID() {
        return xiQuAppID;
    }

    public void setXiQuAppID(String xiQuAppID) {
        this.xiQuAppID = xiQuAppID;
    }

    public String getRequirePrivacyAgreement() {
        return requirePrivacyAgreement;
    }

    public void setRequirePrivacyAgreement(String requirePrivacyAgreement) {
        this.requirePrivacyAgreement = requirePrivacyAgreement;
    }

    public BottomNavigationList getBottomNavigationList() {
        return bottomNavigationList;
    }

    public void setBottomNavigationList(BottomNavigationList bottomNavigationList) {
        this.bottomNavigationList = bottomNavigationList;
    }

    public BottomNavigationList getVerifyBottomNavigationList() {
        return verifyBottomNavigationList;
    }

    public void setVerifyBottomNavigationList(BottomNavigationList verifyBottomNavigationList) {
        this.verifyBottomNavigationList = verifyBottomNavigationList;
    }

    public List<BottomNavigationList> getChannelNavigationList() {
        return channelNavigationList;
    }

    public void setChannelNavigationList(List<BottomNavigationList> channelNavigationList) {
        this.channelNavigationList = channelNavigationList;
    }

    public String getKsDownloadGuide() {
        return ksDownloadGuide;
    }

    public void setKsDownloadGuide(String ksDownloadGuide) {
        this.ksDownloadGuide = ksDownloadGuide;
    }

    public int[] getLiveStateInterval() {
        return liveStateInterval;
    }

    public void setLiveStateInterval(int[] liveStateInterval) {
        this.liveStateInterval = liveStateInterval;
    }

    public RiskIndicator getRiskIndicator() {
        return riskIndicator;
    }

    public void setRiskIndicator(RiskIndicator riskIndicator) {
        this.riskIndicator = riskIndicator;
    }

    /**
     * Static nested class holding nine int thresholds or counts plus one boolean. No value is
     * range-checked, and all default to 0 or false.
     */
    public static class RiskIndicator implements Serializable {

        private int displayCount;
        private int multiAdCount;
        private int multiClickCount;
        private int ctrDisplayCount;
        private int ctr;
        private int ecpmDuration;
        private int ecpm;
        private int ecpmCount;
        private int splashCount;
        /**
         * Its accessor is named isShowExitNow, following the JavaBeans "is" prefix for boolean
         * getters.
         */
        private boolean showExitNow;

        public int getDisplayCount() {
            return displayCount;
        }

        public void setDisplayCount(int displayCount) {
            this.displayCount = displayCount;
        }

        public int getMultiAdCount() {
            return multiAdCount;
        }

        public void setMultiAdCount(int multiAdCount) {
            this.multiAdCount = multiAdCount;
        }

        public int getMultiClickCount() {
            return multiClickCount;
        }

        public void setMultiClickCount(int multiClickCount) {
            this.multiClickCount = multiClickCount;
        }

        public int getCtrDisplayCount() {
            return ctrDisplayCount;
        }

        public void setCtrDisplayCount(int ctrDisplayCount) {
            this.ctrDisplayCount = ctrDisplayCount;
        }

        public int getCtr() {
            return ctr;
        }

        public void setCtr(int ctr) {
            this.ctr = ctr;
        }

        public int getEcpmDuration() {
            return ecpmDuration;
        }

        public void setEcpmDuration(int ecpmDuration) {
            this.ecpmDuration = ecpmDuration;
        }

        public int getEcpm() {
            return ecpm;
        }

        public void setEcpm(int ecpm) {
            this.ecpm = ecpm;
        }

        public int getEcpmCount() {
            return ecpmCount;
        }

        public void setEcpmCount(int ecpmCount) {
            this.ecpmCount = ecpmCount;
        }

        public int getSplashCount() {
            return splashCount;
        }

        public void setSplashCount(int splashCount) {
            this.splashCount = splashCount;
        }

        public boolean isShowExitNow() {
            return showExitNow;
        }

        public void setShowExitNow(boolean showExitNow) {
            this.showExitNow = showExitNow;
        }
    }

    /**
     * Inner class, so each instance needs and serializes an enclosing AppTemplateConfig. Its onoff
     * getter uses the get prefix, unlike Download and Desktop, which use isOnoff.
     */
    public class LockScreen implements Serializable {

        private int interval;
        private boolean onoff;
        private int ejectCount;
        /**
         * The fields are named isAutoAdOn and isAutoPullApp, but their accessors are
         * isAutoAdOn/setAutoAdOn and isAutoPullApp/setAutoPullApp. The JavaBeans property names
         * are therefore autoAdOn and autoPullApp. A mapper that matches fields sees the
         * is-prefixed names, while one that uses accessors sees the shorter names.
         */
        private boolean isAutoAdOn;
        private boolean isAutoPullApp;
        /**
         * A double with no range check, and 0.0 when never set.
         */
        private double videoRatio;

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
        }

        public boolean getOnoff() {
            return onoff;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public boolean isAutoAdOn() {
            return isAutoAdOn;
        }

        public void setAutoAdOn(boolean isAutoAdOn) {
            this.isAutoAdOn = isAutoAdOn;
        }

        public boolean isAutoPullApp() {
            return isAutoPullApp;
        }

        public void setAutoPullApp(boolean isAutoPullApp) {
            this.isAutoPullApp = isAutoPullApp;
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
        }
    }

    /**
     * Inner class grouping int timing and count values, an on/off boolean, and a list of GuideInfo
     * entries.
     */
    public class Download implements Serializable {

        private int autoTime;
        private boolean onoff;
        private int ejectCount;
        private int interval;
        /**
         * The list is stored by reference and may be null. Its GuideInfo elements are also inner
         * instances of AppTemplateConfig.
         */
        private List<GuideInfo> list;

        public int getAutoTime() {
            return autoTime;
        }

        public void setAutoTime(int autoTime) {
            this.autoTime = autoTime;
        }

        public boolean isOnoff() {
            return onoff;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public List<GuideInfo> getList() {
            return list;
        }

        public void setList(List<GuideInfo> list) {
            this.list = list;
        }

    }

    /**
     * Inner class holding two strings. Both are null until set.
     */
    public class GuideInfo implements Serializable {

        private String packageName;
        private String url;

        /**
         * Even this explicit empty constructor needs an enclosing AppTemplateConfig, because the
         * class is not static.
         */
        public GuideInfo(){

        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Two booleans and two ints, all defaulting to false or 0, with boolean accessors using the is
     * prefix.
     */
    public class Desktop implements Serializable {

        private boolean autoPlay;
        private int ejectCount;
        private int ejectInterval;
        private boolean onoff;

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
        }

        public int getEjectInterval() {
            return ejectInterval;
        }

        public void setEjectInterval(int ejectInterval) {
            this.ejectInterval = ejectInterval;
        }

        public boolean isOnoff() {
            return onoff;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
        }
    }

    /**
     * Inner class with both getOnoff and isOnoff, and both return the same field. The two names
     * can be used interchangeably.
     */
    public class TimingEject implements Serializable {

        private boolean onoff;
        private double videoRatio;
        private int ejectInterval;
        private int ejectCount;
        /**
         * As in LockScreen, the is-prefixed field names differ from their JavaBeans property
         * names, which are offOpen and splash.
         */
        private boolean isOffOpen;
        private boolean isSplash;
        private boolean autoPlay;

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
        }

        public boolean getOnoff() {
            return onoff;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectInterval(int ejectInterval) {
            this.ejectInterval = ejectInterval;
        }

        public int getEjectInterval() {
            return ejectInterval;
        }

        /**
         * This is a second getter for onoff and returns exactly what getOnoff returns.
         */
        public boolean isOnoff() {
            return onoff;
        }

        public boolean isOffOpen() {
            return isOffOpen;
        }

        public void setOffOpen(boolean isOffOpen) {
            this.isOffOpen = isOffOpen;
        }

        public boolean isSplash() {
            return isSplash;
        }

        public void setSplash(boolean isSplash) {
            this.isSplash = isSplash;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }
    }

    /**
     * Holds two int values and one boolean. The boolean field isManualAdOpen is exposed as the
     * property manualAdOpen through isManualAdOpen/setManualAdOpen.
     */
    public class MasterControl implements Serializable {

        private int installActiveMin;
        private int freezeExAdMin;
        private boolean isManualAdOpen;

        public void setInstallActiveMin(int installActiveMin) {
            this.installActiveMin = installActiveMin;
        }

        public int getInstallActiveMin() {
            return installActiveMin;
        }

        public int getFreezeExAdMin() {
            return freezeExAdMin;
        }

        public void setFreezeExAdMin(int freezeExAdMin) {
            this.freezeExAdMin = freezeExAdMin;
        }

        public boolean isManualAdOpen() {
            return isManualAdOpen;
        }

        public void setManualAdOpen(boolean isManualAdOpen) {
            this.isManualAdOpen = isManualAdOpen;
        }

    }

    /**
     * The boolean getters here use the get prefix (getOnoff, getAutoPlay) rather than is.
     */
    public class PowerWarn implements Serializable {

        private boolean autoPlay;
        private boolean onoff;
        /**
         * Stored as ints with no range check, so a fallCoefficient of 0 and one that was never set
         * look the same.
         */
        private int fallCoefficient;
        private int fallCount;
        private double videoRatio;

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
        }

        public boolean getOnoff() {
            return onoff;
        }

        public void setFallCoefficient(int fallCoefficient) {
            this.fallCoefficient = fallCoefficient;
        }

        public int getFallCoefficient() {
            return fallCoefficient;
        }

        public void setFallCount(int fallCount) {
            this.fallCount = fallCount;
        }

        public int getFallCount() {
            return fallCount;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public boolean getAutoPlay() {
            return autoPlay;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
        }

        public double getVideoRatio() {
            return videoRatio;
        }
    }

    /**
     * Holds a channel string list, two independent default indexes, and a list of loosely typed
     * maps. Map values are Object, so readers must cast each entry to the type they expect.
     */
    public class BottomNavigationList implements Serializable {

        private List<String> channel;
        /**
         * Neither index is checked against the size of list. A value of 0, the default, refers to
         * the first entry only if the list is non-empty.
         */
        private int defaultIndex;
        private int defaultIndexV2;
        private List<Map<String, Object>> list;

        public int getDefaultIndexV2() {
            return defaultIndexV2;
        }

        public void setDefaultIndexV2(int defaultIndexV2) {
            this.defaultIndexV2 = defaultIndexV2;
        }

        public List<String> getChannel() {
            return channel;
        }

        public void setChannel(List<String> channel) {
            this.channel = channel;
        }

        public List<Map<String, Object>> getList() {
            return list;
        }

        /**
         * Stores the list reference as given. Changes made through getList affect this bean
         * directly.
         */
        public void setList(List<Map<String, Object>> list) {
            this.list = list;
        }

        public int getDefaultIndex() {
            return defaultIndex;
        }

        public void setDefaultIndex(int defaultIndex) {
            this.defaultIndex = defaultIndex;
        }
    }
}
