/*
 * Static helper surface for the host app and its web pages. Most methods pass straight on to
 * SdkModuleHelper, SdkCore, SdkCommonUtil or FullScreenTools. The config readers take the
 * in-memory ad config from SdkCore, and the turn readers fall back to locally stored values when
 * that config is missing or gives 0. Other methods start activities with intent extras, install
 * APKs and report the install, sign parameters after adding device fields, and derive install age
 * and registration day from the config's register time.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.ususdeglu2.ApkInstallInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.WebPopWindowModel;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdConfigResponse;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.RewardDialogManager;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4.VideoAdDialogManager;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkModuleHelper;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkStringUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.NetworkTypeUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.AdPositionResolver;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkCommonUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.Md5Util;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkPrefs;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkScreenUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.isy3.ouug3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.mdnky7.ttwxxufoep8;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9.InstallResultListener;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.DialogManager;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.qmwwfmhnp9.haywsyf0.FullScreenTools;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoDialogManager;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.vsdvqr4.LiveStateReceiver;

import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class QfqSdkApi {
    /**
     * 本地存储写入数据
     *
     * @param act   activity
     * @param key   key
     * @param value 值
     */
    public static void writeData(Activity act, String key, String value) {
        // writeData, readData and removeData share one key-value store kept by SdkModuleHelper, so
        // a key written here is read and removed through the sibling methods.
        SdkModuleHelper.writeData(act, key, value);
    }

    /**
     * 本地存储读取数据
     *
     * @param act activity
     * @param key key
     * @return 值
     */
    public static String readData(Activity act, String key) {
        return SdkModuleHelper.readData(act, key);
    }

    /**
     * 本地存储移除数据
     *
     * @param act activity
     * @param key key
     */
    public static void removeData(Activity act, String key) {
        SdkModuleHelper.removeData(act, key);
    }

    /**
     * 获取token
     *
     * @return token
     */
    public static String getToken() {
        return SdkModuleHelper.getToken();
    }

    /**
     * 对请求参数签名
     *
     * @param params 需要签名的参数
     * @return 签名
     */
    public static String sign(String params) {
        // Signs the raw string as given. signExt adds device fields first.
        return Md5Util.netParamMD5(params);
    }

    /**
     * 获取user id
     */
    public static String getMemberId() {
        return SdkModuleHelper.getMemberId();
    }

    /**
     * 打开微信小程序
     *
     * @param id   小程序id
     * @param path 小程序页面路径
     */
    public static void openWechatMicrApp(String id, String path) {
        SdkModuleHelper.openWechatMicrApp(id, path);
    }

    /**
     * 获取设备唯一id
     */
    public static String getUniqueId() {
        return SdkCore.getInstance().getUniqueId();
    }

    /**
     * 打开Xq页面
     */
    public static void openXqActivity(Activity act) {
        SdkModuleHelper.openXqActivity(act, null);
    }

    /**
     * 打开Dy页面
     *
     * @param act activity
     */
    public static void openDyActivity(Activity act) {
        SdkModuleHelper.openDyActivity(act, null);
    }

    /**
     * 按类型启动插件
     *
     * @param originType 插件类型
     */
    public static void launchPluginType(Activity act, String originType) {
        SdkModuleHelper.launchPluginType(act, originType);
    }

    /**
     * 打开webview链接
     *
     * @param type       类型：1 系统内核页面，其它为X5页面
     * @param url        web链接
     * @param pageConfig 页面配置json
     * @param context    context
     */
    public static void openWebModuleWithType(int type, String url, String pageConfig, Activity context) {
        SdkModuleHelper.openWebModuleWithType(type, url, pageConfig, context);
    }

    /**
     * 打开一个简单的alert dialog
     *
     * @param type     类型
     * @param fromUrl  发起弹窗的页面地址（按钮结果发给它）
     * @param activity activity
     * @param data     内容数据
     */
    public static void openDialogWithType(int type, String fromUrl, Activity activity, String data) {
        SdkModuleHelper.openDialogWithType(type, fromUrl, activity, data);
    }

    /**
     * 拉起创建的弹窗
     *
     * @param fromUrl 弹窗fromUrl
     * @param json    弹窗内容
     */
    public static void openExpPopDialog(Activity activity, String fromUrl, String json) {
        try {
            // Malformed json throws here. That exception, like any other in this block, is
            // swallowed, so nothing opens and the caller is never told.
            JSONObject jsonObject = new JSONObject(json);
            WebPopWindowModel model = new WebPopWindowModel();
            model.jsonToObject(jsonObject);
            // Set after jsonToObject, so the argument wins over any fromUrl the parse may have
            // set.
            model.fromUrl = fromUrl;

            Intent intent = new Intent();
            intent.putExtra("ext_popwindow_model", model);
            // The filled model reaches the started activity as the ext_popwindow_model extra.
            intent.setClass(activity, ttwxxufoep8.class);
            activity.startActivity(intent);

        } catch (Exception e) {
        }
    }

    /**
     * 关闭弹窗
     */
    public static void closeDialog(String data) {
        SdkModuleHelper.closeDialog(data);
    }

    /**
     * 下载apk
     *
     * @param act       act上下文环境
     * @param url       下载地址
     * @param pkgName   包名
     * @param activated 激活状态
     * @param callback  开始下载时页面的js回调
     */
    public static void downloadApp(Activity act, String url, String pkgName, String activated, String callback) {
        SdkModuleHelper.downloadApp(act, url, pkgName, activated, callback);
    }

    /**
     * 检查应用是否已安装
     *
     * @param activity activity
     * @param pkName   包名
     * @return true 已安装 false 未安装
     */
    public static boolean hasInstall(Activity activity, String pkName, String appName) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws when the package is absent. That exception, and any other such
            // as a null activity, ends in false.
            packageInfo = activity.getPackageManager().getPackageInfo(pkName, 0);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }

        return packageInfo != null;
    }

    /**
     * 安装应用
     *
     * @param apkAdInfo       安装包信息
     * @param installListener 安装回调
     */
    public static void reinstallApk(Context context, ApkInstallInfo apkAdInfo, InstallResultListener installListener) {
        // Missing info, or an empty appName, path or pkName, ends the call with no callback at
        // all, so installListener never hears of it.
        if (apkAdInfo == null || SdkStringUtil.isStringEmpty(apkAdInfo.appName) || SdkStringUtil.isStringEmpty(apkAdInfo.path) || SdkStringUtil.isStringEmpty(apkAdInfo.pkName)) {
            return;
        }
        SdkCommonUtil.installApp(context, apkAdInfo.path, new InstallResultListener() {
            @Override
            public void userInstall(int state) {
                // 1 表示安装完成
                if (state == 1) {
                    // The event is reported before the listener is told. paramValue joins path,
                    // package and app name with commas, for example a.apk,com.example.a,Demo.
                    AdEventBuilder.create().clone().className("QFQRewardVideoAd").methodName("onInstalled")
                            .platform("csj")
                            .paramValue(String.format("%s,%s,%s", apkAdInfo.path, apkAdInfo.pkName, apkAdInfo.appName)).report();
                }
                // Every state, not only 1, is passed on whenever a listener is given.
                if (installListener != null) {
                    installListener.userInstall(state);
                }
            }
        });
    }

    /**
     * 修改状态栏沉浸式
     *
     * @param immersive      true 表示沉浸式
     * @param bgColorHex     背景色
     * @param darkStatusFont 表示字体为深色 true 深色 false 浅色
     */
    public static void updateStatusBarState(Activity activity, boolean immersive, String bgColorHex, boolean darkStatusFont) {
        SdkCommonUtil.updateStatusBarState(activity, immersive, bgColorHex, darkStatusFont);
    }

    /**
     * 获取当前sdk版本号
     *
     * @return sdk版本号
     */
    public static String getSdkVersion() {
        return SdkCore.getInstance().getSDKVersion();
    }

    /**
     * 创建弹窗管理器
     */
    public static DialogManager createDialogManager() {
        // A new manager on every call; no instance is shared between callers.
        return new RewardDialogManager();
    }

    /**
     * 跳转自定义页面的dialog弹窗
     *
     * @param act    activity
     * @param type   插屏类型
     * @param adCode 广告位
     */
    public static void startDialogActivity(Activity act, int type, String adCode) {
        // The started activity receives the type under "type" and the ad position under "code".
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("code", adCode);
        intent.setClass(act, ouug3.class);
        act.startActivity(intent);
    }

    /**
     * 获取刘海高度
     *
     * @param act act
     * @return 高度
     */
    public static int getNotchHeight(Activity act) {
        return FullScreenTools.getFullScreenTools().getNotchHeight(act.getWindow());
    }

    /**
     * 获取状态栏高度
     *
     * @param act act
     * @return 高度
     */
    public static int getStatusHeight(Activity act) {
        return FullScreenTools.getFullScreenTools().getStatusHeight(act.getWindow());
    }

    /**
     * 是否刘海屏
     *
     * @param act act
     * @return 是否刘海屏
     */
    public static boolean isNotch(Activity act) {
        return FullScreenTools.getFullScreenTools().isNotchScreen(act.getWindow());
    }

    /**
     * 创建视频弹窗管理器
     */
    public static VideoDialogManager createExtVideoDialogManager() {
        // A new manager on every call, as with createDialogManager.
        return new VideoAdDialogManager();
    }

    /**
     * 获取appId
     */
    public static String getAppId() {
        return SdkCore.getInstance().getAppId();
    }

    /**
     * 获取渠道号
     */
    public static String getChannelId() {
        return SdkCore.getInstance().getAppChannel();
    }

    /**
     * 根据类型获取视频数量
     *
     * @param type 类型
     * @return 视频数量
     */
    public static int getVideoCountWithType(int type) {
        return AdPositionResolver.getVideoCount(type);
    }

    /**
     * 获取广告设置信息
     *
     * @return 广告配置字符串
     */
    public static String getAppAdConfigString() {
        try {
            String jsonString = SdkCore.getInstance().getAdConfigString();
            // An empty or null in-memory string falls back to the copy stored in MMKV. Any
            // exception gives null.
            return TextUtils.isEmpty(jsonString) ? MMKV.defaultMMKV().decodeString("QFQ_AD_INFO_367") : jsonString;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取轮次
     */
    public static int getTurn() {

        // The live config wins unless it is missing or its turn is 0. Then the stored qfq_turn is
        // read, defaulting to 0. For example, a config turn of 0 with a stored 2 gives 2, so a
        // config 0 never overrides a stored nonzero value.
        int turn = 0;
        if (SdkCore.getInstance().getAdConfig() != null) {
            AdConfigResponse.AdConfigModel configModel = SdkCore.getInstance().getAdConfig();
            turn = configModel.getTurn();
        }
        if (turn == 0) {
            turn = SdkPrefs.getInt(SdkCore.getInstance().getContext(), "qfq_turn", 0);
        }
        return turn;
    }

    /**
     * 获取广告轮次
     */
    public static int getAdTurn() {
        // Same fallback as getTurn, using the ad turn and the stored qfq_ad_turn.
        int turn = 0;
        if (SdkCore.getInstance().getAdConfig() != null) {
            AdConfigResponse.AdConfigModel configModel = SdkCore.getInstance().getAdConfig();
            turn = configModel.getAdTurn();
        }
        if (turn == 0) {
            turn = SdkPrefs.getInt(SdkCore.getInstance().getContext(), "qfq_ad_turn", 0);
        }
        return turn;
    }

    /**
     * 在参数中加入设备信息后签名
     *
     * @param params 参数json
     * @return 签名
     */
    public static String signExt(String params) {
        JSONObject jsonObject = null;
        try {
            // Empty params start from a new object. Otherwise the string must parse as a JSON
            // object.
            if (!SdkCommonUtil.isEmptyString(params)) {
                jsonObject = new JSONObject(params);
            } else {
                jsonObject = new JSONObject();
            }
            // Each put overwrites any key of the same name already in params.
            jsonObject.put("_oaid", SdkCore.getInstance().getOaid());
            jsonObject.put("_netstate", NetworkTypeUtil.getConnectName(SdkCore.getInstance().getContext().getApplicationContext()));
            jsonObject.put("_mac", SdkCommonUtil.getMac(SdkCore.getInstance().getContext()));
            jsonObject.put("_androidId", SdkCommonUtil.getAndroidId(SdkCore.getInstance().getContext().getApplicationContext()));
            jsonObject.put("_brand", Build.MANUFACTURER);
            jsonObject.put("_model", Build.MODEL);
            jsonObject.put("_system", Build.VERSION.RELEASE);
            // A null member id is sent as an empty string.
            jsonObject.put("_memberId", SdkModuleHelper.getMemberId() == null ? "" : SdkModuleHelper.getMemberId());
            jsonObject.put("_resolution", SdkScreenUtil.getScreenPixels(SdkCore.getInstance().getContext().getApplicationContext()));
        } catch (JSONException e) {
            e.printStackTrace();
            return Md5Util.netParamMD5(jsonObject);
        }
        return Md5Util.netParamMD5(jsonObject);
    }

    /**
     * 重新拉取广告配置
     */
    public static void reloadAdConfig() {
        SdkCore.getInstance().reloadAdConfig(true);
    }

    /**
     * 安装时长是否已超过配置的分钟数
     *
     * @return boolean
     */
    public static boolean isInstallExpired() {
        // Without a config, install is never treated as expired.
        if (SdkCore.getInstance().getAdConfig() == null) {
            return false;
        }
        long registerTime = SdkCore.getInstance().getAdConfig().getRegister_time();
        // Age in whole seconds, taken as an absolute value so a future register time counts by its
        // distance too, then cut to whole minutes by integer division.
        long currentTimeDiff = Math.abs((System.currentTimeMillis() - registerTime) / 1000);
        long minuteTimeDiff = currentTimeDiff / 60;

        // The default threshold is 3 minutes. The master control's installActiveMin replaces it
        // only when both ad turns are positive and the template and master control are present.
        int installActiveMin = 3;
        if (SdkCore.getInstance().getAdConfig() != null && SdkCore.getInstance().getAdConfig().getAdTurn() > 0
                && SdkCore.getInstance().getAdConfig().getExAdTurn() > 0
                && SdkCore.getInstance().getAdConfig().getTemplate() != null) {
            if (SdkCore.getInstance().getAdConfig().getTemplate().getMasterControl() != null) {
                installActiveMin = SdkCore.getInstance().getAdConfig().getTemplate().getMasterControl().getInstallActiveMin();
            }
        }
        // Strictly greater: 239 seconds is 3 minutes and not expired at a threshold of 3, while
        // 240 seconds is 4 minutes and expired.
        return minuteTimeDiff > installActiveMin;
    }

    /**
     * 切换间隔是否已结束
     *
     * @return 是否结束，true结束
     */
    private static boolean isIntervalExpired() {
        // An unset key decodes as 0, so with no stored timeout the interval counts as over.
        long timeout = MMKV.defaultMMKV().decodeLong("NORMAL_INTERVAL_TIMEOUT");
        return System.currentTimeMillis() > timeout;
    }

    /**
     * True only when a config exists with both ad turns positive, a template with master control
     * and lock screen set, and the lock-screen switch on, and only while the user has manual ads
     * on.
     */
    private static boolean isLockScreenEnable() {
        if (SdkCore.getInstance().getAdConfig() != null) {
            if (SdkCore.getInstance().getAdConfig().getAdTurn() > 0
                    && SdkCore.getInstance().getAdConfig().getExAdTurn() > 0) {
                if (SdkCore.getInstance().getAdConfig().getTemplate() != null &&
                        SdkCore.getInstance().getAdConfig().getTemplate().getMasterControl() != null
                        && SdkCore.getInstance().getAdConfig().getTemplate().getLockScreen() != null) {
                    if (SdkCore.getInstance().getAdConfig().getTemplate().getLockScreen().getOnoff() && isManualAdOpen()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * No stored fallback here: without a config the result is 0.
     */
    public static int getExAdTurn() {
        if (SdkCore.getInstance().getAdConfig() != null) {
            AdConfigResponse.AdConfigModel configModel = SdkCore.getInstance().getAdConfig();
            return configModel.getExAdTurn();
        }
        return 0;
    }

    public static int getUserRegisterDay() {

        // Counts days from the start of the registration day. A result of 0 or less falls back to
        // the config's day value, and with no config the result is 0. For example, registered
        // yesterday at 23:00 with the time now 01:00: 25 hours since midnight gives 1.
        long registerDay = 0;
        if (SdkCore.getInstance().getAdConfig() != null) {
            registerDay = daysSinceRegister(SdkCore.getInstance().getAdConfig().getRegister_time());
            if (registerDay <= 0) {
                registerDay = SdkCore.getInstance().getAdConfig().getDay();
            }
        }
        return (int) registerDay;
    }

    public static String getRegisterDay(String fmt) {

        if (SdkCore.getInstance().getAdConfig() != null) {
            Date date = new Date(SdkCore.getInstance().getAdConfig().getRegister_time());
            // fmt is a SimpleDateFormat pattern in the default time zone, and an invalid pattern
            // throws IllegalArgumentException. With no config the result is null.
            return new SimpleDateFormat(fmt).format(date);
        }
        return null;
    }

    private static long daysSinceRegister(long registerTime) {
        Date date = new Date(registerTime);
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, leaving local midnight
        // of the registration day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(date);
        long registerDayStart = 0;
        try {
            Date registerDate = formatter.parse(dateString);
            registerDayStart = registerDate.getTime();
        } catch (ParseException e) {
            // When the parse fails the start stays 0, so the method returns 0.
            e.printStackTrace();
        }
        long registerDay = 0;
        // A start at or before the epoch also gives 0 days.
        if (registerDayStart > 0) {
            long currentTimeDiff = Math.abs((System.currentTimeMillis() - registerDayStart) / 1000);
            // Whole days, from integer division of the seconds by 86400.
            registerDay = currentTimeDiff / (24 * 60 * 60);
        }

        return registerDay;
    }

    /**
     * 获取csj全局id
     */
    public static String getCsjId() {
        return AdPositionResolver.getChannelAdId("csj");
    }

    /**
     * 广告设置入口是否可见
     */
    public static boolean isManualAdSettingVisible() {
        return SdkModuleHelper.isManualAdEnable();
    }

    /**
     * 用户是否开启广告设置
     */
    public static boolean isManualAdOpen() {
        // isLockScreenEnable also requires this to be true.
        return SdkModuleHelper.isManualAdOpen();
    }

    /**
     * 设置用户是否开启广告设置
     */
    public static boolean setManualAdState(boolean open) {
        return SdkModuleHelper.setManualAdState(open);
    }

    /**
     * 检测本地能否展示弹窗
     */
    public static boolean isAdPopConfirm() {
        return SdkModuleHelper.isAdPopConfirm();
    }

    /**
     * 获取营销任务平台
     */
    public static String getPromotionPlatform() {
        return SdkModuleHelper.getPromotionPlatform();
    }

    /**
     * 开启存活状态追踪
     */
    public static void trackLiveState(Context context) {
        // The static flag is set first, so it already reads true when the broadcast is sent.
        LiveStateReceiver.openTrackLiveState = true;
        // 发送广播
        LiveStateReceiver.sendBroadcast(context);
    }

    public static void eventStatistics(String event, String value) {
    }

}
