/*
 * Runs app start-up and login for a single shared SDK facade. init, in the main process, fills the
 * config from manifest meta-data and the channel, watches process foreground state and prepares
 * the init callback. initSdk or reloadSdk then starts QfqSdk. On success the callback starts Umeng
 * on a new thread, logs the user in through a stored WeChat openId or a plain login, and registers
 * the WeChat mini program launcher. A successful login optionally binds WeChat data, refreshes the
 * user, publishes a QfqSdkInfo to other modules and reports to registered SdkInitCallbacks.
 * initSuccess (null, true or false), currStep and the retry counter are shared across these paths,
 * and init must run before initSdk or reloadSdk, which otherwise throw.
 */
package torritec.hseynylnxl7.vyvqkqdv6.mayr7;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqApiManager;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.SensorsTracker;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqSdkApi;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.LoginUser;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AppTemplateConfig;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqSdk;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqInitCallback;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SdkAppConfig;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SdkUserManager;

import com.bytedance.hume.readapk.HumeSDK;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushMessageHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import vip.qqf.common.QfqBaseInitializer;
import vip.qqf.common.QfqStatistics;
import vip.qqf.common.bean.QfqSdkInfo;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common.utils.QfqImageUtil;
import vip.qqf.common.utils.QfqStringUtil;

import torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6.QfqApiUrls;
import torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6.QfqUserData;
import torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6.QfqUserInfo;
import torritec.hseynylnxl7.vyvqkqdv6.kabydgsft2.GlideImageLoader;
import torritec.hseynylnxl7.vyvqkqdv6.kabydgsft2.ModuleNetworkLoader;
import torritec.hseynylnxl7.vyvqkqdv6.kabydgsft2.ModuleAdLoader;
import torritec.hseynylnxl7.vyvqkqdv6.kabydgsft2.ModuleDataLoader;
import torritec.hseynylnxl7.vyvqkqdv6.kabydgsft2.ModuleStatisticsLoader;
import torritec.hseynylnxl7.vyvqkqdv6.lwwwpfysrq8.QfqSchemeCallback;
import torritec.hseynylnxl7.vyvqkqdv6.mnauh9.UmengInitializer;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.AppUtil;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.QfqRequest;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.AppToast;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.SplashManager;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.PrivacyConsent;
import torritec.hseynylnxl7.vyvqkqdv6.ukkgjpj4.UserTemplateHolder;
import torritec.hseynylnxl7.vyvqkqdv6.umlhwv4.ApiResponse;
import torritec.hseynylnxl7.vyvqkqdv6.R;
import torritec.hseynylnxl7.vyvqkqdv6.wgo0.WxBindState;

/**
 * SDK管理类
 */
public class QfqSdkManager {

    private static final String TAG = QfqSdkManager.class.getSimpleName();
    /**
     * Eager singleton, so every field below is shared by all callers in a process.
     */
    private static final QfqSdkManager INSTANCE = new QfqSdkManager();

    /**
     * Assigned only by init; getWechatAppId, bindShareCode and the login callbacks dereference it,
     * so init must have run first.
     */
    private QfqSdkConfig mConfig;
    /**
     * Created by init and passed to both QfqSdk.init and QfqSdk.reloadSdk; initSdk and reloadSdk
     * throw IllegalArgumentException while it is null.
     */
    private QfqInitCallback mCallback;

    /**
     * Chooses whether QfqSdk.init is called with true or false; set from initPermissionFlag in
     * init, switched to true by reloadSdk and cleared by resetConfig.
     */
    private boolean permissionFlag;

    /**
     * Static so isAppForeground works without the instance; it holds no value until the first
     * lifecycle event arrives.
     */
    private static final MutableLiveData<Boolean> isForeground = new MutableLiveData<>();

    /**
     * Read when UmengInitializer.init actually runs, so these handlers must be set before init
     * succeeds, or before initUmengInPushProcess in the push process.
     */
    private UmengMessageHandler umengMessageHandler;
    private UmengNotificationClickHandler umengNotificationClickHandler;

    private QfqSchemeCallback qfqSchemeCallback;

    public static QfqSdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Private so INSTANCE stays the only object.
     */
    private QfqSdkManager() {
    }

    /**
     * 程序启动时，初始化必须参数
     *
     * @param context 上下文
     * @param config  配置
     */
    public void init(Application context, QfqSdkConfig config) {
        // 初始化统计数据
        QfqStatistics.init(new ModuleStatisticsLoader());
        QfqImageUtil.init(new GlideImageLoader());
        // Statistics and image loader are registered in every process; everything after this
        // return happens only in the main process.
        if (!AppUtil.isMainProcess(context)) return;
        if (config == null) {
            // A null config is rejected only in the main process, because other processes have
            // already returned.
            throw new IllegalArgumentException();
        }
        // 重置流程
        resetConfig();
        // 注册进程生命周期监听
        attachToLifecycle();
        // Stored only after resetConfig, so the earlier state is gone before the new config
        // becomes visible.
        mConfig = config;
        // 初始化配置
        if (TextUtils.isEmpty(mConfig.getAppName())) {
            // Falls back to the app_name string resource when the config leaves the name empty.
            mConfig.setAppName(context.getString(R.string.app_name));
        }
        // The channel is always overwritten; see getChannelID for the Umeng and then Hume order.
        mConfig.setAppChannel(getChannelID(context));
        // Manifest meta-data overrides the configured app id only when it is non-empty; the MD5
        // below follows the same rule.
        String qfqAppID = AppUtil.getMetaData(context, "QFQ_APP_ID");
        if (!TextUtils.isEmpty(qfqAppID)) {
            mConfig.setAppId(qfqAppID);
        }
        String qfqMD5 = AppUtil.getMetaData(context, "QFQ_APP_MD5");
        if (!TextUtils.isEmpty(qfqMD5)) {
            mConfig.setMd5(qfqMD5);
        }
        // Success leads into the login flow; failure resets the step and reports false to the
        // callbacks.
        mCallback = new QfqInitCallback() {
            @Override
            public void onQfqInitSucceed() {
                Log.d(TAG, "onQfqInitSucceed");
                // 子线程初始化
                new Thread(() -> UmengInitializer.init(context, config, umengMessageHandler, umengNotificationClickHandler)).start();
                // 根据sdk的微信登录配置，选择走微信登录还是普通登录
                if (mConfig.isWechatLogin()) {
                    // Sets currStep to 1 and reports failure when no openId is stored; otherwise
                    // sets step 4 and logs in with the openId.
                    wechatLoginAndBind(context);
                } else {
                    // Step 4 marks a login in progress, and isWechatLoginingStep does not count
                    // it.
                    currStep = 4;
                    // 普通登录
                    loggingIn(context, null);
                }
                // Called in both branches right after the login request is issued, so the mini
                // program launcher is registered whichever login path was taken.
                initWeChat(context);
            }

            @Override
            public void onQfqInitFailed(String errorMsg) {
                // Step 0 makes isWechatLoginingStep false again.
                currStep = 0;
                Log.e(TAG, "onQfqInitFailed:[errorMsg=" + errorMsg + "]");
                // On failure the callback list is kept, so those callbacks also hear a later
                // retry's result.
                notifySdkInitResult(false);
            }
        };
        // 初始化权限标志位
        permissionFlag = initPermissionFlag(context);
        Log.i(TAG, "init:[permissionFlag=" + permissionFlag + "]");
        // 预初始化
        UmengInitializer.preInit(context, mConfig);
    }

    /**
     * 程序启动时，初始化友盟（客户自定义）
     *
     * @param application 上下文
     * @param config      配置
     */
    public void initUmengInPushProcess(Application application, QfqSdkConfig config) {
        // Acts only in the process whose name ends with ":channel"; every other process returns at
        // once.
        String processName = AppUtil.getProcessName(application);
        if (!processName.endsWith(":channel")) return;
        if (config == null) {
            throw new IllegalArgumentException();
        }
        // 初始化配置
        if (TextUtils.isEmpty(config.getAppName())) {
            // Repeats init's config filling on the passed object without touching mConfig, so
            // singleton state in this process stays unset.
            config.setAppName(application.getString(R.string.app_name));
        }
        config.setAppChannel(getChannelID(application));

        String qfqAppID = AppUtil.getMetaData(application, "QFQ_APP_ID");
        if (!TextUtils.isEmpty(qfqAppID)) {
            config.setAppId(qfqAppID);
        }
        String qfqMD5 = AppUtil.getMetaData(application, "QFQ_APP_MD5");
        if (!TextUtils.isEmpty(qfqMD5)) {
            config.setMd5(qfqMD5);
        }
        // Unlike the main process, preInit and init both run here synchronously on the calling
        // thread.
        UmengInitializer.preInit(application, config);
        // Passes whatever handlers the setters stored before this call; unset handlers are passed
        // as null.
        UmengInitializer.init(application, config, umengMessageHandler, umengNotificationClickHandler);
    }

    /**
     * 重置方法
     */
    private void resetConfig() {
        // Clearing here drops callbacks added before init, so addCallback must be called after
        // init for a callback to be kept.
        callbackList.clear();
        initSuccess = null;
        currStep = 0;
        // Re-arms the single automatic WeChat bind retry.
        retryBindWechatCount = 0;
        permissionFlag = false;
        qfqSchemeCallback = null;
    }

    /**
     * SDK初始化结果回调
     */
    private final List<SdkInitCallback> callbackList = new ArrayList<>();
    /**
     * 初始化结果
     */
    private Boolean initSuccess = null;

    /**
     * 增加sdk初始化回调方法
     *
     * @param callback 回调
     */
    public void addCallback(SdkInitCallback callback) {
        // A non-null initSuccess means a result already exists, so the new callback is answered at
        // once.
        if (initSuccess != null) {
            callback.onResult(isSdkInitSuccess());
            // 如果已经初始化成功，则不再加入集合
            if (isSdkInitSuccess()) {
                // After a success the callback has been answered and is not stored. After a
                // failure it is answered with false and still stored, so a later
                // notifySdkInitResult(true) calls it a second time with true.
                return;
            }
        }
        // Duplicates are skipped by equals, so one callback is held at most once.
        if (!callbackList.contains(callback)) {
            Log.i(TAG, "addCallback:" + Thread.currentThread().getName());
            callbackList.add(callback);
        }
    }

    /**
     * 登录注册步骤
     */
    private byte currStep = 0;

    public byte getCurrStep() {
        return currStep;
    }

    /**
     * Lets outside code set any step, including 2, which this class never sets itself but
     * isWechatLoginingStep counts.
     */
    public void setCurrStep(byte currStep) {
        this.currStep = currStep;
    }

    /**
     * @return 是否在微信登录中
     */
    public boolean isWechatLoginingStep() {
        // Steps 1 to 3 count as the WeChat login phase; 0 and 4 do not.
        if (currStep == 1
                || currStep == 2
                || currStep == 3) {
            return true;
        }
        return false;
    }

    /**
     * 友盟推送
     */
    public void setUmengMessageHandler(UmengMessageHandler umengMessageHandler) {
        this.umengMessageHandler = umengMessageHandler;
    }

    /**
     * 友盟推送 代理
     */
    public void setUmengNotificationClickHandler(UmengNotificationClickHandler umengNotificationClickHandler) {
        this.umengNotificationClickHandler = umengNotificationClickHandler;
    }

    /**
     * 友盟推送 获取 主动消息通知 --通过主动拉取设置跳转代理
     *
     * @param context 上下文
     * @return 点击事件
     */
    public UPushMessageHandler getNotificationClickHandler(Context context) {
        // Delegates directly to Umeng PushAgent for this context.
        return PushAgent.getInstance(context).getNotificationClickHandler();
    }

    /**
     * 初始化SDK，会走完首启流程
     *
     * @param application 上下文
     */
    public void initSdk(Application application) {
        // 仅当主进程 初始化
        if (!AppUtil.isMainProcess(application)) return;
        // After a success, repeat calls do nothing; after a failure or a logout, the flow can run
        // again.
        if (isSdkInitSuccess()) return;
        Log.d(TAG, "initSdk");
        // Both fields come from init, so calling this first in the main process throws.
        if (mConfig == null || mCallback == null) {
            throw new IllegalArgumentException();
        }
        // SDK parameters come from mConfig as filled by init, plus this app's package name.
        SdkAppConfig initParams = new SdkAppConfig.Builder()
                .appId(mConfig.getAppId())
                .appName(mConfig.getAppName())
                .appChannel(mConfig.getAppChannel())
                .componentVersion("4.5.5-COMPAT")
                .appPackage(application.getPackageName())
                .secret(mConfig.getMd5())
                .isDebug(mConfig.isDebug())
                .isCheckAdConfig(mConfig.isCheckAdConfig())
                .channelList(new HashSet<String>() {{
                    add("20002");
                }})
                .build();
        // 初始化首启回调判断是否初始化成功
        initSuccess = null;
        // 初始化sdk
        if (!permissionFlag) {
            // 不带权限初始化
            QfqSdk.init(application, initParams, false, mCallback);
        } else {
            // 带权限初始化
            QfqSdk.init(application, initParams, true, mCallback);
        }
    }

    /**
     * 重新加载SDK，获取权限后调用
     */
    public void reloadSdk(Context context) {
        // Runs at most once per init: it sets permissionFlag to true, and every later call then
        // returns at the next line.
        if (!AppUtil.isMainProcess(context)) return;
        if (permissionFlag) return;
        if (mCallback == null) {
            throw new IllegalArgumentException();
        }
        // SDK已就绪则直接返回
        if (QfqApiManager.getApiManager().isSdkReady()) return;
        Log.d(TAG, "reloadSdk");
        permissionFlag = true;
        // Persisting this makes initPermissionFlag return true on the next launch once privacy
        // consent has been shown.
        QfqPreferencesUtil.putBoolean(context, "hasRequestPermission", true);
        // 初始化首启回调判断是否初始化成功
        initSuccess = null;
        // 重新加载SDK
        QfqSdk.reloadSdk(true, mCallback);
    }


    /**
     * 微信小程序登录出错
     */
    public void wechatLoginError() {
        // Step 3 with a false result lets callbacks see that the WeChat login failed.
        currStep = 3;
        notifySdkInitResult(false);
    }

    /**
     * 微信小程序登录
     */
    public void wechatLoginAndBind(Context context) {
        // The stored openId decides the path; an empty value gives step 1 and a false result
        // without any network call.
        String openId = QfqPreferencesUtil.getString(context, "login_wx_openid", "");
        if (TextUtils.isEmpty(openId)) {
            currStep = 1;
            notifySdkInitResult(false);
            return;
        }
        // 获取微信openID，直接使用qfq体系登录返回登录结果
        currStep = 4;
        // Step 4 is set before loggingIn, so isWechatLoginingStep is already false while the
        // request runs.
        loggingIn(context, openId);
    }

    /**
     * qfq系统用户登录
     * 根据isWechatLogin配置决定登录之后是否绑定微信,并刷新本地用户信息
     */
    private void loggingIn(Context context, String openId) {
        // An empty extra object; openId is null on the plain login path.
        JSONObject extra = new JSONObject();
        // 小程序登录会直接传openId上去
        QfqSdk.getUserManager().login(openId, extra, new SdkUserManager.UserListener() {
            @Override
            public void loginSucceed(LoginUser userInfo, String responseStr) {
                // 生成注册用户上传数据
                SensorsTracker.profileSetOnce(false);
                // Binding depends on the same config switch that chose the WeChat login path.
                if (mConfig.isWechatLogin()) {
                    bindWechatInfo(context);
                }
                // Both this refresh and the parsed login response below write QfqUserData; the
                // refresh writes only when its callback fires with a non-null user.
                refreshUserInfo(context);
                ApiResponse<QfqUserInfo> loginResponse = QfqStringUtil.fromJson(responseStr,
                        new TypeToken<ApiResponse<QfqUserInfo>>() {
                        }.getType());
                // A missing or unparsable response body leaves the user info unchanged; login
                // still counts as successful.
                if (!(loginResponse == null || loginResponse.model == null)) {
                    // 刷新用户信息
                    QfqUserData.getInstance().setQfqUserInfo(loginResponse.model);
                }
                // Modules get their QfqSdkInfo before the callbacks hear success, so callbacks can
                // rely on it.
                notifyOtherModuleSdkInitSuccess();
                notifySdkInitResult(true);
            }


            @Override
            public void loginFailed(String errorMsg) {
                Log.e(TAG, "loginFailed:[errorMsg=" + errorMsg + "]");
                // currStep keeps its value here, so after a plain login failure it stays 4.
                notifySdkInitResult(false);
            }
        });
    }

    /**
     * 初始化完成任务
     */
    private void notifyOtherModuleSdkInitSuccess() {
        // 为各个模块提供参数，只在初始化sdk成功时调用
        QfqSdkInfo qfqSdkInfo = new QfqSdkInfo();
        //---------------- 初始化SDK 先获取---------------------
        qfqSdkInfo.setDebug(mConfig.isDebug());
        // App fields come from mConfig; the turn, member and ad fields below come from QfqSdkApi
        // after the start-up and login requests.
        qfqSdkInfo.setAppId(mConfig.getAppId());
        qfqSdkInfo.setAppName(mConfig.getAppName());
        qfqSdkInfo.setAppChannel(mConfig.getAppChannel());
        // ---------------初始化 qfq 首启chain 请求完成返回后-------------------------
        qfqSdkInfo.setTurn(QfqSdkApi.getTurn());
        qfqSdkInfo.setAdTurn(QfqSdkApi.getAdTurn());
        qfqSdkInfo.setExAdTurn(QfqSdkApi.getExAdTurn());
        qfqSdkInfo.setAppOpen(QfqApiManager.getApiManager().isAppOpen());
        // ---------------用户登录信息 完成返回后-------------------------
        qfqSdkInfo.setMemberId(QfqSdkApi.getMemberId());
        qfqSdkInfo.setCsjId(QfqSdkApi.getCsjId());
        // ------------初始化SDK过程中获取-------------
        qfqSdkInfo.setQfqAdLoader(new ModuleAdLoader());
        qfqSdkInfo.setQfqDataLoader(new ModuleDataLoader());
        qfqSdkInfo.setQfqNetworkLoader(new ModuleNetworkLoader());
        qfqSdkInfo.setAdPopConfirm(QfqSdkApi.isAdPopConfirm());
        // Modules are notified first, and the same info is then stored as JSON in default MMKV
        // under "QfqSdkInfo".
        QfqBaseInitializer.notifySdkInitSuccess(qfqSdkInfo);
        MMKV.defaultMMKV().encode("QfqSdkInfo", QfqStringUtil.toJson(qfqSdkInfo));
    }

    /**
     * 通知初始化监听回调
     */
    private void notifySdkInitResult(boolean success) {
        // Set before the loop so a callback calling isSdkInitSuccess sees the new result.
        initSuccess = success; // 设置初始化结果
        Log.i(TAG, "notifySdkInitResult:[success=" + success + "]-" + Thread.currentThread().getName());
        // Runs on the calling thread and holds no lock, so callbacks run wherever the SDK or HTTP
        // callback delivered the result.
        for (SdkInitCallback callback : callbackList) {
            callback.onResult(success);
        }
        // 成功后直接清空集合
        if (success) {
            Log.i(TAG, "clear Callback:" + Thread.currentThread().getName());
            // Cleared only on success, so each stored callback receives success once and later
            // callers go through addCallback's direct answer.
            callbackList.clear();
        }
    }


    /**
     * 注销
     * 退出登录，注销账号
     *
     * @param context      context
     * @param isLogoutOnly 为true时记录退出登录标志
     */
    public void logout(Context context, boolean isLogoutOnly) {
        // Clearing the openId sends the next WeChat login to step 1.
        QfqPreferencesUtil.putString(context, "login_wx_openid", "");
        if (isLogoutOnly) {
            // The close-account flag is written only when isLogoutOnly is true and is never
            // cleared here.
            QfqPreferencesUtil.putBoolean(context, "logout_close_account", true);
        }
        // With initSuccess null, isSdkInitSuccess returns false and initSdk can run again; stored
        // callbacks are kept.
        initSuccess = null;
        // 重置当前初始化状态
        currStep = 0;
        retryBindWechatCount = 0;
        // Restarts the flow from the splash screen.
        SplashManager.startSplash(context);
    }

    /**
     * Allows one automatic retry of the bind request; only logout and resetConfig set it back to
     * 0.
     */
    private int retryBindWechatCount = 0;

    /**
     * 绑定微信
     */
    public void bindWechatInfo(Context context) {
        // Stored WeChat profile JSON; an empty string means there is nothing to bind.
        String wxInfoDetail = QfqPreferencesUtil.getString(context, "login_wx_info_detail");
        // 如果绑定成功过，就不绑定了
        boolean bindSuccess = QfqPreferencesUtil.getBoolean(context, "login_wx_info_detail_bind_success", false);
        // Returns early without a request when a bind has already succeeded or no profile is
        // stored.
        if (bindSuccess || TextUtils.isEmpty(wxInfoDetail)) {
            WxBindState.getInstance().setBindWx(false);
            return;
        }
        JSONObject object = null;
        try {
            object = new JSONObject(wxInfoDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unparsable JSON leaves object null and is handled like a missing profile.
        if (object == null) {
            // 未绑定 设置绑定状态
            WxBindState.getInstance().setBindWx(false);
            return;
        }
        // Captured for updateUserWhileWxBind, which runs after the request succeeds.
        String imgurl = object.optString("headimgurl");
        String nickname = object.optString("nickname");
        // The WeChat JSON keys map to request params; missing keys go up as "" from optString and
        // 0 from optInt.
        QfqRequest.post(QfqApiUrls.getQfqDataApi(), "share/bindwechat")
                .params("wechatId", getWechatAppId(context))
                .params("openId", object.optString("openid"))
                .params("unionId", object.optString("unionid"))
                .params("nickname", object.optString("nickname"))
                .params("sex", object.optInt("sex"))
                .params("province", object.optString("province"))
                .params("city", object.optString("city"))
                .params("headImgUrl", object.optString("headimgurl"))
                .params("country", object.optString("country"))
                .params("language", object.optString("language"))
                .send(new QfqRequest.QfqHttpCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject response) {
                        super.onSuccess(response);
                        // Persisting this makes every later bindWechatInfo call return early.
                        QfqPreferencesUtil.putBoolean(context, "login_wx_info_detail_bind_success", true);
                        updateUserWhileWxBind(imgurl, nickname);
                        refreshUserInfo(context);
                        // 绑定成功 设置绑定状态
                        WxBindState.getInstance().setBindWx(true);
                    }

                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        // An exact match on the server's already-bound message is treated like
                        // success and updates the same local state.
                        if ("该微信号已绑定，无需重复绑定".equals(message)) {
                            // 标识积分体系绑定过
                            updateUserWhileWxBind(imgurl, nickname);
                            // 绑定成功 设置绑定状态
                            WxBindState.getInstance().setBindWx(true);
                            QfqPreferencesUtil.putBoolean(context, "login_wx_info_detail_bind_success", true);
                        } else {
                            // 不一样的错误 则重试
                            if (retryBindWechatCount == 0) {
                                ++retryBindWechatCount;
                                bindWechatInfo(context);
                            } else {
                                // 错误提示
                                AppToast.show(context, message);
                                // 最后重试失败后也设置绑定状态为0
                                WxBindState.getInstance().setBindWx(false);
                            }
                        }
                        // 记录错误，发送埋点
                        Log.d(TAG, "bindWechatInfoError memberId:" + QfqSdkApi.getMemberId() + " error:" + message);
                        // Every error, including the already-bound case, is logged and sent as a
                        // wechatLogin statistics event.
                        QfqStatistics.create("wechatLogin")
                                .params("login_state", "memberId:" + QfqSdkApi.getMemberId() + " error:" + message)
                                .send();
                    }
                });
    }

    /**
     * 标志位，成功绑定微信后，修改用户头像和简介
     *
     * @param url      imgUrl
     * @param nickname nickname
     */
    private void updateUserWhileWxBind(String url, String nickname) {
        // Updates the cached user in place; with no cached user nothing changes.
        if (QfqUserData.getInstance().getQfqUserInfo() != null) {
            QfqUserData.getInstance().getQfqUserInfo().wechat = 1;
            QfqUserData.getInstance().getQfqUserInfo().icon = url;
            QfqUserData.getInstance().getQfqUserInfo().nickname = nickname;
        }
    }

    /**
     * 绑定分享码，仅对新用户生效
     */
    public void bindShareCode(Context context) {
        QfqUserInfo userInfo = QfqUserData.getInstance().getQfqUserInfo();
        // Binds only when the config asks for share codes, a user is cached, the user is a new
        // member and has no share code yet.
        if (!mConfig.getNeedShareCode() || userInfo == null || !userInfo.isNewMember || !TextUtils.isEmpty(userInfo.shareCode))
            return;
        // Sends no request when no share code is matched.
        String shareCode = AppUtil.sharecodeMatch(context);
        if (!TextUtils.isEmpty(shareCode)) {
            QfqRequest.post(QfqApiUrls.getQfqDataApi(), "v1/bindsharecode")
                    .params("shareCode", shareCode)
                    .send(new QfqRequest.QfqHttpCallback<JSONObject>(JSONObject.class) {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            super.onSuccess(jsonObject);
                            // The local share code changes only after the server accepts it;
                            // failures are not handled here.
                            QfqUserData.getInstance().getQfqUserInfo().shareCode = shareCode;
                        }
                    });
        }
    }

    /**
     * 刷新用户信息，本地修改
     */
    public void refreshUserInfo(Context context) {
        // 获取用户信息
        QfqRequest.get(QfqApiUrls.getQfqDataApi(), "v1/getuser")
                .send(new QfqRequest.QfqHttpCallback<QfqUserInfo>(QfqUserInfo.class) {
                    @Override
                    public void onSuccess(QfqUserInfo item) {
                        super.onSuccess(item);
                        // Only a non-null result replaces the cached user; there is no error
                        // override, so a failure keeps the old data.
                        if (item != null) {
                            // 刷新用户信息
                            QfqUserData.getInstance().setQfqUserInfo(item);
                        }
                    }
                });
    }

    public QfqSdkConfig getConfig() {
        return mConfig;
    }

    /**
     * 是否已经初始化成功
     */
    public boolean isSdkInitSuccess() {
        // Null means no result yet and counts as not initialized.
        return initSuccess != null && initSuccess;
    }

    public String getWechatAppId(Context context) {
        // The configured id comes first. If it is empty, the user template's id is used and cached
        // in mConfig so later calls skip the template. With no template the empty value is
        // returned.
        String weChatAppID = mConfig.getWechatId();
        if (TextUtils.isEmpty(weChatAppID)) {
            // 获取用户模板
            AppTemplateConfig userTemplate = UserTemplateHolder.getInstance().getTemplate();
            if (userTemplate != null) {
                weChatAppID = userTemplate.getWeChatAppID();
                mConfig.setWechatId(weChatAppID);
            }
        }
        return weChatAppID;
    }

    /**
     * 设置微信登录
     *
     * @param context Application context
     */
    private static void initWeChat(Context context) {
        SdkUserManager userManager = QfqSdk.getUserManager();
        String wechatId = QfqSdkManager.getInstance().getWechatAppId(context);
        Log.d(TAG, "initWeChat:" + wechatId);
        // The launcher is registered only for a non-empty id. It opens the mini program with the
        // userName and path passed in by SdkUserManager.
        if (!TextUtils.isEmpty(wechatId)) {
            userManager.setWxBindListener((userName, path) -> {
                IWXAPI api = WXAPIFactory.createWXAPI(context, wechatId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = userName;
                req.path = path;
                req.miniprogramType = 0;
                api.sendReq(req);
            });
        }
    }

    // 初始化权限标志位。初始化前必须加载
    private static boolean initPermissionFlag(Context context) {
        // 没有提示获取权限，返回false
        if (!PrivacyConsent.hasShow(context)) return false;
        // Once stored as true the flag wins without checking. A false check result is also stored
        // but is checked again on the next launch. Before privacy consent has been shown the
        // method returns false without touching the stored flag.
        boolean hasRequestPermission
                = QfqPreferencesUtil.getBoolean(context, "hasRequestPermission", false);
        if (hasRequestPermission) return true;
        boolean hasPermission = checkPermission(context);
        QfqPreferencesUtil.putBoolean(context, "hasRequestPermission", hasPermission);
        return hasPermission;
    }

    /**
     * 检查权限
     *
     * @param context Context
     * @return 权限
     */
    private static boolean checkPermission(Context context) {
        // Below Android 6.0 permissions are granted at install, so the check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Both storage permissions must be granted; either one missing gives false.
        return (
                context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
        );
    }

    /**
     * 渠道ID：优先返回友盟渠道，友盟渠道为"0"时使用Hume渠道
     *
     * @param context Application context
     * @return 渠道ID
     */
    private static String getChannelID(Context context) {
        // For example, Umeng "0" with a Hume channel "abc" gives "abc", and Umeng "0" with an
        // empty Hume channel stays "0". A null Umeng channel is returned as null without asking
        // Hume.
        String channelID = getUmengChannelID(context);
        if ("0".equals(channelID)) {
            String humeChannel = HumeSDK.getChannel(context);
            if (!TextUtils.isEmpty(humeChannel)) {
                channelID = humeChannel;
            }
        }
        return channelID;
    }

    /**
     * 从AndroidManifest.xml中获取友盟渠道
     *
     * @param context Application context
     * @return 获取失败时返回null
     */
    private static String getUmengChannelID(Context context) {
        String umengChannel = null;
        try {
            // Objects.toString with a null default gives null when the key is absent instead of
            // the text "null".
            umengChannel = Objects.toString(context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
                    .get("UMENG_CHANNEL"), null);
        } catch (Exception e) {
            // Any failure, including missing metadata, is only logged and leaves the result null.
            Log.w(TAG, "获取友盟渠道失败:" + e.getMessage());
        }
        return umengChannel;
    }

    /**
     * 监听进程生命周期
     */
    private void attachToLifecycle() {
        // ProcessLifecycleOwner reports ON_START and ON_STOP for the whole app, and this observer
        // turns them into true and false in the shared LiveData.
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            void onForeground() {
                Log.i("TEST_SDK", "onForeground");
                isForeground.setValue(true);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            void onBackground() {
                Log.i("TEST_SDK", "onBackground");
                isForeground.setValue(false);
            }
        });
    }

    /**
     * @return 应用是否在前台
     */
    public static boolean isAppForeground() {
        // Before the first lifecycle event the value is null, which counts as background.
        Boolean value = QfqSdkManager.isForeground.getValue();
        return value != null && value;
    }

    /**
     * @return 应用前后台状态
     */
    public static LiveData<Boolean> isForeground() {
        // Returned as read-only LiveData so observers can watch but not set foreground state.
        return isForeground;
    }

    public QfqSchemeCallback getQfqSchemeCallback() {
        return qfqSchemeCallback;
    }

    public void setQfqSchemeCallback(QfqSchemeCallback qfqSchemeCallback) {
        this.qfqSchemeCallback = qfqSchemeCallback;
    }

    /**
     * 清除用户微信信息缓存，方便调试
     */
    public void resetWxInfo(Context context){
        // After this, wechatLoginAndBind takes the step 1 path and bindWechatInfo finds no
        // profile, so both start from scratch.
        QfqPreferencesUtil.remove(context, "login_wx_openid");
        QfqPreferencesUtil.remove(context, "login_wx_info_detail");
        QfqPreferencesUtil.remove(context, "login_wx_info_detail_bind_success");
    }


}
