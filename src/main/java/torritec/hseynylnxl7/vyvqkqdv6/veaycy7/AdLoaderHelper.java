/*
 * Turns an ad code plus activity and view arguments into an AdRequestInfo, asks QfqSdk's ad
 * manager for the matching loader, and adapts that loader's callbacks to the simpler listeners
 * that callers pass in. Most public overloads only fill in defaults and pass everything to one
 * widest or private overload per ad kind, so changes in behaviour belong in those overloads. Feed
 * and banner loaders are released by a lifecycle observer when a ComponentActivity is destroyed.
 * Pop-up dialogs share three static maps: one caches dialog managers per activity class and tag,
 * one holds a pending close listener per request, and one records which activity classes already
 * have a cleanup observer.
 */
package torritec.hseynylnxl7.vyvqkqdv6.veaycy7;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqSdkApi;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.BannerAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqSdk;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.NativeFeedAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FeedAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.DialogManager;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SplashAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FullScreenAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoDialogManager;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.InteractionAdLoader;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import vip.qqf.common.loader.QfqAdLoader;

import torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6.QfqUserData;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.AccessibilityUtil;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.ScreenUtil;

public class AdLoaderHelper {
    private static final String TAG = AdLoaderHelper.class.getSimpleName();
    /**
     * Dialog managers kept for reuse, keyed as activity class name, "#", tag, for example
     * "a.b.MainActivity#home". Only tagged pop-ups are stored here. All entries for a class are
     * destroyed and removed when an observed instance of that class reaches ON_DESTROY.
     */
    private static Map<String, DialogManager> qfqDialogMap = new HashMap<>();
    /**
     * Pending close listeners, keyed by the tag joined to the dialog data's hashCode. An entry is
     * removed the first time its dialog reports a button click or a close, so each stored listener
     * fires at most once.
     */
    private static Map<String, PopWindowCloseListener> popWinCallbacks = new HashMap<>();

    /**
     * Used as a set of activity class names that already have a pop-up cleanup observer; every
     * value is the empty string. A name is removed again on ON_DESTROY, so a later instance of the
     * same class registers a fresh observer.
     */
    private static Map<String,String> observedPopWinActivities = new HashMap<>();

    /**
     * 加载奖励视频弹窗
     * @param activity
     * @param adType
     * @param adCode
     * @param processText
     * @param processTotalCount
     * @param processTotalUnit
     * @param videoListener
     */
    public static void loadVideoWithDialog(Activity activity, int adType, String adCode, String processText,
                                           int processTotalCount,String processTotalUnit, final VideoResultListener videoListener) {
        // Reward-progress variant: dialog type 1 with the description, count and unit, while the
        // two title texts are passed as null.
        loadVideoWithDialog(activity, 1, adType, adCode, processText, processTotalCount, processTotalUnit,
                null, null, videoListener);
    }

    /**
     * 加载奖励视频弹窗
     * @param activity
     * @param adType
     * @param adCode
     * @param text1
     * @param text2
     * @param videoListener
     */
    public static void loadVideoWithDialog(Activity activity, int adType, String adCode, String text1,
                                           String text2, final VideoResultListener videoListener) {
        // Two-title variant: dialog type 2, with the progress description, count and unit passed
        // as null, 0 and null.
        loadVideoWithDialog(activity, 2, adType, adCode, null, 0, null, text1, text2,
                videoListener);
    }

    /**
     * 加载信息流广告
     *
     * @param activity    上下文
     * @param adContainer 广告容器
     * @param adCode      广告代码位
     * @param feedAdListener  信息流广告监听
     */
    public static void loadFeed(Activity activity, final ViewGroup adContainer, String adCode,
                                boolean isPickup, final SimpleFeedAdListener feedAdListener) {
        // Passes zero margins, and the overload it calls turns hide-after-click on.
        loadFeed(activity,adContainer,0,0,adCode,isPickup,feedAdListener);
    }

    /**
     * 加载信息流广告
     *
     * @param activity    上下文
     * @param adContainer 广告容器
     * @param adCode      广告代码位
     * @param feedAdListener  信息流广告监听
     */
    public static void loadFeed(Activity activity, final ViewGroup adContainer,boolean isHideAfterClick, String adCode,
                                boolean isPickup, final SimpleFeedAdListener feedAdListener) {
        // Zero margins, but the caller's hide-after-click choice is kept.
        loadFeed(activity,adContainer,isHideAfterClick,0,0,adCode,isPickup,feedAdListener);
    }

    /**
     * 加载信息流广告
     *
     * @param activity    上下文
     * @param adContainer 广告容器
     * @param adCode      广告代码位
     * @param feedAdListener  信息流广告监听
     */
    public static void loadFeed(Activity activity,final ViewGroup adContainer,String adCode,final SimpleFeedAdListener feedAdListener) {
        // Shorthand that sets isPickup to true, uses zero margins, and clears the container after
        // a click.
        loadFeed(activity,adContainer,0,0,adCode,true,feedAdListener);
    }


    /**
     * 加载信息流广告
     *
     * @param activity    上下文
     * @param adContainer 广告容器
     * @param adCode      广告代码位
     * @param feedAdListener  信息流广告监听
     */
    public static void loadFeed(Activity activity,final ViewGroup adContainer,boolean isHideAfterClick,String adCode,final SimpleFeedAdListener feedAdListener) {
        // Same as the shorthand above, except that the caller decides whether a click clears the
        // container.
        loadFeed(activity,adContainer,isHideAfterClick,0,0,adCode,true,feedAdListener);
    }

    /**
     * 加载信息流广告
     *
     * @param activity    上下文
     * @param adContainer 广告容器
     * @param adCode      广告代码位
     * @param feedAdListener 信息流广告监听
     */
    private static void loadFeed(Activity activity, final ViewGroup adContainer,int horizontalMargin,int verticalMargin, String adCode,
                                 boolean isPickup, final SimpleFeedAdListener feedAdListener) {
        // Sets isHideAfterClick to true, so every loadFeed overload without that flag clears the
        // container on click.
        loadFeed(activity,adContainer,true,horizontalMargin,verticalMargin,adCode,isPickup,feedAdListener);
    }

    /**
     * 加载信息流广告
     *
     * @param activity    上下文
     * @param adContainer 广告容器
     * @param adCode      广告代码位
     * @param feedAdListener 信息流广告监听
     */
    private static void loadFeed(Activity activity, final ViewGroup adContainer,boolean isHideAfterClick,int horizontalMargin,int verticalMargin, String adCode,
                                 boolean isPickup, final SimpleFeedAdListener feedAdListener) {
        Log.i(TAG, "loadFeed:" + adCode);
        // A missing or finishing activity, or a missing container, returns silently with no
        // listener call. Only the null-loader case further down reports an error.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (adContainer == null) {
            return;
        }

        // The width offered to the ad network is the screen width minus 76 dp as converted by
        // ScreenUtil. Height is passed as 0, and no margin value is used in the request.
        int adViewAcceptedWidth = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 76);

        // An empty or null ad code falls back to the activity's simple class name, so a call from
        // MainActivity requests the placement "MainActivity".
        if (TextUtils.isEmpty(adCode)) {
            adCode = activity.getClass().getSimpleName();
        }
        // Only the feed request's width depends on the device; the member id is sent as the user
        // id.
        final AdRequestInfo param = new AdRequestInfo.Builder().adCode(adCode)
                .adViewAcceptedSize(adViewAcceptedWidth, 0)
                .userId(QfqSdkApi.getMemberId())
                .build();
        final FeedAdLoader adLoader = QfqSdk.getAdManager().createFeedAdLoader(param, activity);
        // Wraps the caller's listener. The override runs the forwarded click first, then removes
        // every child of the container when isHideAfterClick is set. The loader itself is still
        // released only on ON_DESTROY.
        final FeedAdListenerForwarder adListener = new FeedAdListenerForwarder(feedAdListener) {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                if(isHideAfterClick) {
                    adContainer.removeAllViews();
                }
            }
        };
        // A missing loader is reported as code 404 through the same wrapper that a real load would
        // call. In that case no lifecycle observer is added.
        if (adLoader == null) {
            adListener.onError(404, "AppCompatFeedAdLoader is null");
            return;
        }
        // isPickup is passed straight to the loader; this helper gives it no meaning of its own.
        adLoader.loadFeedAd(adContainer, adListener, isPickup);
        AccessibilityUtil.preventA11y(adContainer);

        // Only a ComponentActivity exposes a Lifecycle here, so for a plain Activity this helper
        // never calls onAdDestroy. Each call adds its own observer, which removes itself before
        // releasing the loader and so runs only once.
        if(activity instanceof ComponentActivity) {
            ((ComponentActivity)activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if(event==Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        adLoader.onAdDestroy();
                    }
                }
            });
        }
    }

    /**
     * 加载信息流广告
     *
     * @param activity    上下文
     * @param templateId  自定义模板ID
     * @param adContainer 广告容器
     * @param adCode      广告代码位
     * @param callback    信息流模板广告回调
     */
    public static void loadNativeFeed(Activity activity, int templateId, final ViewGroup adContainer, String adCode,
                                      final QfqAdLoader.QfqFeedCallback callback) {
        // Width 0 and height 0 make the widest overload derive both sizes, and hide-after-click is
        // on.
        loadNativeFeed(activity, templateId, adContainer,0, 0, adCode, callback);
    }

    /**
     * 加载信息流广告
     *
     * @param activity    上下文
     * @param templateId  自定义模板ID
     * @param adContainer 广告容器
     * @param adCode      广告代码位
     * @param isHideAfterClick 是否在点击广告后销毁广告视图
     * @param callback    信息流模板广告回调
     */
    public static void loadNativeFeed(Activity activity, int templateId, final ViewGroup adContainer,boolean isHideAfterClick, String adCode,
                                      final QfqAdLoader.QfqFeedCallback callback) {
        // Both sizes are derived, and the caller chooses hide-after-click.
        loadNativeFeed(activity, templateId, adContainer,isHideAfterClick,0, 0, adCode, callback);
    }

    /**
     * 加载信息流广告
     *
     * @param activity    上下文
     * @param templateId  自定义模板ID
     * @param adContainer 广告容器
     * @param height      自定义广告高度
     * @param adCode      广告代码位
     * @param callback    信息流模板广告回调
     */
    public static void loadNativeFeed(Activity activity, int templateId, final ViewGroup adContainer, int height,
                                      String adCode, final QfqAdLoader.QfqFeedCallback callback) {
        // Width 0 means a derived width; the given height is used unless it is zero or negative.
        loadNativeFeed(activity, templateId, adContainer,0, height, adCode, callback);
    }

    /**
     * 加载信息流广告
     *
     * @param activity    上下文
     * @param templateId  自定义模板ID
     * @param adContainer 广告容器
     * @param isHideAfterClick 是否在点击广告后销毁广告视图
     * @param height      自定义广告高度
     * @param adCode      广告代码位
     * @param callback    信息流模板广告回调
     */
    public static void loadNativeFeed(Activity activity, int templateId, final ViewGroup adContainer,boolean isHideAfterClick, int height,
                                      String adCode, final QfqAdLoader.QfqFeedCallback callback) {
        // Derived width, the caller's height, and the caller's click behaviour.
        loadNativeFeed(activity,templateId,adContainer,isHideAfterClick,0,height,adCode,callback);
    }

    /**
     * 加载信息流广告
     *
     * @param activity    上下文
     * @param templateId  自定义模板ID
     * @param adContainer 广告容器
     * @param width       自定义广告宽度
     * @param height      自定义广告高度
     * @param adCode      广告代码位
     * @param callback    信息流模板广告回调
     */
    public static void loadNativeFeed(Activity activity, int templateId, final ViewGroup adContainer, int width,
                                      int height, String adCode, final QfqAdLoader.QfqFeedCallback callback) {
        // Sets hide-after-click to true for the explicit-size form.
        loadNativeFeed(activity,templateId,adContainer,true,width,height,adCode,callback);
    }

    /**
     * 加载信息流广告
     *
     * @param activity    上下文
     * @param templateId  自定义模板ID
     * @param adContainer 广告容器
     * @param width       自定义广告宽度
     * @param height      自定义广告高度
     * @param adCode      广告代码位
     * @param isHideAfterClick     是否在点击广告后销毁广告视图
     * @param callback    信息流模板广告回调
     */
    public static void loadNativeFeed(Activity activity, int templateId, final ViewGroup adContainer,boolean isHideAfterClick, int width,
                                      int height, String adCode, final QfqAdLoader.QfqFeedCallback callback) {
        // Returns without calling the callback when the activity is missing or finishing; only a
        // null loader is reported.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int adViewAcceptedWidth;
        int adViewAcceptedHeight;


        // A non-positive width falls back to the screen width minus 76 dp, the same rule loadFeed
        // uses.
        if (width <= 0) {
            adViewAcceptedWidth = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 76);
        } else {
            adViewAcceptedWidth = width;
        }

        // A non-positive height becomes half the width by integer division. A width of 853 gives
        // 426, and a caller width of 600 with height 0 gives 300.
        if (height <= 0) {
            adViewAcceptedHeight = adViewAcceptedWidth / 2;
        }else {
            adViewAcceptedHeight = height;
        }

        if (TextUtils.isEmpty(adCode)) {
            adCode = activity.getClass().getSimpleName();
        }
        final AdRequestInfo param = new AdRequestInfo.Builder().adCode(adCode).adViewAcceptedSize(adViewAcceptedWidth, adViewAcceptedHeight).userId(QfqSdkApi.getMemberId()).build();
        // Unlike loadFeed and loadBannerAd, this method registers no destroy observer for the
        // native loader.
        final NativeFeedAdLoader adLoader = QfqSdk.getAdManager().createNativeFeedAdLoader(param, activity);
        // A null loader is reported as 404 "no adloader", but only when a callback was given.
        if(adLoader==null) {
            if(callback!=null) {
                callback.onAdError(404,"no adloader");
            }
            return;
        }

        // The ad is requested only from inside loadConfig's completion callback, so loadAd never
        // runs before the configuration step has called back. The lambda captures adLoader, which
        // is why it is final.
        adLoader.loadConfig(() -> adLoader.loadAd(new NativeFeedAdLoader.NativeFeedListener() {
            @Override
            public <T> void onAdShow(T ad) {
                // Rendering happens here: the shown ad is cast to GMNativeAd and bound into the
                // container with the chosen template. The loader must deliver that type, because
                // otherwise the cast throws ClassCastException. The callback's onAdShow runs only
                // after binding.
                NativeAdTemplateBinder.bindingNativeAd(activity, templateId, adContainer, (GMNativeAd) ad);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                // Clicks are not forwarded to the callback; they only clear the container when
                // isHideAfterClick is set.
                if (isHideAfterClick) {
                    adContainer.removeAllViews();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onAdError(code,message);
                }
            }
        }));

        AccessibilityUtil.preventA11y(adContainer);
    }

    /**
     * 加载互动广告
     *
     * @param activity          Activity
     * @param transitionId      过渡动画资源id
     * @param adCode            广告代码位
     * @param useDialogActivity 是否使用带Dialog样式的Activity
     */
    public static void loadInteractionAd(Activity activity, int transitionId, String adCode, boolean useDialogActivity) {
        // Supplies a listener that only logs each event, for callers that need no results.
        loadInteractionAd(activity, transitionId, adCode, useDialogActivity, new InteractionAdLoader.InteractionAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.i(TAG, "onAdClicked");
            }

            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "onError: code=" + code + " msg:" + message);
            }

            @Override
            public void onDismiss() {
                Log.i(TAG, "onDismiss");
            }
        });
    }

    /**
     * 加载互动广告
     *
     * @param activity          Activity
     * @param transitionId      过渡动画资源id
     * @param adCode            广告代码位
     * @param useDialogActivity 是否使用带Dialog样式的Activity
     * @param listener          监听
     */
    public static void loadInteractionAd(Activity activity, int transitionId, String adCode,
                                         boolean useDialogActivity, InteractionAdLoader.InteractionAdListener listener) {
        Log.i(TAG, "loadInteractionAd:" + adCode);
        // The dialog-activity path hands the transition id and ad code to
        // QfqSdkApi.startDialogActivity and builds no request. The listener gets nothing from this
        // method on that path.
        if (useDialogActivity) {
            QfqSdkApi.startDialogActivity(activity, transitionId, adCode);
        } else {
            // transitionId is sent as the request's interaction type; no size or user id is set.
            final AdRequestInfo param = new AdRequestInfo.Builder().adCode(adCode)
                    .interactionType(transitionId)
                    .build();
            final InteractionAdLoader adLoader = QfqSdk.getAdManager().createInteractionAdLoader(param, activity);
            // A missing loader becomes error 404, sent only when a listener exists.
            if(adLoader==null) {
                if(listener!=null) {
                    listener.onError(404,"no adloader");
                }
                return;
            }
            adLoader.loadInteractionAd(null, listener);
        }
    }

    /**
     * 加载视频
     *
     * @param activity      Activity
     * @param full          是否完全屏视频，true：完全屏视频，false：半屏视频
     * @param adCode        广告代码位
     * @param videoListener 广告加载监听
     * @see VideoResultListener
     * @see VideoShowListener
     * @see VideoSkipListener
     */
    public static void loadVideo(Activity activity, boolean full, String adCode, VideoResultListener videoListener) {
        // The flag picks full-screen or rewarded video. Orientation is fixed to vertical, and
        // caching uses the default of true.
        loadVideo(activity,full,adCode,true,videoListener);
    }

    /**
     * 加载视频（竖向）
     *
     * @param activity      Activity
     * @param isFullVideo          是否完全屏视频，true：完全屏视频，false：半屏视频
     * @param adCode        广告代码位
     * @param isCacheVideo  是否预缓存视频文件
     * @param videoListener 广告加载监听
     * @see VideoResultListener
     * @see VideoShowListener
     * @see VideoSkipListener
     */
    public static void loadVideo(Activity activity, boolean isFullVideo, String adCode, boolean isCacheVideo, VideoResultListener videoListener) {
        // true selects the full-screen loader and false selects the rewarded loader. In both cases
        // the video is requested as vertical.
        if (isFullVideo) {
            loadFullScreenVideo(activity, adCode, true, isCacheVideo, videoListener);
        } else {
            loadRewardedVideo(activity, adCode, true, isCacheVideo, videoListener);
        }
    }

    /**
     * 加载视频
     *
     * @param activity     Activity
     * @param videoType    广告类型，1：半屏视频，2：贴片视频，3：开屏视频，4：插屏视频，5：完全屏视频
     * @param adCode       广告代码位
     */
    public static void loadVideo(Activity activity, int videoType, String adCode) {
        // Vertical and cached, with a null listener, so results and errors are dropped.
        loadVideo(activity, videoType, adCode, true, true, null);
    }
    /**
     * 加载视频
     *
     * @param activity     Activity
     * @param videoType     广告类型，1：半屏视频，2：贴片视频，3：开屏视频，4：插屏视频，5：完全屏视频
     * @param adCode       广告代码位
     * @param videoListener 广告加载监听
     * @see VideoResultListener
     * @see VideoShowListener
     * @see VideoSkipListener
     */
    public static void loadVideo(Activity activity, int videoType, String adCode, final VideoResultListener videoListener) {
        // Vertical and cached, with the caller's listener.
        loadVideo(activity, videoType, adCode, true, true, videoListener);
    }

    /**
     * 加载视频
     *
     * @param activity     Activity
     * @param videoType     广告类型，1：半屏视频，2：贴片视频，3：开屏视频，4：插屏视频，5：完全屏视频
     * @param adCode       广告代码位
     * @param isVerticalVideo   是否竖向视频，true：竖向视频，false：横向视频
     * @param videoListener 广告加载监听
     * @see VideoResultListener
     * @see VideoShowListener
     * @see VideoSkipListener
     */
    public static void loadVideo(Activity activity, int videoType, String adCode, boolean isVerticalVideo, final VideoResultListener videoListener) {
        loadVideo(activity, videoType, adCode, isVerticalVideo,true, videoListener);
    }

    /**
     * 加载视频
     *
     * @param activity     Activity
     * @param videoType     广告类型，1：半屏视频，2：贴片视频，3：开屏视频，4：插屏视频，5：完全屏视频
     * @param adCode       广告代码位
     * @param isVerticalVideo    是否竖向视频
     * @param isCacheVideo       是否预缓存视频文件
     * @param videoListener 广告加载监听
     * @see VideoResultListener
     * @see VideoShowListener
     * @see VideoSkipListener
     */
    public static void loadVideo(Activity activity, int videoType, String adCode, boolean isVerticalVideo,
                                 boolean isCacheVideo, final VideoResultListener videoListener) {
        // Only type 5 maps to the full-screen loader. Every other value, including values outside
        // 1 to 5, goes to the rewarded loader without backup channels, so types 1 to 4 are not
        // told apart here.
        if (videoType == 5) {
            loadFullScreenVideo(activity, adCode, isVerticalVideo, isCacheVideo, videoListener);
        } else {
            loadRewardedVideo(activity, adCode, isVerticalVideo, isCacheVideo,null, null, videoListener);
        }
    }

    /**
     * 加载完全屏视频
     *
     * @param activity      Activity
     * @param adCode        广告代码位
     * @param videoListener 广告加载监听
     */
    public static void loadFullScreenVideo(Activity activity, String adCode, final VideoResultListener videoListener) {
        loadFullScreenVideo(activity,adCode,true,true, videoListener);
    }
    /**
     * 加载完全屏视频
     *
     * @param activity      Activity
     * @param adCode        广告代码位
     * @param isVertical    视频是否竖向
     * @param videoListener 广告加载监听
     */
    public static void loadFullScreenVideo(Activity activity, String adCode, boolean isVertical, final VideoResultListener videoListener) {
        loadFullScreenVideo(activity,adCode,isVertical,true, videoListener);
    }

    /**
     * 加载完全屏视频
     *
     * @param activity      Activity
     * @param adCode        广告代码位
     * @param isVertical    视频是否竖向
     * @param isCacheVideo  是否预缓存视频文件
     * @param videoListener 广告加载监听
     */
    public static void loadFullScreenVideo(final Activity activity, String adCode, boolean isVertical,
                                           boolean isCacheVideo, final VideoResultListener videoListener) {
        Log.i(TAG, "loadFullScreenVideo:" + adCode);
        // A null activity is reported at once as a failed response instead of being dereferenced.
        if (activity == null) {
            Log.e(TAG, "activity is null");
            if (videoListener != null) {
                videoListener.onResponse(false, null);
            }
            return;
        }
        AdRequestInfo.Builder builder = new AdRequestInfo.Builder()
                .adCode(adCode);
        // The accepted size is fixed at 1080x1920 on every device; orientation is the only
        // per-call choice.
        builder.adViewAcceptedSize(1080, 1920).userId(QfqSdkApi.getMemberId());
        AdRequestInfo videoOption = builder
                .orientation(
                        isVertical ?
                                AdRequestInfo.VIDEO_ORIENTATION_VERTICAL :
                                AdRequestInfo.VIDEO_ORIENTATION_HORIZONTAL
                ).build();
        // A null loader is logged and reported as a failed response with null info.
        FullScreenAdLoader fullScreenAdLoader = QfqSdk.getAdManager().createFullScreenAdLoader(videoOption, activity);
        if (fullScreenAdLoader == null) {
            Log.e(TAG, "无法获取QfqFullScreenAdLoader");
            if (videoListener != null) {
                videoListener.onResponse(false, null);
            }
            return;
        }
        // Each override calls the adapter's method first, then maps the event. Show and skip reach
        // the caller only if its listener also implements VideoShowListener or VideoSkipListener.
        // onAdClose reports true with the reward info without checking whether a skip came first,
        // and an error reports false with null.
        fullScreenAdLoader.loadFullScreenAd(new FullScreenAdListenerAdapter() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                if (videoListener != null && videoListener instanceof VideoShowListener) {
                    ((VideoShowListener) videoListener).onVideoShow();
                }
            }

            @Override
            public void onAdClose(String rewardInfo) {
                super.onAdClose(rewardInfo);
                if (videoListener != null) {
                    videoListener.onResponse(true, rewardInfo);
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                if (videoListener != null && videoListener instanceof VideoSkipListener) {
                    ((VideoSkipListener) videoListener).onVideoSkip();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (videoListener != null) {
                    videoListener.onResponse(false, null);
                }
            }
        });
    }

    /**
     * 加载开屏视频
     *
     * @param activity      Activity
     * @param container     显示开屏的容器，一般在需要显示开屏的DecorView，即：getWindow().getDecorView()
     * @param adCode        广告位ID
     * @param splashGoCallback QfqSplashGoCallback
     * @see QfqAdLoader.QfqSplashGoCallback
     */
    public static void loadSplash(final Activity activity,ViewGroup container, String adCode,final QfqAdLoader.QfqSplashGoCallback splashGoCallback) {
        // No null check on the activity and no user id here, unlike the video paths; the size is
        // also fixed at 1080x1920.
        AdRequestInfo.Builder builder = new AdRequestInfo.Builder()
                .adCode(adCode);
        builder.adViewAcceptedSize(1080, 1920);
        AdRequestInfo option = builder.build();
        SplashAdLoader adLoader = QfqSdk.getAdManager().createSplashAdLoader(option, activity);
        // A missing loader goes to onError so the caller can continue past the splash.
        if (adLoader == null) {
            Log.w(TAG, "splashAdLoader is null");
            if (splashGoCallback != null) {
                splashGoCallback.onError();
            }
            return;
        }
        // Timeout and skip both map to onClose, errors to onError, and clicks to onClick; show
        // events are ignored.
        adLoader.loadSplashAd(container, new SplashAdLoader.SplashAdListener() {
            @Override
            public void onAdShow(String channelAdCode) {

            }

            @Override
            public void onTimeout() {
                if (splashGoCallback != null) {
                    splashGoCallback.onClose();
                }
            }

            @Override
            public void onSkip() {
                if (splashGoCallback != null) {
                    splashGoCallback.onClose();
                }
            }

            @Override
            public void onError(int code, String message, String placementId) {
                if (splashGoCallback != null) {
                    splashGoCallback.onError();
                }
            }

            @Override
            public void onAdClicked() {
                if (splashGoCallback != null) {
                    splashGoCallback.onClick();
                }
            }

        });
    }

    /**
     * 加载半屏视频
     *
     * @param activity      Activity
     * @param adCode        广告位ID
     * @param videoListener 广告加载监听
     */
    public static void loadRewardedVideo(final Activity activity, String adCode, final VideoResultListener videoListener) {
        // Default rewarded request: vertical, cached, and no backup channels.
        loadRewardedVideo(activity,adCode,true,true,null,null,videoListener);
    }

    /**
     * 加载半屏视频
     *
     * @param activity      Activity
     * @param adCode        广告位ID
     * @param isVertical    视频是否竖向
     * @param videoListener 广告加载监听
     */
    public static void loadRewardedVideo(final Activity activity, String adCode, boolean isVertical, final VideoResultListener videoListener) {
        // Caching stays on, with no backup channels.
        loadRewardedVideo(activity,adCode,isVertical,true,null,null,videoListener);
    }

    /**
     * 加载半屏视频
     *
     * @param activity      Activity
     * @param adCode        广告位ID
     * @param isVertical    视频是否竖向
     * @param isCacheVideo  是否预缓存视频文件
     * @param videoListener 广告加载监听
     */
    public static void loadRewardedVideo(final Activity activity, String adCode, boolean isVertical,
                                         boolean isCacheVideo, final VideoResultListener videoListener) {
        // Public entry that always starts without channels, so the retry path below can run.
        loadRewardedVideo(activity,adCode,isVertical,isCacheVideo,null,null,videoListener);
    }

    /**
     * 加载半屏视频
     *
     * @param activity        Activity
     * @param adCode          广告位ID
     * @param isVertical      视频是否竖向
     * @param isCacheVideo    是否预缓存视频文件
     * @param errChannel      错误渠道
     * @param backupChannel   备份渠道
     * @param loadVideoListener 广告加载监听
     */
    private static void loadRewardedVideo(final Activity activity, final String adCode, final boolean isVertical,
                                         final boolean isCacheVideo, final String errChannel, final String backupChannel, final VideoResultListener loadVideoListener) {
        // errChannel and backupChannel are empty on a first attempt and are set only by the retry
        // inside onError below.
        Log.i(TAG, "loadRewardedVideo:" + adCode);
        // A null activity produces a failed response and no request.
        if (activity == null) {
            if (loadVideoListener != null) {
                loadVideoListener.onResponse(false, null);
            }
            return;
        }
        // The size is fixed at 1080x1920, and the member id is sent as the user id.
        AdRequestInfo.Builder builder = new AdRequestInfo.Builder()
                .adCode(adCode).adViewAcceptedSize(1080, 1920);

        AdRequestInfo videoOption = builder
                .userId(QfqSdkApi.getMemberId())
                .orientation(
                        isVertical ?
                                AdRequestInfo.VIDEO_ORIENTATION_VERTICAL :
                                AdRequestInfo.VIDEO_ORIENTATION_HORIZONTAL
                ).build();
        final VideoAdLoader videoAdLoader;
        // The backup loader is used only when both channel ids are non-empty; if either is
        // missing, the normal loader is created.
        if (!TextUtils.isEmpty(errChannel) && !TextUtils.isEmpty(backupChannel)) {
            videoAdLoader = QfqSdk.getAdManager().createBackupVideoAdLoader(videoOption, errChannel, backupChannel, activity);
        } else {
            videoAdLoader = QfqSdk.getAdManager().createVideoAdLoader(videoOption, activity);
        }
        // A null loader, whether normal or backup, ends with a failed response.
        if (videoAdLoader == null) {
            Log.w(TAG, "videoAdLoader is null");
            if (loadVideoListener != null) {
                loadVideoListener.onResponse(false, null);
            }
            return;
        }
        videoAdLoader.loadVideoAd(new VideoAdListenerAdapter() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                if (loadVideoListener != null && loadVideoListener instanceof VideoShowListener) {
                    ((VideoShowListener) loadVideoListener).onVideoShow();
                }
            }

            @Override
            public void onError(int code, String message, String errChannelId, String backupChannelId) {
                super.onError(code, message, errChannelId, backupChannelId);
                // Retry rule: only a first attempt, which has no channels of its own, retries, and
                // only when the error names both channels. The retry carries those channels, so a
                // second error goes straight to the listener, giving at most one retry per call.
                if (TextUtils.isEmpty(errChannel) && TextUtils.isEmpty(backupChannel)
                        && !TextUtils.isEmpty(errChannelId) && !TextUtils.isEmpty(backupChannelId)) {
                    loadRewardedVideo(activity, adCode, isVertical, isCacheVideo, errChannelId, backupChannelId, loadVideoListener);
                } else {
                    if (loadVideoListener != null) {
                        loadVideoListener.onResponse(false, null);
                    }
                }
            }

            @Override
            public void onAdClose(String info) {
                super.onAdClose(info);
                // A close counts as success and passes the loader's info string unchanged.
                if (loadVideoListener != null) {
                    loadVideoListener.onResponse(true, info);
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                if (loadVideoListener != null && loadVideoListener instanceof VideoSkipListener) {
                    ((VideoSkipListener) loadVideoListener).onVideoSkip();
                }
            }

            @Override
            public void onDownloadFailed(int code, String message) {
                super.onDownloadFailed(code, message);
                if (loadVideoListener != null) {
                    loadVideoListener.onResponse(false, null);
                }
            }
        }, isCacheVideo);
    }

    /**
     * 扩展广告：视频弹窗
     *
     * @param activity    Activity
     * @param dialogType  视频弹窗类型
     *                    <ul>
     *                    <li>1: 基础弹窗</li>
     *                    <li>2: 双标题弹窗</li>
     *                    </ul>
     * @param adType      广告类型，1：半屏视频，2：贴片视频，3：开屏视频，4：插屏视频，5：完全屏视频
     * @param adCode      广告代码位
     * @param preDesc     视频弹窗前置描述文字
     * @param number      视频预计奖励数值
     * @param unit        视频预计奖励单位
     * @param text1       弹窗title1
     * @param text2       弹窗title2
     * @param videoListener   广告加载监听
     */
    private static void loadVideoWithDialog(final Activity activity, final int dialogType, final int adType, final String adCode,
                                            final String preDesc, final int number, final String unit, final String text1,
                                            final String text2, final VideoResultListener videoListener) {
        Log.i(TAG, "loadVideoWithDialog:" + adCode);
        // With no activity, the listener hears a failure and no dialog manager is created.
        if (activity == null) {
            if (videoListener != null) {
                videoListener.onResponse(false, null);
            }
            return;
        }
        // Builds the JSON payload for the dialog manager. For type 1 it has the form
        // {"adConfig":{"time":3,"adType":1,"adCode":"x"},"textInfo":{"preDesc":..,"number":..,"unit":..},"accountInfo":{"accountDesc":..}}.
        JsonObject params = new JsonObject();
        JsonObject adConfig = new JsonObject();
        //固定传3即可
        adConfig.addProperty("time", 3);
        adConfig.addProperty("adType", adType);
        adConfig.addProperty("adCode", adCode);
        params.add("adConfig", adConfig);
        // textInfo is nested only for type 1.
        if (dialogType == 1) {
            JsonObject textInfo = new JsonObject();
            textInfo.addProperty("preDesc", preDesc);
            textInfo.addProperty("number", number);
            textInfo.addProperty("unit", unit);
            params.add("textInfo", textInfo);
        }

        // Type 2 puts the two titles at the top level, not in a nested object. Any other type
        // carries only adConfig and accountInfo.
        if (dialogType == 2) {
            params.addProperty("text1", text1);
            params.addProperty("text2", text2);
        }

        JsonObject accountInfo = new JsonObject();
        int localCoin = QfqUserData.getInstance().getCoin();
        // Shows the coin balance next to the balance divided by 10000 with one decimal, so 12345
        // coins gives "12345≈1.2元". Locale.ENGLISH keeps "." as the decimal separator whatever the
        // device locale.
        String coinY = String.format(Locale.ENGLISH, "%d≈%.1f元", localCoin, localCoin / 10000f);
        accountInfo.addProperty("accountDesc", coinY);
        params.add("accountInfo", accountInfo);

        // A new manager is made for each call. Both callbacks destroy it before notifying the
        // listener, so it is never reused.
        final VideoDialogManager manager = QfqSdkApi.createExtVideoDialogManager();
        manager.pullVideoWithDialog(activity, dialogType, params.toString(), new VideoDialogManager.QfqExtVideoDialogListener() {
            @Override
            public void onDialogClose() {
                // A close is reported as success with null info, unlike the plain video paths,
                // which pass the loader's info string.
                Log.i(TAG, "onDialogClose");
                manager.onDialogManagerDestroy();
                if (videoListener != null) {
                    videoListener.onResponse(true, null);
                }
            }

            @Override
            public void onDialogError(String errCode) {
                Log.w(TAG, "onDialogError:[msg=" + errCode + "]");
                manager.onDialogManagerDestroy();
                if (videoListener != null) {
                    videoListener.onResponse(false, null);
                }
            }
        });
    }

    /**
     * 弹窗二合一
     *
     * @param activity  Activity
     * @param dialogData 弹窗数据
     */
    public static void loadPopWindow(Activity activity,final PopWindowData dialogData) {
        // No tag and no listener, so a one-off manager is created and destroyed when the dialog
        // closes.
        loadPopWindow(activity,null, dialogData, null);
    }

    /**
     * 弹窗二合一
     *
     * @param activity  Activity
     * @param tag      弹窗标记
     * @param dialog  弹窗
     * @param dialogCallBack PopWindowCloseListener
     * @see PopWindowCloseListener
     */
    public static void loadPopWindow(Activity activity,final String tag,final PopWindowData dialog, final PopWindowCloseListener dialogCallBack) {
        // The data object supplies both the dialog type and, through toString, the JSON payload;
        // dialog must be non-null.
        loadPopWindow(activity,tag,dialog.getDialogType(),dialog.toString(), dialogCallBack);
    }

    /**
     * 弹窗二合一
     *
     * @param activity    Activity
     * @param dialogType  弹窗样式
     *                    <ul>
     *                    <li>1: 基础弹窗</li>
     *                    <li>2: 双标题弹窗</li>
     *                    </ul>
     * @param dialogData      弹窗内容json字符 {@link PopWindowData#toString()}
     * @param dialogCallBack PopWindowCloseListener
     * @see PopWindowCloseListener
     */
    public static void loadPopWindow(final Activity activity, final String tag, final int dialogType, final String dialogData, final PopWindowCloseListener dialogCallBack) {
        // Reuse rule: a non-empty tag looks up the cached manager for this activity class and tag,
        // while an empty or null tag always gets a fresh manager. The activity is dereferenced
        // only in the tagged branch.
        DialogManager manager;

        if(!TextUtils.isEmpty(tag) && qfqDialogMap.containsKey(activity.getClass().getName()+"#"+tag)) {
            manager = qfqDialogMap.get(activity.getClass().getName()+"#"+tag);
        }else {
            manager = QfqSdkApi.createDialogManager();
        }

        // Caches the manager under the tag and registers one destroy observer per activity class.
        // Because keys use the class name, two live instances of one class share tagged managers,
        // and destroying either one clears them all.
        if(!TextUtils.isEmpty(tag)) {
            final String className = activity.getClass().getName();
            String tagKey = className+"#"+tag;
            if(!qfqDialogMap.containsKey(tagKey)) {
                qfqDialogMap.put(tagKey,manager);
            }

            // Only a ComponentActivity gets an observer; nothing in this class removes managers
            // cached for a plain Activity.
            if(!observedPopWinActivities.containsKey(className) && activity instanceof ComponentActivity) {
                observedPopWinActivities.put(className,"");
                ((ComponentActivity)activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if(event== Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            observedPopWinActivities.remove(className);

                            // Iterator.remove drops entries while walking the map without a
                            // ConcurrentModificationException. The "#" in the prefix keeps class
                            // "a.B" from matching keys of class "a.BC".
                            Iterator<Map.Entry<String,DialogManager>> it = qfqDialogMap.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry<String,DialogManager> entry = it.next();
                                if(entry.getKey().startsWith(className+"#")) {
                                    entry.getValue().onManagerDestroy();
                                    it.remove();
                                }
                            }

                            Log.d("iws", "loadPopWindow ON_DESTROY:"+ qfqDialogMap.size());
                        }
                    }
                });
            }
        }

        // The callback key is the tag followed by the data's hashCode, and a null tag contributes
        // the text "null". If an identical key is still pending, the new listener is not stored,
        // and the earlier one receives the result.
        final String key = tag+dialogData.hashCode();
        if(dialogCallBack!=null && !popWinCallbacks.containsKey(key)) {
            popWinCallbacks.put(key,dialogCallBack);
        }
        final DialogManager dialogManager = manager;
        manager.openDialogWithType(activity, dialogType, dialogData, new DialogManager.QfqDialogListener() {
            @Override
            public void onDialogButtonClick(String dialogData, String btnText) {
                // The dialogData here is the listener's own argument, shadowing the outer
                // parameter, and it is passed to closeDialog. The stored listener then gets the
                // button text, or "" when that text is null or empty.
                QfqSdkApi.closeDialog(dialogData);
                if(popWinCallbacks.containsKey(key)) {
                    popWinCallbacks.get(key).onWindowClose(TextUtils.isEmpty(btnText)?"":btnText);
                    popWinCallbacks.remove(key);
                }

                Log.d(TAG, "============onDialogButtonClick:"+btnText+" key:"+key);
            }

            @Override
            public void onDialogClose() {
                // A close without a button sends "". If a button click already notified the
                // listener, the entry is gone, so it is not notified twice.
                if(popWinCallbacks.containsKey(key)) {
                    popWinCallbacks.get(key).onWindowClose("");
                    popWinCallbacks.remove(key);
                }

                // Only untagged managers are destroyed on close; tagged ones stay cached until
                // their activity class is destroyed.
                if(TextUtils.isEmpty(tag)) {
                    if(dialogManager!=null) {
                        dialogManager.onManagerDestroy();
                    }
                }
                Log.d(TAG, "============onDialogClose: key:"+key);
            }
        });
    }

    /**
     * bannner广告位
     * @param activity  Activity
     * @param adCode 广告位代码
     * @param bannerAdContainer 广告容器
     * @param listener  {@link BannerAdLoader.BannerAdListener}
     */
    public static void loadBannerAd(Activity activity,String adCode, final ViewGroup bannerAdContainer, final BannerAdLoader.BannerAdListener listener) {
        // Requests the full screen width with height 0 and the member id as the user id.
        final AdRequestInfo option = new AdRequestInfo.Builder()
                .adCode(adCode).adViewAcceptedSize(ScreenUtil.getScreenWidth(activity),0).userId(QfqSdkApi.getMemberId())
                .build();
        final BannerAdLoader adLoader = QfqSdk.getAdManager().createBannerAdLoader(option,activity);
        // A null loader becomes error 404 when a listener exists, and no observer is registered.
        if(adLoader==null) {
            if(listener!=null) {
                listener.onError(404,"AppCompatBannerAdLoader is null");
            }
            return;
        }
        adLoader.loadBannerAd(bannerAdContainer,listener);

        // Releases the loader on ON_DESTROY in the same way loadFeed does, and only for a
        // ComponentActivity.
        if(activity instanceof ComponentActivity) {
            ((ComponentActivity)activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if(event== Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        adLoader.onAdDestroy();
                    }
                }
            });
        }
    }

    /**
     * 加载火柴盒soundbar
     * @param activity Activity
     * @param adCode 广告位代码
     * @param isHide 是否隐藏
     */
    public static void loadPodAd(Activity activity,String adCode,boolean isHide) {
        // Delegates to the widget manager; no request info or loader is built here.
        QfqSdk.getWidgetManager().showPodAd(activity, adCode, isHide);
    }

    /**
     * 加载MobAd CPU 内容联盟广告
     * @param activity Activity
     * @param adCode 广告位代码
     */
    public static void loadMobadCpuAd(Activity activity, final ViewGroup adParentView, String adCode,final QfqAdLoader.QfqCpuAdCallback cpuAdCallback) {
        // Passes 1022 as the style id; this helper does not check or interpret it.
        loadMobadCpuAd(activity, adParentView, adCode, 1022, cpuAdCallback);
    }

    /**
     * 加载MobAd CPU 内容联盟广告
     * @param activity Activity
     * @param adCode 广告位代码
     * @param cpuStyleId cpu样式id
     */
    public static void loadMobadCpuAd(Activity activity, final ViewGroup adParentView, String adCode, int cpuStyleId, final QfqAdLoader.QfqCpuAdCallback cpuAdCallback) {
        // A new random id is made on each call. The 36-character UUID loses its four dashes,
        // leaving 32 hex digits, and the first 16 are kept. So the custom user id changes per call
        // and is not the member id sent by the other loaders.
        String memberId =  UUID.randomUUID().toString();
        memberId = memberId.replace("-", "");
        memberId = memberId.substring(0, 16);
        CPUWebAdRequestParam cpuParam = new CPUWebAdRequestParam.Builder().setLpFontSize(CpuLpFontSize.REGULAR).setCustomUserId(memberId).build();
        // Only impressions, mapped to onAdShow, and data-load errors, mapped to onAdError with
        // code 0, reach the callback. Clicks, content events and leaving the landing page are only
        // logged.
        CpuAdView cpuAdView = new CpuAdView(activity,  adCode, cpuStyleId, cpuParam, new CpuAdView.CpuAdViewInternalStatusListener() {

            /**
             * 广告曝光回调
             *
             * @param impressionAdnums                曝光次数
             */
            @Override
            public void onAdImpression(String impressionAdnums) {
                if(cpuAdCallback != null) {
                    cpuAdCallback.onAdShow();
                }
                Log.d(TAG, "onAdImpression: impressionAdNums " + impressionAdnums);
            }

            /**
             * 广告点击回调
             */
            @Override
            public void onAdClick() {
                Log.d(TAG, "onAdClick: ");
            }

            /**
             * 内容曝光回调
             */
            @Override
            public void onContentImpression(String contentId) {
                Log.d(TAG, "onContentImpression: impressionContentNums = " + contentId);
            }

            /**
             * 内容点击回调
             */
            @Override
            public void onContentClick() {
                Log.d(TAG, "onContentClick: ");
            }


            /**
             * 退出详情页回调
             */
            @Override
            public void onExitLp() {
                Log.d(TAG, "onExitLp: 退出sdk详情页");
            }


            /**
             * 内容页状态回调，将部分状态字段拼接后打印日志
             * @param objectMap
             */
            @Override
            public void onLpContentStatus(Map<String, Object> objectMap) {
                // When "type" is missing, the log text starts with a comma. For example, contentId
                // "c1" and act "x" alone give ",contentId = c1,act =  x".
                if(objectMap != null) {
                    Object type = objectMap.get("type");
                    Object contentId = objectMap.get("contentId");
                    Object act = objectMap.get("act");
                    Object vduration = objectMap.get("vduration");
                    Object vprogress = objectMap.get("vprogress");
                    Object webContentH = objectMap.get("webContentH");
                    Object webScroolY = objectMap.get("webScroolY");
                    StringBuilder sbLpStatus = new StringBuilder();
                    //获取其他值的方法类似，这里只取了部分参数，其他可按类似方法获取
                    if (type instanceof String) {
                        sbLpStatus.append("type = ").append(type);
                    }
                    if (contentId instanceof String) {
                        sbLpStatus.append(",").append("contentId = ").append(contentId);
                    }
                    if (act instanceof String) {
                        sbLpStatus.append(",").append("act =  ").append(act);
                    }
                    // Numeric fields are appended only when boxed as Integer; a Long or String
                    // value under these keys is skipped.
                    if (vduration instanceof Integer) {
                        sbLpStatus.append(",").append("vduration =  ").append(vduration);
                    }
                    if (vprogress instanceof Integer) {
                        sbLpStatus.append(",").append("vprogress = ").append(vprogress);
                    }
                    if (webContentH instanceof Integer) {
                        sbLpStatus.append(",").append(" webContentH = ").append(webContentH);
                    }
                    if (webScroolY instanceof Integer) {
                        sbLpStatus.append(",").append("webScroolY = ").append(webScroolY);
                    }
                    Log.d(TAG, "onLpCustomEventCallBack: " + sbLpStatus.toString());
                }
            }

            /**
             * 请求数据失败
             *
             * @param msg
             */
            @Override
            public void loadDataError(String msg) {
                if(cpuAdCallback != null) {
                    cpuAdCallback.onAdError(0,msg);
                }
                Log.d(TAG, "loadDataError: " + msg);
            }
        });
        //调用请求数据
        cpuAdView.requestData();
        //addView
        adParentView.removeAllViews();
        // The parent is emptied just before this, so the CPU view ends up as its only child. Data
        // is requested before the view is attached.
        adParentView.addView(cpuAdView);
    }
}
