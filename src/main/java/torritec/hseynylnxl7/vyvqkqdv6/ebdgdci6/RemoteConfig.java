/*
 * Holds remote switches, intervals, counts and ad codes as a plain bean with a no-argument
 * constructor and getters and setters. ConfigManager fills it from JSON through
 * QfqStringUtil.fromJson. An instance built with new, as ConfigManager makes when no data arrives,
 * carries the field defaults below. That includes an expiredAt of 0, so it already counts as
 * expired. Of all the fields, ConfigManager reads only expiredAt, splash2Time and userLabelAnchor;
 * callers reach the rest through the accessors.
 */
package torritec.hseynylnxl7.vyvqkqdv6.ebdgdci6;

/**
 * Fields are private and reached only through accessors. userLabelAnchor alone has a getter but no
 * setter.
 */
public class RemoteConfig {
    //打开开关
    private boolean onSwitch = false;
    //等级上拉次数
    private int pullUpNumber = 10;
    //等级上拉间隔
    private int pullUpInterval = 1800;
    //红包节点消息
    private boolean resNotice = false;
    //Splash2 请求时间
    private int splash2Time = 30;
    //新手引导
    private boolean isGuide;
    //过期时间
    private long expiredAt;
    //是否支持开启2屏
    private boolean openSplash2;

    /**
     * Defaults to true, unlike openSplash2, which starts false.
     */
    private boolean openModuleSplash = true;

    /**
     * Defaults to 240 unless replaced.
     */
    private int speedUpInterval = 240;

    /**
     * Starts false, as Java boolean fields do without an initializer.
     */
    private boolean showFloatPacket;
    //日历写权限
    private boolean supportWriteCalendar;

    //每天的可领取红包的次数
    private int maxPacketTimes = 3;

    //是否展示原生提现接口
    private boolean isNativeWithdraw = true;

    //是否展示步数余额to钱包按钮
    private boolean hasWalkNotice;

    //电量状态上报间隔
    private int intervalUploadBatteryStatus;

    /**
     * Starts false, like showInteractionAfterSplash below.
     */
    private boolean showInteractionAfterDialogClose;

    private boolean showInteractionAfterSplash;

    //走外面的运营位
    private String fragmentPackAdCode = "reward";
    //新人倒计时广告位id
    private String newcomerAdCode;
    //Tab 点击间隔
    private int tabClickInterval;
    //悬浮入口控制
    private String floatEntrance;
    //签到之后是否隐藏挂件广告
    private boolean hideInteractionAfterSigning;

    /**
     * Null until set, so readers must handle a missing deeplink.
     */
    private String calendarDeeplink;
    //是否以全屏替代展示
    private boolean showFullScreenInstead = false;

    /**
     * There is no setter for this field, and ConfigManager.getUserLabelAnchor substitutes npVideo
     * when it is null or empty.
     */
    private String userLabelAnchor;

    /**
     * Defaults to true, so the dialog is on unless the config turns it off.
     */
    private boolean autoShowWithdrawDialog = true;


    //第二天是否自动播放视频
    private boolean autoPlayVideoTheNextDay;

    /**
     * ConfigManager calls this constructor for its fallback config, which leaves every default in
     * place.
     */
    public RemoteConfig() {
    }

    public boolean isAutoShowWithdrawDialog() {
        return autoShowWithdrawDialog;
    }

    public void setAutoShowWithdrawDialog(boolean autoShowWithdrawDialog) {
        this.autoShowWithdrawDialog = autoShowWithdrawDialog;
    }

    /**
     * May return null; ConfigManager.getUserLabelAnchor adds the fallback.
     */
    public String getUserLabelAnchor() {
        return userLabelAnchor;
    }

    public boolean isAutoPlayVideoTheNextDay() {
        return autoPlayVideoTheNextDay;
    }

    public void setAutoPlayVideoTheNextDay(boolean autoPlayVideoTheNextDay) {
        this.autoPlayVideoTheNextDay = autoPlayVideoTheNextDay;
    }

    public boolean isOnSwitch() {
        return onSwitch;
    }

    public void setOnSwitch(boolean onSwitch) {
        this.onSwitch = onSwitch;
    }

    public int getPullUpNumber() {
        return pullUpNumber;
    }

    public void setPullUpNumber(int pullUpNumber) {
        this.pullUpNumber = pullUpNumber;
    }

    public int getPullUpInterval() {
        return pullUpInterval;
    }

    public void setPullUpInterval(int pullUpInterval) {
        this.pullUpInterval = pullUpInterval;
    }

    public boolean isResNotice() {
        return resNotice;
    }

    public void setResNotice(boolean resNotice) {
        this.resNotice = resNotice;
    }

    /**
     * Value in seconds: ConfigManager multiplies it by 1000, so the default 30 becomes a 30000 ms
     * splash timeout.
     */
    public int getSplash2Time() {
        return splash2Time;
    }

    /**
     * Values above 2147483 overflow int when ConfigManager multiplies them by 1000.
     */
    public void setSplash2Time(int splash2Time) {
        this.splash2Time = splash2Time;
    }

    public boolean isGuide() {
        return isGuide;
    }

    public void setGuide(boolean guide) {
        isGuide = guide;
    }

    /**
     * Epoch milliseconds. ConfigManager treats the config as stale once this is at or before
     * System.currentTimeMillis, so 0 always counts as stale.
     */
    public long getExpiredAt() {
        return expiredAt;
    }

    /**
     * Setting zero or a past time makes the next ConfigManager lookup reload the config.
     */
    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public boolean isOpenSplash2() {
        return openSplash2;
    }

    public void setOpenSplash2(boolean openSplash2) {
        this.openSplash2 = openSplash2;
    }

    public boolean isOpenModuleSplash() {
        return openModuleSplash;
    }

    public void setOpenModuleSplash(boolean openModuleSplash) {
        this.openModuleSplash = openModuleSplash;
    }

    public int getSpeedUpInterval() {
        return speedUpInterval;
    }

    public void setSpeedUpInterval(int speedUpInterval) {
        this.speedUpInterval = speedUpInterval;
    }

    public boolean isShowFloatPacket() {
        return showFloatPacket;
    }

    public void setShowFloatPacket(boolean showFloatPacket) {
        this.showFloatPacket = showFloatPacket;
    }

    public boolean isSupportWriteCalendar() {
        return supportWriteCalendar;
    }

    public void setSupportWriteCalendar(boolean supportWriteCalendar) {
        this.supportWriteCalendar = supportWriteCalendar;
    }

    /**
     * Defaults to 3 when not replaced.
     */
    public int getMaxPacketTimes() {
        return maxPacketTimes;
    }

    public void setMaxPacketTimes(int maxPacketTimes) {
        this.maxPacketTimes = maxPacketTimes;
    }

    /**
     * Defaults to true, unlike most boolean flags here.
     */
    public boolean isNativeWithdraw() {
        return isNativeWithdraw;
    }

    public void setNativeWithdraw(boolean nativeWithdraw) {
        isNativeWithdraw = nativeWithdraw;
    }

    public boolean isHasWalkNotice() {
        return hasWalkNotice;
    }

    public void setHasWalkNotice(boolean hasWalkNotice) {
        this.hasWalkNotice = hasWalkNotice;
    }

    public boolean isShowInteractionAfterDialogClose() {
        return showInteractionAfterDialogClose;
    }

    public void setShowInteractionAfterDialogClose(boolean showInteractionAfterDialogClose) {
        this.showInteractionAfterDialogClose = showInteractionAfterDialogClose;
    }

    /**
     * Defaults to 0 because the field has no initializer.
     */
    public int getTabClickInterval() {
        return tabClickInterval;
    }

    public void setTabClickInterval(int tabClickInterval) {
        this.tabClickInterval = tabClickInterval;
    }

    public String getNewcomerAdCode() {
        return newcomerAdCode;
    }

    public void setNewcomerAdCode(String newcomerAdCode) {
        this.newcomerAdCode = newcomerAdCode;
    }

    public String getFloatEntrance() {
        return floatEntrance;
    }

    public void setFloatEntrance(String floatEntrance) {
        this.floatEntrance = floatEntrance;
    }

    public void setShowInteractionAfterSplash(boolean showInteractionAfterSplash) {
        this.showInteractionAfterSplash = showInteractionAfterSplash;
    }

    public boolean isShowInteractionAfterSplash() {
        return showInteractionAfterSplash;
    }

    public boolean isHideInteractionAfterSigning() {
        return hideInteractionAfterSigning;
    }

    public void setHideInteractionAfterSigning(boolean hideInteractionAfterSigning) {
        this.hideInteractionAfterSigning = hideInteractionAfterSigning;
    }

    /**
     * Defaults to 0 because the field has no initializer.
     */
    public int getIntervalUploadBatteryStatus() {
        return intervalUploadBatteryStatus;
    }

    public void setIntervalUploadBatteryStatus(int intervalUploadBatteryStatus) {
        this.intervalUploadBatteryStatus = intervalUploadBatteryStatus;
    }

    public String getCalendarDeeplink() {
        return calendarDeeplink;
    }

    public void setCalendarDeeplink(String calendarDeeplink) {
        this.calendarDeeplink = calendarDeeplink;
    }

    public boolean isShowFullScreenInstead() {
        return showFullScreenInstead;
    }

    public void setShowFullScreenInstead(boolean showFullScreenInstead) {
        this.showFullScreenInstead = showFullScreenInstead;
    }

    /**
     * Defaults to reward until replaced.
     */
    public String getFragmentPackAdCode() {
        return fragmentPackAdCode;
    }

    /**
     * Passing null replaces the reward default with null.
     */
    public void setFragmentPackAdCode(String fragmentPackAdCode) {
        this.fragmentPackAdCode = fragmentPackAdCode;
    }
}
