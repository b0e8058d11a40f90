/*
 * Common base for ad loaders, holding the request settings, ad position info and a weak reference
 * to the activity. Subclasses create the reporter when they start loading, then route SDK
 * callbacks through uploadEvent. uploadEvent picks how each event is reported and also times
 * splash ads between request and show. The class also keeps an optional loading overlay (mHolder)
 * that closes itself after 10 seconds, plus helpers for the ad URL, click bookkeeping and request
 * ids.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.eifh4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.SensorsTracker;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.AdPositionResolver;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkCommonUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.AdClickSource;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.ServerUrls;

import com.billy.android.loading.Gloading;

import java.lang.ref.WeakReference;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：广告基类
 */
public class BaseAdLoader {

    /**
     * 传入的activity（弱引用）
     */
    private WeakReference<Activity> activity;

    /**
     * 广告上报实体
     */
    protected AdEventBuilder reporter;

    /**
     * 广告参数配置
     */
    protected AdRequestInfo adSlot;

    /**
     * 广告位信息
     */
    private AdInfo adInfo;
    /**
     * 备份渠道
     */
    private String backupChannel;

    /**
     * 开屏请求时间
     */
    private long splashRequestTime;

    /**
     * Generated lazily by getRequestId and reused for the lifetime of this loader.
     */
    private String selfRequestId;

    protected Gloading.Holder mHolder;

    /**
     * One handler for all loaders, bound to the main looper, so the loading timeout runs on the UI
     * thread.
     */
    private static Handler sHandler;

    /**
     * Returns null if no activity was passed or it has already been garbage collected.
     */
    public Activity getActivity() {
        Activity activity = null;
        if (this.activity != null) {
            activity = this.activity.get();
        }
        return activity;
    }

    public String getBackupChannel() {
        return backupChannel;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    /**
     * 已针对备份渠道的构造函数
     */
    public BaseAdLoader(AdRequestInfo adSlot, AdInfo adInfo, String backupChannel
            , Activity activity, boolean isShowLoading) {
        // Delegates first, so backupChannel is set after all common setup.
        this(adSlot, adInfo, activity, isShowLoading);
        this.backupChannel = backupChannel;
    }

    /**
     * 初始化广告
     */
    public BaseAdLoader(AdRequestInfo adSlot, AdInfo adInfo, Activity activity, boolean isShowLoading) {
        splashRequestTime = 0L;
        this.adSlot = adSlot;
        this.activity = new WeakReference<>(activity);
        this.adInfo = adInfo;
        // The overlay wraps the activity only when the subclass asks for loading, e.g. full screen
        // passes true and banner passes false.
        if (isShowLoading && mHolder == null) {
            mHolder = Gloading.getDefault().wrap(this.activity.get());
        }
    }

    /**
     * Does nothing without a holder; otherwise shows the spinner and schedules it to close after
     * 10 seconds even if no ad callback arrives.
     */
    protected void showLoading() {
        if (mHolder != null) {
            mHolder.showLoading();

            if (sHandler == null)
                sHandler = new Handler(Looper.getMainLooper());
            // 10秒延迟
            sHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mHolder != null) {
                        mHolder.showLoadSuccess();
                    }
                }
            }, 10 * 1000);
        }
    }

    /**
     * 统一上报事件
     */
    protected void uploadEvent(String className, String methodName, String param) {
        uploadEvent(className, methodName, param, null);
    }

    /**
     * 统一上报事件
     */
    protected void uploadEvent(String className, String methodName, String param, String requestId) {
        // Events raised before a subclass has assigned reporter are silently dropped.
        if (reporter == null) {
            return;
        }

        if (!SdkCommonUtil.isEmptyString(methodName)) {
            // A non-empty error channel marks this request as a supplement (backup) request for
            // splash timing.
            boolean isSupplement = !SdkCommonUtil.isEmptyString(adSlot.getErrChannel());
            //上报splash耗时
            trackSplashAd(className, methodName, isSupplement);

            // Click events carry "true" for a user click and "false" for an automatic one; after
            // reporting an automatic click the flag is set back to true, so only one click per
            // flag change counts as automatic.
            if (methodName.equals("onAdVideoBarClick") || methodName.equals("onAdClicked")) {
                if (AdClickSource.isUserClick) {
                    reporter.clone()
                            .actionId(adSlot.getActionId())
                            .taskId(adSlot.getTaskId())
                            .className(className)
                            .methodName(methodName)
                            .paramValue("true")//true表示是真实操作
                            .loadSecond(getLoadSecond())
                            .report();
                } else {
                    reporter.clone()
                            .actionId(adSlot.getActionId())
                            .taskId(adSlot.getTaskId())
                            .className(className)
                            .methodName(methodName)
                            .paramValue("false")//false表示是自动操作
                            .loadSecond(getLoadSecond())
                            .report();
                    AdClickSource.isUserClick = true;
                }
                return;
            }

            if (methodName.equals("onAdShow")) {
                // With backup flag 1 the param is "1", or "1,gdt" when the error channel is "gdt";
                // show events also carry requestId.
                if (adSlot.getBackupFlag() == 1) {
                    String showParam = SdkCommonUtil.isEmptyString(adSlot.getErrChannel()) ?
                            "1"
                            : "1," + adSlot.getErrChannel();

                    reporter.clone()
                            .actionId(adSlot.getActionId())
                            .taskId(adSlot.getTaskId())
                            .className(className)
                            .methodName(methodName)
                            .paramValue(showParam)
                            .requestId(requestId)
                            .loadSecond(getLoadSecond())
                            .report();
                } else {
                    reporter.clone()
                            .actionId(adSlot.getActionId())
                            .taskId(adSlot.getTaskId())
                            .className(className)
                            .methodName(methodName)
                            .requestId(requestId)
                            .loadSecond(getLoadSecond())
                            .report();
                }
                return;
            }
        }

        // OnAdRequest is only used for splash timing above and is not sent through the reporter.
        if (methodName.equals("OnAdRequest")) {
            return;
        }

        // Every other event falls through to a plain report that carries the caller's param.
        reporter.clone()
                .actionId(adSlot.getActionId())
                .taskId(adSlot.getTaskId())
                .className(className)
                .methodName(methodName)
                .paramValue(param)
                .loadSecond(getLoadSecond())
                .report();
    }

    /**
     * 上报广告点击事件
     * isValid：是否是有效的广告点击
     */
    private void trackAdClick(boolean isValid) {
        trackSensors("adClick", false, false, isValid, null);
    }

    /**
     * 上报广告曝光事件
     */
    private void trackAdShow(boolean isFill, boolean isShow) {
        trackSensors("adShow", isFill, isShow, false, null);
    }

    /**
     * 上报广告曝光事件 带ecpm字段
     */
    private void trackAdShowWithEcpm(boolean isFill, boolean isShow, String ecpm) {
        trackSensors("adShow", isFill, isShow, false, null, ecpm);
    }

    /**
     * 上报广告错误事件
     */
    private void trackAdError(String errorMsg) {
        trackSensors("onError", false, false, false, errorMsg);
    }

    /**
     * 上报广告验证成功事件
     */
    private void trackAdVerify() {
        trackSensors("onRewardVerify", false, false, false, null);
    }

    /**
     * 上报开屏耗时
     */
    private void trackSplashAd(String className, String methodName, boolean isSupplement) {
        // Only splash events are timed; the class name "QFQSplashAd" selects them.
        if (SdkCommonUtil.isEmptyString(className) || SdkCommonUtil.isEmptyString(methodName)) {
            return;
        }

        if (className.equals("QFQSplashAd")) {
            JSONObject properties = new JSONObject();
            if (methodName.equals("onAdShow")) {
                // The duration runs from the uptime saved at OnAdRequest; it is included only when
                // positive.
                long cost = SystemClock.uptimeMillis() - splashRequestTime;
                try {
                    properties.put("splash_event", "开屏展示");
                    properties.put("is_supplement", isSupplement);
                    if (cost > 0) {
                        properties.put("splash_duration", cost);
                    }
                    SensorsTracker.track("loadSplash", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (methodName.equals("OnAdRequest")) {
                // Saves the start time that the later onAdShow subtracts from.
                splashRequestTime = SystemClock.uptimeMillis();
                try {
                    properties.put("splash_event", "开屏请求");
                    properties.put("is_supplement", isSupplement);
                    SensorsTracker.track("loadSplash", properties);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 上报神策事件
     */
    private void trackSensors(String methodName, boolean isFill, boolean isShow, boolean isValid,
                              String errorMsg) {
        trackSensors(methodName, isFill, isShow, isValid, errorMsg, null);
    }

    /**
     * 上报神策事件
     */
    private void trackSensors(String methodName, boolean isFill, boolean isShow, boolean isValid,
                              String errorMsg, String ecpm) {
        // Builds one analytics event from adInfo, reporter and adSlot; reporter must already be
        // set or this throws.
        if (SdkCommonUtil.isEmptyString(methodName)) {
            return;
        }

        try {
            JSONObject properties = new JSONObject();
            properties.put("ad_platform", adInfo.getChannel());
            properties.put("ad_app_id", AdPositionResolver.getChannelAdId(adInfo.getChannel()));
            properties.put("ad_id", reporter.getCodeId());
            properties.put("ad_type", SdkCommonUtil.getAdTypeDescWithType(reporter.getType()));
            properties.put("ad_code", adSlot.getAdCode());
            if (!SdkCommonUtil.isEmptyString(adInfo.getDesc())) {
                properties.put("ad_code_desc", adInfo.getDesc());
            }

            // Only adShow, adClick and onError add their own fields; other event names get the
            // common fields only.
            if (methodName.equals("adShow")) {
                //adShow事件单独处理
                properties.put("is_fill", isFill);
                properties.put("is_show", isShow);
                if (!SdkCommonUtil.isEmptyString(ecpm)) {
                    properties.put("ad_bidding_ecpm", ecpm);
                }
            } else if (methodName.equals("adClick")) {
                //adClick事件单独处理
                properties.put("is_valid", isValid);
            } else if (methodName.equals("onError")) {
                //error事件单独处理
                if (!SdkCommonUtil.isEmptyString(errorMsg)) {
                    properties.put("ad_error_message", errorMsg);
                }
            }

            double loadTime = getLoadSecond();
            // The load time is only sent when it falls within 0 to 999 seconds.
            if (loadTime >= 0 && loadTime < 1000) {
                properties.put("ad_loading_time", loadTime);
            }

            if (!SdkCommonUtil.isEmptyString(adInfo.getAdModule())) {
                properties.put("ad_module", adInfo.getAdModule());
            }

            if (!SdkCommonUtil.isEmptyString(adInfo.getAdModuleName())) {
                properties.put("ad_modulename", adInfo.getAdModuleName());
            }

            SensorsTracker.track(methodName, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算广告加载耗时
     */
    private int getLoadSecond() {
        // Whole seconds since reporter's begin time, truncated; begin 1000 ms and now 4500 ms
        // gives 3500 / 1000 = 3. Returns 0 when no begin time was set.
        int second = 0;
        if (reporter.getBeginTime() > 0) {
            second = (int) (SystemClock.uptimeMillis() - reporter.getBeginTime()) / 1000;
        }
        return second;
    }

    /**
     * 获取广告链接
     */
    protected String getAdUrl() {
        // The test URL is used only when an app config exists and reports debug mode.
        String adUrl = ServerUrls.SELF_AD_URL;
        if (SdkCore.getInstance().appConfig != null) {
            if (SdkCore.getInstance().appConfig.isDebug()) {
                adUrl = ServerUrls.SELF_AD_URL_TEST;
            }
        }
        return adUrl;
    }

    /**
     * 缓存视频广告类型并标记为用户点击
     */
    protected void statisticsAction(String channel, int adType) {
        // Counts a video view for this ad type and sets the next click to be treated as a user
        // click.
        AdPositionResolver.cacheVideoCount(adType);
        AdClickSource.isUserClick = true;
    }

    /**
     * 生成requesId
     *
     * @param adPrefix    广告id前缀
     * @param originReqId 上层传过来的reqId
     * @return reqId
     */
    protected String getRequestId(String adPrefix, String originReqId) {
        // An id passed down from the caller always wins; otherwise one id such as "csj_<uuid>" is
        // created once and reused.
        if (!TextUtils.isEmpty(originReqId)) {
            return originReqId;
        }

        if (TextUtils.isEmpty(selfRequestId)) {
            selfRequestId = adPrefix + "_" + UUID.randomUUID().toString();
        }

        return selfRequestId;
    }
}
