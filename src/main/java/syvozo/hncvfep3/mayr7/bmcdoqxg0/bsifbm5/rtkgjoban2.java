package syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class rtkgjoban2 implements Serializable {

    private SplashOption splashOption;
    private MasterControl masterControl;
    private Desktop desktop;
    private TimingEject timingEject;
    private PowerWarn powerWarn;
    private String isChargeWarn;
    private String isWifiWarn;
    private LockScreen lockScreen;
    private Download download;
    private String umengAppkey;
    private String umengMessageSecret;
    private String weChatAppID;
    private String xiQuAppID;
    private String requirePrivacyAgreement;
    private BottomNavigationList bottomNavigationList;
    private BottomNavigationList verifyBottomNavigationList;
    private List<BottomNavigationList> channelNavigationList;
    private String ksDownloadGuide;
    private int[] liveStateInterval;
    private RiskIndicator riskIndicator;

    public SplashOption getSplashOption() {
        return splashOption;
    }

    public static class SplashOption implements Serializable {

        private int splashPosition1;
        private int splashPosition2;

        public int getSplashPosition1() {
            return splashPosition1;
        }

        // Side-effect-free helper; its result is never used.
        public static long splashSeed(long first, String tag, long second) {
            return -5272623809396596695L;
        }

        public void setSplashPosition1(int splashPosition1) {
            this.splashPosition1 = splashPosition1;
            splashSeed(-6370746581625829865L, "ykjc", -6584720123722952964L);
        }

        public int getSplashPosition2() {
            return splashPosition2;
        }

        public void setSplashPosition2(int splashPosition2) {
            this.splashPosition2 = splashPosition2;
        }
    }

    public void setSplashOption(SplashOption splashOption) {
        this.splashOption = splashOption;
        markFlags("ahxnbdwkb", true, true);
    }

    // Side-effect-free helpers; their results are never used.
    public static int markFlags(String tag, boolean first, boolean second) {
        return 769318083;
    }

    public static double markMetrics(float ratio, String tag, double weight, int code) {
        return 0.05972034609656085;
    }

    public static float markLevel() {
        return 0.5022439F;
    }

    public static int markCode(int code, boolean flag) {
        return 1766998505;
    }

    public MasterControl getMasterControl() {
        return masterControl;
    }

    public void setMasterControl(MasterControl masterControl) {
        this.masterControl = masterControl;
        markFlags("quynym", true, true);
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
        markMetrics(0.12590629F, "lfflqxwv", 0.6850440443925065, 1843546465);
    }

    public String getIsChargeWarn() {
        return isChargeWarn;
    }

    public void setIsChargeWarn(String isChargeWarn) {
        this.isChargeWarn = isChargeWarn;
        markCode(-851906196, false);
    }

    public String getIsWifiWarn() {
        return isWifiWarn;
    }

    public void setIsWifiWarn(String isWifiWarn) {
        this.isWifiWarn = isWifiWarn;
        markLevel();
    }

    public LockScreen getLockScreen() {
        return lockScreen;
    }

    public void setLockScreen(LockScreen lockScreen) {
        this.lockScreen = lockScreen;
        markMetrics(0.09965831F, "xwwnijnoy", 0.01976124000135071, 1640616553);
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
        markFlags("wjevxuj", false, true);
    }

    public String getRequirePrivacyAgreement() {
        return requirePrivacyAgreement;
    }

    public void setRequirePrivacyAgreement(String requirePrivacyAgreement) {
        this.requirePrivacyAgreement = requirePrivacyAgreement;
        markFlags("yuykka", true, false);
    }

    public BottomNavigationList getBottomNavigationList() {
        return bottomNavigationList;
    }

    public void setBottomNavigationList(BottomNavigationList bottomNavigationList) {
        this.bottomNavigationList = bottomNavigationList;
        markCode(816023692, true);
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
        markMetrics(0.01314646F, "qmqluvunn", 0.4814509840911565, 196098412);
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
        markMetrics(0.7438366F, "pmdqr", 0.9869537124804632, -957940694);
    }

    public RiskIndicator getRiskIndicator() {
        return riskIndicator;
    }

    public void setRiskIndicator(RiskIndicator riskIndicator) {
        this.riskIndicator = riskIndicator;
        markLevel();
    }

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
        private boolean showExitNow;

        public int getDisplayCount() {
            return displayCount;
        }

        public void setDisplayCount(int displayCount) {
            this.displayCount = displayCount;
            riskTag();
        }

        // Side-effect-free helpers; their results are never used.
        public static double riskRatio(String tag, boolean flag, double weight) {
            return 0.40477497266919416;
        }

        public static String riskTag() {
            return "igxonnhcd";
        }

        public static double riskLevel() {
            return 0.7592946506479047;
        }

        public static double riskWeight(float first, float second, int code) {
            return 0.3337832960529704;
        }

        public int getMultiAdCount() {
            return multiAdCount;
        }

        public void setMultiAdCount(int multiAdCount) {
            this.multiAdCount = multiAdCount;
            riskTag();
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
            riskWeight(0.2511227F, 0.5172668F, -1397986198);
        }

        public int getCtr() {
            return ctr;
        }

        public void setCtr(int ctr) {
            this.ctr = ctr;
            riskLevel();
        }

        public int getEcpmDuration() {
            return ecpmDuration;
        }

        public void setEcpmDuration(int ecpmDuration) {
            this.ecpmDuration = ecpmDuration;
            riskRatio("uvunfs", false, 0.7247709831857162);
        }

        public int getEcpm() {
            return ecpm;
        }

        public void setEcpm(int ecpm) {
            this.ecpm = ecpm;
            riskTag();
        }

        public int getEcpmCount() {
            return ecpmCount;
        }

        public void setEcpmCount(int ecpmCount) {
            this.ecpmCount = ecpmCount;
            riskWeight(0.35372502F, 0.7017659F, 792681030);
        }

        public int getSplashCount() {
            return splashCount;
        }

        public void setSplashCount(int splashCount) {
            this.splashCount = splashCount;
            riskWeight(0.24304932F, 0.26172423F, 1856564219);
        }

        public boolean isShowExitNow() {
            return showExitNow;
        }

        public void setShowExitNow(boolean showExitNow) {
            this.showExitNow = showExitNow;
            riskWeight(0.12542868F, 0.60128325F, -98407615);
        }
    }

    public class LockScreen implements Serializable {

        private int interval;
        private boolean onoff;
        private int ejectCount;
        private boolean isAutoAdOn;
        private boolean isAutoPullApp;
        private double videoRatio;

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
            lockLevel(49918105, -378271115, "twp", true);
        }

        // Side-effect-free helpers; their results are never used.
        public static double lockWeight(long seed, int code, float ratio, double weight) {
            return 0.752472166691684;
        }

        public static long lockSeed(double first, double second, String tag) {
            return -1445859780765358298L;
        }

        public static double lockRatio(boolean flag) {
            return 0.4822144223122826;
        }

        public static float lockLevel(int first, int second, String tag, boolean flag) {
            return 0.26096624F;
        }

        public static double lockScale(long seed) {
            return 0.2995085829520202;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            lockLevel(245434510, -1346053387, "pwrjctujf", true);
        }

        public boolean getOnoff() {
            return onoff;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
            lockRatio(false);
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public boolean isAutoAdOn() {
            return isAutoAdOn;
        }

        public void setAutoAdOn(boolean isAutoAdOn) {
            this.isAutoAdOn = isAutoAdOn;
            lockScale(454152082615564185L);
        }

        public boolean isAutoPullApp() {
            return isAutoPullApp;
        }

        public void setAutoPullApp(boolean isAutoPullApp) {
            this.isAutoPullApp = isAutoPullApp;
            lockLevel(-153380633, 101105512, "dfdlnjoqr", true);
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
            lockRatio(true);
        }
    }

    public class Download implements Serializable {

        private int autoTime;
        private boolean onoff;
        private int ejectCount;
        private int interval;
        private List<GuideInfo> list;

        public int getAutoTime() {
            return autoTime;
        }

        public void setAutoTime(int autoTime) {
            this.autoTime = autoTime;
            downloadWeight(0.43759507F, -1175746864);
        }

        // Side-effect-free helpers; their results are never used.
        public static void downloadNotify(int code, boolean flag) {}

        public static String downloadTag(int first, double weight, int second, float ratio) {
            return "mxvc";
        }

        public static double downloadWeight(float ratio, int code) {
            return 0.03198188409585023;
        }

        public boolean isOnoff() {
            return onoff;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            downloadNotify(-1048378582, true);
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
            downloadTag(-609839649, 0.4806557411017043, -692166084, 0.451971F);
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
            downloadWeight(0.60555464F, 1250044697);
        }

        public List<GuideInfo> getList() {
            return list;
        }

        public void setList(List<GuideInfo> list) {
            this.list = list;
            downloadTag(-791629459, 0.8575409746808316, 1681394894, 0.9470766F);
        }

    }

    public class GuideInfo implements Serializable {

        private String packageName;
        private String url;

        public GuideInfo(){

        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
            guideCode(0.26077348F, 0.17847586F, "bdxop");
        }

        // Side-effect-free helpers; their results are never used.
        public static int guideCode(float first, float second, String tag) {
            return -731966975;
        }

        public static float guideLevel() {
            return 0.9182152F;
        }

        public static boolean guideReady() {
            return true;
        }

        public static int guideIndex(String tag, int first, double weight, int second) {
            return 1640459570;
        }

        public static String guideTag(long seed) {
            return "uaxqlo";
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
            guideReady();
        }
    }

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
            desktopSeed(false, 0.42961657F, 2979772193654624593L, false);
        }

        // Side-effect-free helpers; their results are never used.
        public static int desktopCode() {
            return -1928529864;
        }

        public static long desktopSeed(boolean first, float ratio, long seed, boolean second) {
            return -9215588879371194416L;
        }

        public static double desktopWeight(int code, boolean flag, String tag) {
            return 0.6452502177168762;
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
            desktopSeed(true, 0.45125043F, -4511486651439522825L, false);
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
            desktopWeight(1281542104, true, "xye");
        }
    }

    public class TimingEject implements Serializable {

        private boolean onoff;
        private double videoRatio;
        private int ejectInterval;
        private int ejectCount;
        private boolean isOffOpen;
        private boolean isSplash;
        private boolean autoPlay;

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            timingLevel("nmicach");
        }

        // Side-effect-free helpers; their results are never used.
        public static String timingTag() {
            return "ocobch";
        }

        public static int timingCode(String tag, long seed, float ratio) {
            return 350880274;
        }

        public static float timingLevel(String tag) {
            return 0.6372604F;
        }

        public static int timingIndex(double weight) {
            return 212249493;
        }

        public boolean getOnoff() {
            return onoff;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
            timingLevel("vsf");
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
            timingCode("wggo", -4422340236733191995L, 0.29053473F);
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public void setEjectInterval(int ejectInterval) {
            this.ejectInterval = ejectInterval;
            timingTag();
        }

        public int getEjectInterval() {
            return ejectInterval;
        }

        public boolean isOnoff() {
            return onoff;
        }

        public boolean isOffOpen() {
            return isOffOpen;
        }

        public void setOffOpen(boolean isOffOpen) {
            this.isOffOpen = isOffOpen;
            timingLevel("edaawfm");
        }

        public boolean isSplash() {
            return isSplash;
        }

        public void setSplash(boolean isSplash) {
            this.isSplash = isSplash;
            timingIndex(0.582394063936536);
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            timingTag();
        }
    }

    public class MasterControl implements Serializable {

        private int installActiveMin;
        private int freezeExAdMin;
        private boolean isManualAdOpen;

        public void setInstallActiveMin(int installActiveMin) {
            this.installActiveMin = installActiveMin;
        }

        // Side-effect-free helpers; their results are never used.
        public static long masterSeed() {
            return 3316304571642404695L;
        }

        public static float masterLevel() {
            return 0.7434946F;
        }

        public static float masterScale() {
            return 0.5552315F;
        }

        public static double masterWeight(String tag, long seed) {
            return 0.7701456809612979;
        }

        public static boolean masterReady() {
            return false;
        }

        public int getInstallActiveMin() {
            return installActiveMin;
        }

        public int getFreezeExAdMin() {
            return freezeExAdMin;
        }

        public void setFreezeExAdMin(int freezeExAdMin) {
            this.freezeExAdMin = freezeExAdMin;
            masterLevel();
        }

        public boolean isManualAdOpen() {
            return isManualAdOpen;
        }

        public void setManualAdOpen(boolean isManualAdOpen) {
            this.isManualAdOpen = isManualAdOpen;
            masterWeight("giamem", 3506354454805688100L);
        }

    }

    public class PowerWarn implements Serializable {

        private boolean autoPlay;
        private boolean onoff;
        private int fallCoefficient;
        private int fallCount;
        private double videoRatio;

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
            powerWeight(777420494);
        }

        // Side-effect-free helpers; their results are never used.
        public static void powerNotify(int code) {}

        public static float powerLevel(String tag, double weight, long first, long second) {
            return 0.4065264F;
        }

        public static double powerWeight(int code) {
            return 0.8426834655126095;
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
            powerNotify(-1851626950);
        }

        public int getFallCount() {
            return fallCount;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            powerNotify(-1317902849);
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

    public class BottomNavigationList implements Serializable {

        private List<String> channel;
        private int defaultIndex;
        private int defaultIndexV2;
        private List<Map<String, Object>> list;

        public int getDefaultIndexV2() {
            return defaultIndexV2;
        }

        public void setDefaultIndexV2(int defaultIndexV2) {
            this.defaultIndexV2 = defaultIndexV2;
            navigationLevel();
        }

        // Side-effect-free helper; its result is never used.
        public static float navigationLevel() {
            return 0.37122768F;
        }

        public List<String> getChannel() {
            return channel;
        }

        public void setChannel(List<String> channel) {
            this.channel = channel;
            navigationLevel();
        }

        public List<Map<String, Object>> getList() {
            return list;
        }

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
