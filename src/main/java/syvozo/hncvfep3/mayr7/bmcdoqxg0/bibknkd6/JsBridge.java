/*
 * Exposes native Android operations to JavaScript in a WebView: pull-to-refresh control, toasts
 * and loading dialogs, opening web modules, dialogs and pop windows, showing reward, full-screen
 * and interaction ads, installing an APK, analytics tracking and reading SDK config values. The
 * host WebViewModule is held through a weak reference, so the page can be collected while
 * JavaScript still holds the bridge. Ad outcomes flow back to that host through onVideoAdClose and
 * onVideoAdError. JavaScript calls arrive off the UI thread, so methods that touch views move work
 * there with post or runOnUiThread.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bibknkd6;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.vdyp1.QfqWebViewFragment;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.SensorsTracker;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqSdkApi;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.WebPopWindowModel;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqSdk;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkModuleHelper;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkCommonUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkToast;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.cwssl8.WebViewModule;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.isy3.ouug3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.mdnky7.ttwxxufoep8;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.SystemWebViewPage;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9.InstallResultListener;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.FullScreenAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.qmwwfmhnp9.haywsyf0.FullScreenTools;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5.uen1.LoadingDialogHelper;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5.uen1.PageToast;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5.uen1.ResultIconToast;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.InteractionAdLoader;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {

    /**
     * Target of page-state updates and every ad result callback; get() returns null once the host
     * has been collected.
     */
    private WeakReference<WebViewModule> webViewModuleWeakReference;
    /**
     * Set only through setWebViewFragmentModuleWeakReference and null until then;
     * stopPullToRefresh checks for that null before using it.
     */
    private WeakReference<QfqWebViewFragment> webViewFragmentModuleWeakReference;

    /**
     * Only the module reference is filled here; stopPullToRefresh reaches a fragment only after
     * setWebViewFragmentModuleWeakReference has also been called.
     */
    public JsBridge(WebViewModule webViewModule) {
        webViewModuleWeakReference = new WeakReference<>(webViewModule);
    }

    /**
     * Returns null when the reference or its target is gone; most bridge methods pass this
     * straight to helpers as their context.
     */
    private Activity getWebViewModuleActivity() {
        return webViewModuleWeakReference != null && webViewModuleWeakReference.get() != null ?
                webViewModuleWeakReference.get().getWebViewModuleActivity() : null;
    }


    public void setWebViewFragmentModuleWeakReference(QfqWebViewFragment webViewFragmentModule) {
        this.webViewFragmentModuleWeakReference = new WeakReference<>(webViewFragmentModule);

    }

    /**
     * Resolves a fragment host by testing whether the module itself is a QfqWebViewFragment, not
     * by reading the separately stored fragment reference; returns null if it is not, or if the
     * reference is unset.
     */
    private QfqWebViewFragment getWebViewModuleFragment() {
        return webViewModuleWeakReference != null ? webViewModuleWeakReference.get() instanceof QfqWebViewFragment ? (QfqWebViewFragment) webViewModuleWeakReference.get() : null : null;
    }


    /**
     * Builds one event from extra's actionId, taskId and code. returnValue is mapped to a
     * three-way string: -1 gives "", 0 gives "0", and any positive value such as 3 gives "1". If
     * extra is not valid JSON, the stack trace is printed and nothing is reported.
     */
    public void uploadReport(String extra, String methodName, String param, int returnValue) {

        try {
            JSONObject object = new JSONObject(extra);


            AdEventBuilder.create()
                    .actionId(object.optString("actionId") == null ? "" : object.optString("actionId"))
                    .taskId(object.optString("taskId") == null ? "" : object.optString("taskId"))
                    .code(object.optString("code") == null ? "" : object.optString("code"))
                    .className("QFQ2019")
                    .methodName(methodName)
                    .paramValue(param)
                    .returnValue(returnValue >= 0 ? (returnValue > 0 ? "1" : "0") : "")
                    .report();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 控制H5页面发起下拉刷新
     *
     * @param disable 是否失能下拉刷新
     */
    @JavascriptInterface
    public void pullToRefreshNative(boolean disable) {
        // Passing true does nothing; only false triggers a reload.
        if (disable) {
            //不支持失能下拉刷新
        } else {
            //来自Activity的重新load，下拉刷新
            if (getWebViewModuleActivity() != null && getWebViewModuleActivity() instanceof SystemWebViewPage) {
                final SystemWebViewPage qfqWebViewActivity = (SystemWebViewPage) getWebViewModuleActivity();
                if (qfqWebViewActivity.getWebView() != null) {
                    // WebView methods must run on the UI thread, while this call arrives on the
                    // JavaScript bridge thread, so the reload is posted to the view.
                    qfqWebViewActivity.getWebView().post(new Runnable() {
                        @Override
                        public void run() {
                            qfqWebViewActivity.getWebView().reload();
                        }
                    });
                }
            }

            //来自fragment的重新load，下拉刷新
            if (getWebViewModuleFragment() != null
                    && getWebViewModuleFragment().getWebView() != null) {
                // The fragment is looked up again inside run(), so the reload targets whatever the
                // weak reference still holds when the runnable executes.
                getWebViewModuleFragment().getWebView().post(new Runnable() {
                    @Override
                    public void run() {
                        getWebViewModuleFragment().getWebView().reload();
                    }
                });
            }
        }


    }

    /**
     * 页面停止下拉刷新
     */
    @JavascriptInterface
    public void stopPullToRefresh() {
        if (getWebViewModuleActivity() != null && getWebViewModuleActivity() instanceof SystemWebViewPage) {
            final SystemWebViewPage webViewModuleActivity = (SystemWebViewPage) getWebViewModuleActivity();
            getWebViewModuleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webViewModuleActivity.getSwipeRefreshLayout() != null) {
                        webViewModuleActivity.getSwipeRefreshLayout().setRefreshing(false);
                    }
                }
            });
        }
        // The fragment's refresh layout comes from the stored fragment reference, but the switch
        // to the UI thread goes through the module's activity.
        if (webViewFragmentModuleWeakReference != null
                && webViewFragmentModuleWeakReference.get() != null && webViewFragmentModuleWeakReference.get() instanceof QfqWebViewFragment) {
            getWebViewModuleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webViewFragmentModuleWeakReference.get().getSwipeRefreshLayout() != null) {
                        webViewFragmentModuleWeakReference.get().getSwipeRefreshLayout().setRefreshing(false);
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void showToastWithType(int type, String message) {
        // Type 1 shows a plain toast. Types 2 and 3 overlay a ResultIconToast on the activity's
        // content view, passing the type on to addView. Any other value is ignored.
        switch (type) {
            case 1:
                // Concatenating with an empty string turns a null message into the text "null"
                // rather than passing null on.
                SdkToast.show(getWebViewModuleActivity(), "" + message);
                break;
            case 2:
            case 3:
                // android.R.id.content is the frame that holds the activity's own layout; if it is
                // not found, no toast is shown.
                ViewGroup container = getWebViewModuleActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                if (container == null) {
                    return;
                }
                PageToast toast = new ResultIconToast();
                toast.setLayout(container);
                toast.addView(type);
                break;
            default:
                break;
        }
    }

    /**
     * Showing and hiding both go through the same LoadingDialogHelper singleton, each with the
     * current host activity.
     */
    @JavascriptInterface
    public void showLoading(String message,String timeout) {
        LoadingDialogHelper.getInstance().show(getWebViewModuleActivity(), message);
    }

    @JavascriptInterface
    public void hideLoading() {
        LoadingDialogHelper.getInstance().hide(getWebViewModuleActivity());
    }

    /**
     * This two-argument form delegates with null params. Having both overloads lets JavaScript
     * call with or without params.
     */
    @JavascriptInterface
    public void openWebModuleWithType(int type, String url) {
        openWebModuleWithType(type, url, null);
    }

    @JavascriptInterface
    public void openWebModuleWithType(int type, String url, String params) {
        SdkModuleHelper.openWebModuleWithType(type, url, params, getWebViewModuleActivity());
    }

    /**
     * The raw JSON is handed to the host unparsed; the host decides which page settings it
     * changes.
     */
    @JavascriptInterface
    public void setupWebPageConfig(String configJson) {
        if (webViewModuleWeakReference != null) {
            webViewModuleWeakReference.get().updatePageState(configJson);
        }
    }

    /**
     * The argument order changes here: the helper takes the activity before params.
     */
    @JavascriptInterface
    public void openDialogWithType(int type, String url, String params) {
        SdkModuleHelper.openDialogWithType(type, url, getWebViewModuleActivity(), params);
    }

    /**
     * No activity is passed, so closing works from the shared helper alone.
     */
    @JavascriptInterface
    public void closeDialog(String params) {
        SdkModuleHelper.closeDialog(params);
    }

    /**
     * The type and JSON are forwarded unchanged to the host, which performs the load.
     */
    @JavascriptInterface
    public void pullVideoWithDialog(int type, String json) {
        if (webViewModuleWeakReference != null) {
            webViewModuleWeakReference.get().pullVideoWithDialog(type, json);
        }
    }


    /**
     * When ads are not ready, the host gets onVideoAdClose(null) at once, so the page receives a
     * close instead of an error. Otherwise the request goes on to the UI thread.
     */
    @JavascriptInterface
    public void showVideoAdWithType(int type, String adCode, String extra) {
        if (!SdkCommonUtil.isAdReady()) {
            if (webViewModuleWeakReference != null) {
                webViewModuleWeakReference.get().onVideoAdClose(null);
            }
        } else {
            showVideoWithType(type, adCode, extra);
        }
    }


    /**
     * Type 4 selects a reward video and type 5 a full-screen ad; any other type does nothing.
     * Nothing runs when the activity is already gone.
     */
    private void showVideoWithType(final int type, final String adCode, final String extra) {
        if (getWebViewModuleActivity() != null) {
            getWebViewModuleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (type == 4) {
                        showRewardAd(adCode, extra);
                    } else if (type == 5) {
                        showFullscreenAd(adCode, extra);
                    }
                }
            });
        }
    }


    /**
     * Builds the ad request, then loads a reward video. If no loader can be created, the host gets
     * onVideoAdError. A load error passes the failing channel and backup channel to backupVideo
     * for a second attempt. A close reports its info through onVideoAdClose.
     */
    private void showRewardAd(String adCode, String extra) {

        String taskId = "";
        String actionId = "";
        String userId = SdkCore.getInstance().getUserId();
        // An empty extra and invalid JSON both leave actionId and taskId empty; for invalid JSON
        // the exception is only printed.
        if (SdkCommonUtil.isEmptyString(extra)) {
            taskId = actionId = "";
        } else {
            try {
                JSONObject object = new JSONObject(extra);
                actionId = object.optString("actionId");
                taskId = object.optString("taskId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The accepted size is fixed at 1080 by 1920 for every reward request, whatever the device
        // screen.
        final AdRequestInfo adSlot = new AdRequestInfo.Builder().adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(userId)
                .actionId(actionId)
                .taskId(taskId).build();
        VideoAdLoader videoAdLoader = QfqSdk.getAdManager().createVideoAdLoader(adSlot, getWebViewModuleActivity());

        if (videoAdLoader == null) {
            if (webViewModuleWeakReference != null) {
                webViewModuleWeakReference.get().onVideoAdError();
            }
            return;
        }

        videoAdLoader.loadVideoAd(new VideoAdLoader.VideoAdListener() {
            @Override
            public void onError(int code, String message, String channel, String backupChannel) {
                // Not reported to the host here: the page learns of a failure only if the backup
                // attempt also fails.
                backupVideo(adSlot, channel, backupChannel);
            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose(String info) {
                if (webViewModuleWeakReference != null) {
                    webViewModuleWeakReference.get().onVideoAdClose(info);
                }
            }

            @Override
            public void onInstalled() {

            }

            @Override
            public void onDownloadFinished() {

            }

            @Override
            public void onDownloadFailed(int progress, String info) {

            }
        });

    }


    /**
     * The second and last attempt: an error here goes straight to onVideoAdError, with no further
     * fallback.
     */
    private void backupVideo(AdRequestInfo adSlot, String channel, String backupChannel) {
        VideoAdLoader backupLoader = QfqSdk.getAdManager().createBackupVideoAdLoader(adSlot, channel, backupChannel, getWebViewModuleActivity());
        if (backupLoader == null) {
            if (webViewModuleWeakReference != null) {
                webViewModuleWeakReference.get().onVideoAdError();
            }
            return;
        }

        backupLoader.loadVideoAd(new VideoAdLoader.VideoAdListener() {
            @Override
            public void onError(int code, String message, String channel, String backupChannel) {
                if (webViewModuleWeakReference != null) {
                    webViewModuleWeakReference.get().onVideoAdError();
                }
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose(String info) {
                if (webViewModuleWeakReference != null) {
                    webViewModuleWeakReference.get().onVideoAdClose(info);
                }
            }

            @Override
            public void onRewardVerify() {

            }


            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onInstalled() {

            }

            @Override
            public void onDownloadFinished() {

            }

            @Override
            public void onDownloadFailed(int progress, String info) {

            }
        });
    }


    /**
     * Builds the request the same way as showRewardAd but has no backup path: a missing loader and
     * a load error both end in onVideoAdError.
     */
    private void showFullscreenAd(String adCode, String extra) {
        String taskId = "";
        String actionId = "";
        String userId = SdkCore.getInstance().getUserId();
        if (SdkCommonUtil.isEmptyString(extra)) {
            taskId = actionId = "";
        } else {
            try {
                JSONObject object = new JSONObject(extra);
                actionId = object.optString("actionId");
                taskId = object.optString("taskId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final AdRequestInfo adSlot = new AdRequestInfo.Builder().adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(userId)
                .actionId(actionId)
                .taskId(taskId).build();
        FullScreenAdLoader fullScreenAdLoader = QfqSdk.getAdManager().createFullScreenAdLoader(adSlot,getWebViewModuleActivity());
        if (fullScreenAdLoader==null){
            if (webViewModuleWeakReference != null) {
                webViewModuleWeakReference.get().onVideoAdError();
            }
            return;
        }
        fullScreenAdLoader.loadFullScreenAd(new FullScreenAdLoader.FullScreenAdListener() {
            @Override
            public void onError(int code, String message) {
                if (webViewModuleWeakReference != null) {
                    webViewModuleWeakReference.get().onVideoAdError();
                }
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose(String info) {
                if (webViewModuleWeakReference != null) {
                    webViewModuleWeakReference.get().onVideoAdClose(info);
                }
            }

            @Override
            public void onSkippedVideo() {

            }
        });
    }

    @JavascriptInterface
    public void onQfqReady() {
        if (webViewModuleWeakReference != null) {
            webViewModuleWeakReference.get().onQfqReady();
        }
    }

    /**
     * extra may carry launchActivity, which defaults to true. When true, the ouug3 activity starts
     * with type, code, actionId and taskId as extras. When false, the interaction ad loads over
     * the current screen on the UI thread. Invalid JSON keeps the defaults, so an activity starts
     * with empty ids.
     */
    @JavascriptInterface
    public void openInteractionDialog(String adCode ,int type, String extra) {
        String actionId;
        String taskId;
        boolean launchActivity = true;

        if (SdkCommonUtil.isEmptyString(extra)){
            actionId = taskId ="";
        }else{
            // The variables have no initialisers, so they must be set before the try. A parse
            // failure then leaves them defined for the intent extras below.
            actionId = taskId ="";
            try {
                JSONObject object = new JSONObject(extra);
                actionId = object.optString("actionId");
                taskId = object.optString("taskId");
                launchActivity = object.optBoolean("launchActivity", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (launchActivity) {
            Intent intent = new Intent();
            intent.putExtra("type", type);
            intent.putExtra("code", adCode);
            intent.putExtra("actionId", actionId);
            intent.putExtra("taskId", taskId);

            intent.setClass(getWebViewModuleActivity(), ouug3.class);
            getWebViewModuleActivity().startActivity(intent);
        } else {

            //同屏弹弹窗
            getWebViewModuleActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only adCode and the interaction type go into this in-page request; actionId
                    // and taskId from extra are used only when an activity is launched.
                    AdRequestInfo adSlot =
                            new AdRequestInfo
                                    .Builder()
                                    .adCode(adCode)
                                    .interactionType(type)
                                    .build();

                    // If no loader can be created, the call simply ends, and the page gets no
                    // callback.
                    InteractionAdLoader interactionAdLoader = QfqSdk.getAdManager().createInteractionAdLoader(adSlot, getWebViewModuleActivity());
                    if (interactionAdLoader == null) {
                        return;
                    }


                    interactionAdLoader.loadInteractionAd(null,new InteractionAdLoader.InteractionAdListener() {
                        @Override
                        public void onError(int code, String message) {

                        }

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });

                }
            });
        }
    }


    /**
     * Parses json into a WebPopWindowModel and records the page it came from, then passes the
     * model as the extra "ext_popwindow_model" to the ttwxxufoep8 activity. Any exception,
     * including invalid JSON, is swallowed and nothing opens.
     */
    @JavascriptInterface
    public void openExpPopDialog(String fromUrl, String json) {
        try {
            JSONObject object = new JSONObject(json);
            WebPopWindowModel popWindow = new WebPopWindowModel();
            popWindow.jsonToObject(object);
            popWindow.fromUrl = fromUrl;
            Intent intent = new Intent();
            intent.putExtra("ext_popwindow_model", popWindow);
            intent.setClass(getWebViewModuleActivity(), ttwxxufoep8.class);
            getWebViewModuleActivity().startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * On a notch screen the notch height is returned in place of the status bar height; both
     * values come from FullScreenTools for the host window.
     */
    @JavascriptInterface
    public int getStatusBarHeight() {
        if (FullScreenTools.getFullScreenTools().isNotchScreen(getWebViewModuleActivity().getWindow())) {
            return FullScreenTools.getFullScreenTools().getNotchHeight(getWebViewModuleActivity().getWindow());
        }
        return FullScreenTools.getFullScreenTools().getStatusHeight(getWebViewModuleActivity().getWindow());
    }


    /**
     * The call is reported first with return value -1, so its result field is empty. The install
     * context is the activity when the host is a SystemWebViewPage, and otherwise the fragment's
     * activity. The result reaches the page as JavaScript that calls the function named by
     * callback with the state as a quoted string: callback "done" with state 1 loads
     * javascript:QFQ:done('1').
     */
    @JavascriptInterface
    public void reinstallApk(String apkPath, final String callback, String extra) {
        uploadReport(extra, "reinstallApk", apkPath, -1);
        // Captured as final when the call is made, so the install callback answers through the
        // same kind of host that started it.
        final boolean isActivity = getWebViewModuleActivity() instanceof SystemWebViewPage;
        Activity activity = isActivity ? getWebViewModuleActivity() : getWebViewModuleFragment().getActivity();
        SdkCommonUtil.installApp(activity, apkPath, new InstallResultListener() {
            @Override
            public void userInstall(int state) {
                if (isActivity) {
                    ((SystemWebViewPage) getWebViewModuleActivity()).getWebView().loadUrl("javascript:" + "QFQ:" + callback + "('" + state + "')");
                } else {
                    getWebViewModuleFragment().getWebView().loadUrl("javascript:" + "QFQ:" + callback + "('" + state + "')");
                }
            }
        });
    }


    /**
     * @return 用户唯一标识
     */
    @JavascriptInterface
    public String getDistinctId() {
        // Reads the user id kept by the shared SensorsDataAPI instance, not an id from SdkCore.
        return SensorsDataAPI.sharedInstance().getDistinctId();
    }

    /**
     * @return 加载广告次数限制配置
     */
    @JavascriptInterface
    public int getAdTurn() {
        // Passes through the QfqSdkApi value unchanged; no host page is needed.
        return QfqSdkApi.getAdTurn();
    }

    @JavascriptInterface
    public int getTurn() {
        return QfqSdkApi.getTurn();
    }

    /**
     * @return SDK加载广告次数
     */
    @JavascriptInterface
    public int getExAdTurn() {
        // Like getAdTurn, this reads directly from QfqSdkApi, without touching the host module.
        return QfqSdkApi.getExAdTurn();
    }

    /**
     * 向神策传递打点数据
     *
     * @param eventName 事件名
     * @param propertiesJson 事件属性JSON字符串
     */
    @JavascriptInterface
    public void track(String eventName, String propertiesJson) {
        // Events are dropped without notice when there is no ad config or its turn is zero or
        // less; a properties string that is not JSON is also ignored.
        try {
            if (SdkCore.getInstance().getAdConfig() == null ||
                    SdkCore.getInstance().getAdConfig().getTurn() <= 0) {
                return;
            }
            JSONObject object = new JSONObject(propertiesJson);
            SensorsTracker.track(eventName, object);
        } catch (JSONException e) {
            // do nothing
        }
    }

    @JavascriptInterface
    public void trackStrict(String eventName, String propertiesJson) {
        try {
            // Unlike track, this skips the turn check and passes true as a third argument; any
            // exception, including invalid JSON, is swallowed.
            SensorsTracker.track(eventName, new JSONObject(propertiesJson), true);
        } catch (Exception e) {

        }
    }

    /**
     * 提供h5获取sdkConfig的接口
     *
     * @return SDKConfig
     */
    @JavascriptInterface
    public static String getConfig() {
        // Static and independent of any host page: returns the app ad config string straight from
        // QfqSdkApi.
        return QfqSdkApi.getAppAdConfigString();
    }

    @JavascriptInterface
    public boolean isAdPopConfirm() {
        // Pure delegation; the answer comes entirely from SdkModuleHelper.
        return SdkModuleHelper.isAdPopConfirm();
    }


}
