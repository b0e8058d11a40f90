/*
 * Runs SDK start-up as a process-wide singleton. init stores the application and config,
 * initialises MMKV and looks up the oaid if none is cached; once permission is granted it runs a
 * risk check, starts analytics and posts for the ad config. A successful config response is kept
 * in memory and in MMKV, then decides which ad networks start and starts a 30-minute refresh
 * poller. Callers queue QfqInitCallback objects, and callbackAction answers each queued one once
 * and drops it. Getters fall back from the server config to the app config, and from memory to
 * MMKV.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.ajvsb1.StartTimeRecorder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.PermissionCheckCallback;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.SensorsTracker;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.awuvc4.AdConfigCheckLog;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.UserInfoResponse;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.MatchCheckResponse;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdConfigResponse;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.wsgg4.AdConfigRequest;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqSdk;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.DownloadGuide;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.OaidHelper;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkStringUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.AdPositionResolver;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.PollingUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkCommonUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkPrefs;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.AdIndexStore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqInitCallback;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SdkAppConfig;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.mxx4.ActivityTracker;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.qyersm7.SdkApiClient;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5.AdLoadingAdapter;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.vsdvqr4.LiveStateReceiver;

import com.anythink.core.api.ATSDK;
import com.billy.android.loading.Gloading;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import me.weishu.reflection.Reflection;

import org.json.JSONObject;

@SuppressWarnings({"rawtypes", "unused"})
public class SdkCore {

    // Static, so one flag serves the whole process. It is set true when analytics calls identify
    // in initSdk or when reloadSdk finds a cached config. It is set false when reloadSdk has to
    // fetch the config again.
    private static AtomicBoolean isInit = new AtomicBoolean(false);
    // Shared latch for requestCheck. The first of response, error or timeout to flip it to true
    // answers the callback; the others see true and return.
    private static AtomicBoolean hasRequest = new AtomicBoolean(false);

    private Application mContext;
    // Raw JSON of the last ad-config response accepted from the network. The MMKV path in
    // getAdConfig does not set it, so it stays null until a fetch succeeds in this process.
    private String adConfigString;
    private boolean mHasRequestPermission;
    // Parsed ad-config model, filled by a successful fetch or rebuilt lazily from MMKV in
    // getAdConfig.
    private AdConfigResponse.AdConfigModel qfqAdConfig;
    public SdkAppConfig appConfig;
    private JobManager jobManager;
    private String oaid;
    private String uniqueId;
    private String ev;
    private String dv;
    private UserInfoResponse userInfo;
    private boolean rejectImei;
    private boolean rejectWrite;
    private PollingUtil pollingUtil;
    // Callbacks waiting for the next init result. They are guarded by this object's lock through
    // the synchronized addCallback and callbackAction.
    private final List<QfqInitCallback> callbackList = new ArrayList<>();
    private OaidHelper miitHelper;
    private Handler handler;
    // Makes the first poll of refreshAdConfigAndUpdateCacheInfo a no-op.
    private boolean isFirstTime = true;

    private static volatile SdkCore instance;

    public SdkCore() {

    }

    // Created on first use. Before init sets mContext, configureJobManager leaves it null and this
    // returns null.
    public JobManager getJobManager() {
        if (jobManager == null) {
            configureJobManager(mContext);
        }
        return jobManager;
    }

    public static AtomicBoolean getIsInit() {
        return isInit;
    }


    public boolean hasRequestPermission() {
        return mHasRequestPermission;
    }

    public Context getContext() {
        return mContext;
    }

    public String getAdConfigString() {
        return adConfigString;
    }


    // Re-read from MMKV key ev whenever the held value is empty, so an empty or missing stored
    // value means MMKV is read on every call; getDv does the same with key dv.
    public String getEv() {
        if (SdkCommonUtil.isEmptyString(this.ev)) {
            this.ev = MMKV.defaultMMKV().decodeString("ev");
        }

        return this.ev;
    }

    public String getDv() {
        if (SdkCommonUtil.isEmptyString(this.dv)) {
            this.dv = MMKV.defaultMMKV().decodeString("dv");
        }

        return this.dv;
    }

    // Only a null field triggers the MMKV read, so a stored empty string is kept. MMKV must
    // already be initialised, which init does before initMiitSdk calls this.
    public String getOaid() {
        if (this.oaid == null) {
            this.oaid = MMKV.defaultMMKV().getString("qfq_oaid", null);
        }

        return this.oaid;
    }


    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setRejectImei(boolean rejectImei) {
        this.rejectImei = rejectImei;
    }

    public void setRejectWrite(boolean rejectWrite) {
        this.rejectWrite = rejectWrite;
    }


    // Returns null until permission is granted. After that it computes the id under this object's
    // lock and caches it. An exception is swallowed and leaves the id empty, so the next call
    // tries again.
    public String getUniqueId() {
        if (!this.hasRequestPermission()) {
            return null;
        } else {
            if (SdkCommonUtil.isEmptyString(this.uniqueId)) {
                try {
                    if (this.mContext != null) {
                        synchronized (this) {
                            this.uniqueId = SdkCommonUtil.getQfqUnique(this.mContext);
                        }
                    }
                } catch (Exception e) {
                }
            }

            return this.uniqueId;
        }
    }


    public UserInfoResponse getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(UserInfoResponse userInfo) {
        this.userInfo = userInfo;
    }


    public TTAdManager getTtAdManager() {
        return TTAdSdk.getAdManager();
    }


    // Returns the in-memory model, or else rebuilds it from the JSON that a successful fetch
    // cached in MMKV. A parse error is swallowed and gives null, and so does a cached response
    // with no model.
    public AdConfigResponse.AdConfigModel getAdConfig() {
        if (this.qfqAdConfig == null) {
            synchronized (this) {
                try {
                    String adInfo = MMKV.defaultMMKV().decodeString("QFQ_AD_INFO_367");
                    if (!SdkCommonUtil.isEmptyString(adInfo)) {
                        AdConfigResponse configResponse = (new Gson()).fromJson(adInfo, AdConfigResponse.class);
                        if (configResponse != null && configResponse.getModel() != null) {
                            this.qfqAdConfig = configResponse.getModel();
                        }
                    }
                } catch (Exception e) {

                }

            }
        }
        return this.qfqAdConfig;
    }

    public String getUserId() {
        if (userInfo != null && !SdkCommonUtil.isEmptyString(userInfo.getModel().getId())) {
            return userInfo.getModel().getId();
        }
        return null;
    }


    public void setAppConfig(SdkAppConfig config) {
        this.appConfig = config;
    }

    public String getToken() {
        if (userInfo != null && userInfo.getExt() != null && !SdkCommonUtil.isEmptyString(userInfo.getExt().getToken())) {
            return userInfo.getExt().getToken();
        }
        return null;
    }

    // The server value wins only when positive. For example, a server appId of 0 falls back to the
    // app config's id, and the result is null when neither has one.
    public String getAppId() {
        if (qfqAdConfig != null && qfqAdConfig.getAppId() > 0) {
            return qfqAdConfig.getAppId() + "";
        }
        return getOriginalAppId();
    }

    public String getAppChannel() {
        if (qfqAdConfig != null && !SdkCommonUtil.isEmptyString(this.qfqAdConfig.getChannel())) {
            return this.qfqAdConfig.getChannel();
        }
        return getOriginalChannel();
    }

    public String getOriginalAppId() {
        if (appConfig != null && !SdkCommonUtil.isEmptyString(this.appConfig.getAppId())) {
            return this.appConfig.getAppId();
        }
        return null;
    }

    public String getOriginalChannel() {
        if (this.appConfig != null && !SdkCommonUtil.isEmptyString(this.appConfig.getAppChannel())) {
            return this.appConfig.getAppChannel();
        }
        return null;
    }

    public String getAppName() {
        if (this.appConfig != null && !SdkCommonUtil.isEmptyString(this.appConfig.getAppName())) {
            return this.appConfig.getAppName();
        }
        return null;
    }

    public String getAppSecret() {
        if (this.appConfig != null && !SdkCommonUtil.isEmptyString(this.appConfig.getAppSecret())) {
            return this.appConfig.getAppSecret();
        }
        return null;
    }

    public boolean isAppToDebug() {
        if (appConfig != null) {
            return appConfig.isDebug();
        } else {
            return true;
        }
    }


    // Double-checked lazy singleton; the volatile field stops other threads from seeing a partly
    // built instance.
    public static SdkCore getInstance() {
        if (instance == null) {
            synchronized (SdkCore.class) {
                if (instance == null) {
                    instance = new SdkCore();
                }
            }
        }
        return instance;
    }


    // MMKV is initialised before initMiitSdk because that step reads the cached oaid from MMKV,
    // and the oaid lookup starts before any ad SDK. Without permission the callback is told so
    // directly and is not queued, so a later reloadSdk must pass it again.
    public void init(final Application context, SdkAppConfig config, boolean hasRequestPermission, QfqInitCallback cb) {
        this.mContext = context;
        this.appConfig = config;
        this.mHasRequestPermission = hasRequestPermission;
        MMKV.initialize(context);
        Reflection.unseal(this.mContext);
        initMiitSdk();//在初始化三方sdk之前先获取oaid
        ActivityTracker.getInstance().init(mContext);
        if (hasRequestPermission) {
            addCallback(cb);
            initSdk();
        } else {
            if (cb != null) {
                cb.onQfqInitFailed("尚未执行权限申请");
            }
        }
    }


    // Re-run after the permission state changes. The callback is queued even without permission
    // and is then answered with failure. With permission, a cached ad config skips the server
    // round trip and only restarts the ad networks; without one, the full initSdk path runs.
    public void reloadSdk(boolean hasRequestPermission, QfqInitCallback cb) {
        addCallback(cb);

        this.mHasRequestPermission = hasRequestPermission;
        if (hasRequestPermission) {
            if (SdkCore.getInstance().getAdConfig() != null) {
                isInit.set(true);
                initThirdPartyAdSdk();
            } else {
                isInit.set(false);
                initSdk();
            }

        } else {
            callbackAction(false, "尚未执行权限申请");
        }
    }

    // Null is ignored, and a callback already queued (by equals) is not added a second time.
    private synchronized void addCallback(QfqInitCallback cb) {
        if (cb == null) {
            return;
        }
        if (!callbackList.contains(cb)) {
            callbackList.add(cb);
        }
    }

    // Every queued callback gets the same result and is removed through the iterator, so each
    // registration is answered once. Later results reach only callbacks added afterwards. Success
    // also starts the start-time recorder.
    private synchronized void callbackAction(boolean isSuccess, String msg) {
        if (isSuccess) {
            StartTimeRecorder.start(this.mContext);
        }


        if (callbackList.size() > 0) {
            for (Iterator<QfqInitCallback> it = callbackList.iterator(); it.hasNext(); ) {
                QfqInitCallback item = it.next();
                if (isSuccess) {
                    item.onQfqInitSucceed();
                } else {
                    item.onQfqInitFailed(msg);
                }
                it.remove();
            }
        }
    }

    // Stops with a failure callback when the cached risk verdict flags the device. Otherwise the
    // config request waits until analytics calls identify, which also marks the SDK as
    // initialised.
    private void initSdk() {
        if (checkRiskDevice()) {
            return;
        }

        SensorsTracker.initSensorSdk(mContext, appConfig.isDebug(), appConfig.getAppId(), new SensorsTracker.SensorsLoginCallback() {
            @Override
            public void identify() {
                isInit.set(true);
                initAction(getOaid());
            }
        });
    }

    // An empty oaid leaves the request field null. A response is accepted only with a non-null
    // model and status 0; anything else, or a network error, fails every queued callback. On
    // success the config is stored and persisted before any ad network starts, because
    // initThirdPartyAdSdk and later getAdConfig calls read it.
    public void initAction(String oaid) {
        AdConfigRequest request = new AdConfigRequest();
        if (!SdkCommonUtil.isEmptyString(oaid)) {
            request.setOaid(oaid);
        }
        SdkApiClient.getInstance().postInfo(request, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                AdConfigResponse configResponse = gson.fromJson(response.toString(), AdConfigResponse.class);
                if (configResponse == null || configResponse.getModel() == null || configResponse.getStatus() != 0) {
                    callbackAction(false, "QfqAdConfig对象实例有错，服务器返回出错");

                    return;
                }

                SdkCore.this.adConfigString = response.toString();
                SdkCore.this.qfqAdConfig = configResponse.getModel();
                SdkPrefs.putInt(SdkCore.this.mContext, "qfq_turn", configResponse.getModel().getTurn());
                SdkPrefs.putInt(SdkCore.this.mContext, "qfq_ad_turn", configResponse.getModel().getAdTurn());
                // Only this first fetch writes the dd flag; the reload and refresh paths leave it
                // alone.
                cacheAdPopConfirm(configResponse.getModel().getAdPopConfirm());

                // Persisted as raw text so getAdConfig can rebuild the model after a restart.
                MMKV.defaultMMKV().encode("QFQ_AD_INFO_367", response.toString());

                AdIndexStore.checkAndUpdateAdIndexes(configResponse.getModel());
                // Ad network start-up reports the init result to the queued callbacks. The steps
                // after it run once the call returns, without waiting for any asynchronous result.
                initThirdPartyAdSdk();
                Gloading.initDefault(new AdLoadingAdapter());
                SensorsTracker.trackAppInstall();
                LiveStateReceiver.register(mContext);
                // startPolling builds the poller only once, even if this success path runs again.
                startPolling();
                DownloadGuide.getInstance().guideToDownload(mContext);
                if (appConfig.isCheckAdConfig()) {
                    AdConfigCheckLog.printCheckLog();
                }
                QfqSdk.getRiskManager().checkRiskDevice();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callbackAction(false, error.getMessage());
            }
        });
    }

    // Stores 0 when the flag is positive and 1 otherwise. For example, adPopConfirm 2 stores 0,
    // while 0 or -1 stores 1.
    private void cacheAdPopConfirm(int adPopConfirm) {
        int isClose = adPopConfirm > 0 ? 0 : 1;
        MMKV.defaultMMKV().encode("dd", isClose);
    }

    // Reads only the risk manager's cached verdict. On a flagged device every queued callback
    // fails and the caller stops.
    private boolean checkRiskDevice() {
        if (QfqSdk.getRiskManager().isRiskDeviceByCache()) {
            callbackAction(false, "系统检测异常用户");
            return true;
        }
        return false;
    }

    // Repeats the risk check because reloadSdk and reloadAdConfig reach this method without
    // passing through initSdk.
    private void initThirdPartyAdSdk() {

        if (checkRiskDevice()) {
            return;
        }

        // On vivo devices at system version 25 or lower, a cached config with turn 0 ends start-up
        // as a success with no ad network started. A turn of 1, or no cached config, goes on to
        // initAdSdk.
        if (SdkCommonUtil.getSystemVersion() <= 25
                && SdkCommonUtil.isVivo()) {
            //旧版vivo且turn为0时不初始化广告sdk
            if (SdkCore.getInstance().getAdConfig() != null &&
                    SdkCore.getInstance().getAdConfig().getTurn() == 0) {
                callbackAction(true, null);
                return;
            }
        }
        initAdSdk();
    }

    // Starts the oaid lookup only when neither memory nor MMKV holds one.
    private void initMiitSdk() {
        if (getOaid() == null) {
            miitHelper = new OaidHelper();
            miitHelper.initOaid(mContext);
        }
    }

    // TTAdSdk.init is made on the main thread: directly if already there, otherwise posted to the
    // main looper.
    private void initCsjSdk() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            initCsjSdkInner();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    initCsjSdkInner();
                }
            });
        }
    }


    // The CSJ init callbacks report the result. With no csj id, success is reported at once.
    private void initCsjSdkInner() {
        String id = AdPositionResolver.getChannelAdId("csj");
        if (!SdkCommonUtil.isEmptyString(id)) {
            TTAdConfig config = new TTAdConfig.Builder()
                    .appId(id)
                    .useTextureView(true)
                    .appName(appConfig.getAppName())
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .debug(appConfig.isDebug())
                    .directDownloadNetworkType(4, 3)
                    .supportMultiProcess(true)
                    .build();
            TTAdSdk.init(mContext, config, new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    //初始化成功
                    callbackAction(true, null);
                }

                @Override
                public void fail(int code, String msg) {
                    //初始化失败的原因
                    callbackAction(false, msg);
                }
            });
        } else {
            callbackAction(true, null);
        }
    }

    // GDT and KS start only when their ids are present and report nothing to the callbacks, so in
    // that branch the result comes from CSJ alone.
    private void initGDTSdk() {
        String id = AdPositionResolver.getChannelAdId("gdt");
        if (!SdkStringUtil.isStringEmpty(id)) {
            GDTAdSdk.init(mContext.getApplicationContext(), id);
        }
    }

    private void initKsSdk() {
        String id = AdPositionResolver.getChannelAdId("ks");
        if (!SdkStringUtil.isStringEmpty(id)) {
            KsAdSDK.init(mContext.getApplicationContext(), new SdkConfig.Builder().appId(id).showNotification(true).build());
        }

    }


    private void initAdSdk() {
        // Any non-null top_unEnable value chooses TopOn, whatever it holds. Success is reported as
        // soon as initTopOn returns, without waiting on TopOn itself.
        if (getAdConfig() != null && getAdConfig().getTop_unEnable() != null) {
            initTopOn();
            callbackAction(true, null);
        } else {
            // A csj_un id chooses GroMore. Success comes from the config-load callback, which
            // unregisters itself after its first call.
            String gmsdkId = AdPositionResolver.getChannelAdId("csj_un");
            if (!SdkCommonUtil.isEmptyString(gmsdkId)) {
                GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                    @Override
                    public void configLoad() {
                        callbackAction(true, null);
                        GMMediationAdSdk.unregisterConfigCallback(this);
                    }
                });


                GroMoreStarter.init(mContext.getApplicationContext(), appConfig.getAppName(), gmsdkId, true);
            } else {
                // With no GroMore id, an empty or null platform list reports success with no
                // network started; a non-empty list starts CSJ, GDT and KS.
                List<AdConfigResponse.PlatformBean> platforms = getAdConfig().getPlatform();

                if (platforms == null || platforms.isEmpty()) {
                    callbackAction(true, null);
                } else {
                    initCsjSdk();
                    initGDTSdk();
                    initKsSdk();
                }
            }
        }
    }

    // Copies only dimension entries whose value is a non-empty CharSequence, so {a:"x", b:""}
    // passes just {a:"x"}, and initCustomMap is skipped when nothing remains. Any exception in
    // that step is swallowed, so ATSDK still starts with the top_un id and key.
    private void initTopOn() {
        try {
            //把非空的维度参数传给TopOn
            if (getAdConfig().getDimension() != null && getAdConfig().getDimension().size() > 0) {
                Map map = new HashMap<>();
                for (Map.Entry entry : getAdConfig().getDimension().entrySet()) {
                    if (!TextUtils.isEmpty((CharSequence) entry.getValue())) {
                        map.put(entry.getKey(), entry.getValue());
                    }
                }
                if (map.size() > 0) {
                    ATSDK.initCustomMap(map);
                }
            }
        } catch (Exception e) {
        }

        ATSDK.integrationChecking(mContext);
        String appid = AdPositionResolver.getChannelAdId("top_un");

        String appkey = AdPositionResolver.getAppKey("top_un");

        ATSDK.init(mContext, appid, appkey);
    }

    // Refetches only when needUpdate is true. Failures are ignored and a bad response keeps the
    // old config. A good one is stored like in initAction, without the dd flag, and restarts the
    // ad networks, whose result goes to any queued callbacks. The oaid field is sent as is,
    // without getOaid's MMKV fallback.
    public void reloadAdConfig(boolean needUpdate) {
        if (!needUpdate) {
            return;
        }

        AdConfigRequest request = new AdConfigRequest();
        if (!SdkCommonUtil.isEmptyString(oaid)) {
            request.setOaid(oaid);
        }

        SdkApiClient.getInstance().postInfo(request, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                AdConfigResponse configResponse = gson.fromJson(response.toString(), AdConfigResponse.class);
                if (configResponse != null && configResponse.getModel() != null && configResponse.getStatus() == 0) {
                    SdkCore.this.adConfigString = response.toString();
                    SdkCore.this.qfqAdConfig = configResponse.getModel();
                    SdkPrefs.putInt(SdkCore.this.mContext, "qfq_turn", configResponse.getModel().getTurn());
                    SdkPrefs.putInt(SdkCore.this.mContext, "qfq_ad_turn", configResponse.getModel().getAdTurn());

                    MMKV.defaultMMKV().encode("QFQ_AD_INFO_367", response.toString());

                    AdIndexStore.checkAndUpdateAdIndexes(configResponse.getModel());
                    initThirdPartyAdSdk();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }


    // The first call returns without a request, since startPolling is only reached after
    // initAction has just stored a fresh config. Later calls update the same memory, prefs and
    // MMKV state on status 0 and re-register the live-state receiver, but do not restart the ad
    // networks.
    private void refreshAdConfigAndUpdateCacheInfo() {
        if (isFirstTime) {
            isFirstTime = false;
            return;
        }

        AdConfigRequest request = new AdConfigRequest();
        if (!SdkCommonUtil.isEmptyString(oaid)) {
            request.setOaid(oaid);
        }

        SdkApiClient.getInstance().postInfo(request, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Gson gson = new Gson();
                AdConfigResponse configResponse = gson.fromJson(response.toString(), AdConfigResponse.class);

                if (configResponse != null && configResponse.getModel() != null && configResponse.getStatus() == 0) {

                    SdkCore.this.adConfigString = response.toString();
                    SdkCore.this.qfqAdConfig = configResponse.getModel();
                    SdkPrefs.putInt(SdkCore.this.mContext, "qfq_turn", configResponse.getModel().getTurn());
                    SdkPrefs.putInt(SdkCore.this.mContext, "qfq_ad_turn", configResponse.getModel().getAdTurn());
                    MMKV.defaultMMKV().encode("QFQ_AD_INFO_367", response.toString());

                    AdIndexStore.checkAndUpdateAdIndexes(configResponse.getModel());
                    LiveStateReceiver.register(mContext);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }


    // Created once. The period 1000 * 60 * 30 ms is 1,800,000 ms, or 30 minutes, and the poller is
    // given a main-looper Handler.
    private void startPolling() {
        if (pollingUtil == null) {
            pollingUtil = new PollingUtil(new Handler(Looper.getMainLooper()));
            Runnable apiPollingTask = new Runnable() {
                @Override
                public void run() {
                    refreshAdConfigAndUpdateCacheInfo();
                    LiveStateReceiver.sendBroadcast(SdkCore.this.mContext);
                }
            };
            pollingUtil.startPolling(apiPollingTask, 1000 * 60 * 30, true);
        }
    }

    // Leaves jobManager null when there is no context yet. The queue keeps between 1 and 3
    // consumers, adds consumers as pending jobs exceed 3 per consumer, and lets extra idle
    // consumers stop after 120 seconds.
    private void configureJobManager(Context context) {

        if (context == null) {
            return;
        }

        Configuration configuration = new Configuration.Builder(context).minConsumerCount(1)
                .maxConsumerCount(3)
                .loadFactor(3)
                .consumerKeepAlive(120)
                .build();

        jobManager = new JobManager(configuration);
    }

    // Asks the server only when the app config has a non-empty channel list that contains the
    // configured channel; otherwise it passes at once. For example, list [a, b] with channel c
    // gives true without a request. appConfig must already be set, as init does.
    public void checkPermissionRequestState(final PermissionCheckCallback qfqCheckResult) {
        if (appConfig.getChannelList() != null && appConfig.getChannelList().size() > 0) {
            if (appConfig.getChannelList().contains(getOriginalChannel())) {
                requestCheck(qfqCheckResult);
            } else {
                qfqCheckResult.checkFinished(true);
            }
        } else {
            qfqCheckResult.checkFinished(true);
        }
    }

    // Resets the shared latch, then races the server answer against a 2-second timeout. Whichever
    // claims the latch first answers, so the callback gets one result. A missing model, a network
    // error and a timeout all count as a pass.
    private void requestCheck(final PermissionCheckCallback qfqCheckResult) {
        hasRequest.set(false);
        SdkApiClient.getInstance().permissionRequest("CheckIsMatch", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (hasRequest.getAndSet(true)) return;

                Gson gson = new Gson();
                MatchCheckResponse matchResponse = gson.fromJson(response.toString(), MatchCheckResponse.class);
                if (matchResponse != null && matchResponse.getModel() != null) {
                    boolean isMatch = matchResponse.getModel().isMatch();
                    qfqCheckResult.checkFinished(isMatch);
                } else {
                    qfqCheckResult.checkFinished(true);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (hasRequest.getAndSet(true)) return;
                qfqCheckResult.checkFinished(true);
            }
        });
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        handler = new Handler();
        // 2秒内没有收到结果时按通过处理
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!hasRequest.getAndSet(true)) {
                    qfqCheckResult.checkFinished(true);
                }
            }
        }, 2000);
    }

    public String getSDKVersion() {
        return "3.7.3.4-COMPAT";
    }
}
