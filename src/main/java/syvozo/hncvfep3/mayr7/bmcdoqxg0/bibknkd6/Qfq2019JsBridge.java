/*
 * Exposes app functions to web pages loaded in a WebViewModule. Each @JavascriptInterface method
 * can be called from page script, and most of them forward to SdkModuleHelper, SdkCore, the ad
 * manager or platform intents, using the module's activity as context. The module is held through
 * a WeakReference, so the activity lookup yields null once the module is gone. The hosting page
 * keeps pageUrl current, and the token and signing calls check it with isAppPage before answering.
 * Share requests leave their state in public fields, and reward video results go back through the
 * module's close callback.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bibknkd6;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdEventBuilder;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdRequestInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.AppRunningCheckInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqSdk;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.NotifyMessageCenter;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkModuleHelper;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.AdPositionResolver;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkCommonUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.Md5Util;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.ServerUrls;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkToast;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.NoAppRunningCheckPage;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.cwssl8.WebViewModule;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.SystemWebViewPage;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.uugenrl3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.VideoAdLoader;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.wde5.LiveWallpaperHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class Qfq2019JsBridge {

    /**
     * Weak so that the bridge, which the WebView keeps alive, does not hold the page module in
     * memory after it closes.
     */
    private WeakReference<WebViewModule> webViewModuleWeakReference;

    /**
     * 当前页面地址，页面开始加载时由承载页记下
     */
    public volatile String pageUrl;

    public Qfq2019JsBridge(WebViewModule webViewModule) {
        this.webViewModuleWeakReference = new WeakReference<>(webViewModule);
    }

    /**
     * Returns null when the module has been collected. Methods that call the result directly,
     * without checking, depend on the page still being alive.
     */
    private Activity getWebViewModuleActivity() {
        if (webViewModuleWeakReference != null && webViewModuleWeakReference.get() != null) {
            return webViewModuleWeakReference.get().getWebViewModuleActivity();
        }
        return null;
    }

    /**
     * 内部跳转
     *
     * @param url 地址
     */
    @JavascriptInterface
    public void openInnerUrl(String url, String title, String contentJson) {
        // Passes the current activity, which may be null, to SdkModuleHelper together with the
        // page's arguments.
        SdkModuleHelper.openInnerUrl(getWebViewModuleActivity(), url, title, contentJson);
    }


    /**
     * 腾讯X5支持的内部跳转
     *
     * @param url  地址
     */
    @JavascriptInterface
    public void openX5InnerUrl(String url, String opt, String from) {
        SdkModuleHelper.openX5InnerUrl(getWebViewModuleActivity(), url, opt, from);
    }

    /**
     * Share state left for later readers: the page's notice tag, its opt string and the target,
     * written on each share call.
     */
    public String shareResultCallback;
    public String shareOpt;
    public String shareTarget;

    /**
     * 分享,参考js中的传参
     */
    @JavascriptInterface
    public void share(String target, String shareRaw, String noticeTag, String opt) {

        // The three fields are overwritten before the target is checked, so even an unknown target
        // replaces the previous share's state.
        shareResultCallback = noticeTag;
        this.shareOpt = opt;
        shareTarget = target;

        SdkCore.getInstance().getUserId();
        try {
            if ("wechat".equals(shareTarget)) {
                // The share class is loaded by name and all its declared constructors are made
                // accessible. Each constructor that reports accessible then creates an instance
                // and calls shareWeixin(Context, int, String) with 100 for this target. Any
                // reflection failure, including a missing class, is swallowed and nothing is
                // shared.
                Class clazz = Class.forName("vip.qfq.component.wx.QfqShareWx");
                Constructor[] constructors = clazz.getDeclaredConstructors();
                AccessibleObject.setAccessible(constructors, true);
                for (Constructor constructor : constructors) {
                    if (constructor.isAccessible()) {
                        Object shareWx = constructor.newInstance();
                        Method method = clazz.getDeclaredMethod("shareWeixin",
                                new Class[]{Context.class, int.class, String.class});
                        method.invoke(shareWx, getWebViewModuleActivity(), 100, shareRaw);
                    }
                }
            } else if ("moment".equals(shareTarget)) {
                // Same reflective path as the "wechat" branch, with 200 passed as the int
                // argument.
                Class clazz = Class.forName("vip.qfq.component.wx.QfqShareWx");
                Constructor[] constructors = clazz.getDeclaredConstructors();
                AccessibleObject.setAccessible(constructors, true);
                for (Constructor constructor : constructors) {
                    if (constructor.isAccessible()) {
                        Object shareWx = constructor.newInstance();
                        Method method = clazz.getDeclaredMethod("shareWeixin",
                                new Class[]{Context.class, int.class, String.class});
                        method.invoke(shareWx, getWebViewModuleActivity(), 200, shareRaw);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 用户token，只给本应用的网页
     */
    @JavascriptInterface
    public String getToken() {
        // pageUrl is set by the hosting page, so this answers for whatever page it last recorded.
        // A page on another origin gets null.
        return isAppPage(pageUrl) ? SdkModuleHelper.getToken() : null;
    }

    /**
     * 对参数进行签名，只给本应用的网页
     */
    @JavascriptInterface
    public String sign(String content) {
        // Signs only for pages that pass isAppPage. Other pages get null instead of a signature.
        return isAppPage(pageUrl) ? SdkModuleHelper.sign(content) : null;
    }

    /**
     * 是否本应用的网页：与服务器地址同协议、主机和端口
     */
    public static boolean isAppPage(String url) {
        // Scheme, host and port must all match the server base. Uri.getPort is -1 when no port is
        // written, so a page that spells out port 443 does not match a base with no port, even
        // over https. A null url is parsed as "" and has no scheme or host, so it fails unless the
        // base has none either.
        Uri base = Uri.parse(ServerUrls.base());
        Uri page = Uri.parse(url == null ? "" : url);
        return TextUtils.equals(base.getScheme(), page.getScheme()) && TextUtils.equals(base.getHost(), page.getHost())
                && base.getPort() == page.getPort();
    }

    @JavascriptInterface
    public void openPopAdWindow(String vOption) {
        SdkModuleHelper.openPopAdWindow(getWebViewModuleActivity(), vOption);
    }

    @JavascriptInterface
    public void popAdWindowFinish(String vOption) {
        SdkModuleHelper.popAdWindowFinish(vOption);
    }

    @JavascriptInterface
    public void synchronizeCoin(int coin) {
        // Both user info and its ext object must exist. Otherwise the value from the page is
        // dropped without notice.
        if (SdkCore.getInstance().getUserInfo() != null
                && SdkCore.getInstance().getUserInfo().getExt() != null) {
            SdkCore.getInstance().getUserInfo().getExt().setCoin(coin);
        }
    }

    @JavascriptInterface
    public void synchronizeCash(double cash) {
        if (SdkCore.getInstance().getUserInfo() != null
                && SdkCore.getInstance().getUserInfo().getExt() != null) {
            SdkCore.getInstance().getUserInfo().getExt().setBonusCash(cash);
        }
    }

    @JavascriptInterface
    public void showRewardVideo(String codeId, String opt) {
        // The bridge is called on a WebView background thread, so the ad work is moved to the
        // activity's UI thread.
        getWebViewModuleActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showRewardAd(codeId, opt);
            }
        });
    }

    private void showRewardAd(String codeId, String opt) {

        String taskId = "";
        String actionId = "";
        // actionId and taskId stay "" when opt is empty or not valid JSON. optString also gives ""
        // for keys that are absent.
        if (!SdkCommonUtil.isEmptyString(opt)) {
            try {
                JSONObject jsObj = new JSONObject(opt);
                actionId = jsObj.optString("actionId");
                taskId = jsObj.optString("taskId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The accepted size is a fixed 1080x1920 whatever the actual screen size, and the request
        // carries the current user id.
        AdRequestInfo adRequestInfo =
                new AdRequestInfo.Builder()
                        .adCode(codeId)
                        .adViewAcceptedSize(1080, 1920)
                        .userId(SdkCore.getInstance().getUserId())
                        .actionId(actionId)
                        .taskId(taskId)
                        .build();

        // When ads are not ready, the close callback fires at once, so the page always hears back
        // even though no video is shown.
        if (!SdkCommonUtil.isAdReady()) {
            if (webViewModuleWeakReference != null) {
                webViewModuleWeakReference.get().rewardVideoCloseCallback();
            }
        } else {
            VideoAdLoader videoAdLoader = QfqSdk.getAdManager().createVideoAdLoader(adRequestInfo, getWebViewModuleActivity());
            if (videoAdLoader == null) {
                if (webViewModuleWeakReference != null) {
                    webViewModuleWeakReference.get().rewardVideoCloseCallback();
                }
                return;
            }
            // Of all the listener events, only onRewardVerify reports back to the module. Closing,
            // errors and skips send nothing to the page.
            videoAdLoader.loadVideoAd(new VideoAdLoader.VideoAdListener() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onRewardVerify() {
                    if (webViewModuleWeakReference != null) {
                        webViewModuleWeakReference.get().rewardVideoCloseCallback();
                    }
                }

                @Override
                public void onAdClose(String result) {

                }

                @Override
                public void onAdVideoBarClick() {

                }

                @Override
                public void onError(int code, String message, String channel, String backupChannel) {

                }

                @Override
                public void onDownloadFailed(int downLoadStatus, String apkName) {

                }

                @Override
                public void onInstalled() {

                }

                @Override
                public void onDownloadFinished() {

                }

                @Override
                public void onSkippedVideo() {

                }
            });
        }
    }

    /**
     * 检查指定app的运行状态
     */
    @JavascriptInterface
    public void checkIfAppHasRunning(String pkgName, String opt, int timestamp, String callback){
        // Only a SystemWebViewPage host runs the check. Other hosts, including
        // NoAppRunningCheckPage, build the info and stop.
        AppRunningCheckInfo info = new AppRunningCheckInfo();
        info.pkgName = pkgName;
        info.timestamp = timestamp;
        info.opt = opt;
        info.callback = callback;
        if (getWebViewModuleActivity() instanceof SystemWebViewPage) {
            ((SystemWebViewPage) getWebViewModuleActivity()).checkIsAppRunning(info);
        } else if (getWebViewModuleActivity() instanceof NoAppRunningCheckPage) {
            //至此结束
        }
    }

    /**
     * 是否有查询app是否前台运行的权限
     */
    @JavascriptInterface
    public boolean hasCheckAppStatePermission() {

        // Without a live activity the answer is false.
        Context context = getWebViewModuleActivity();
        if (context == null) {
            return false;
        }

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // Only MODE_ALLOWED counts as permitted; default or ignored modes return false. If
            // this app's own package can't be found, the method returns true.
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, info.uid, info.packageName);
            return (mode == AppOpsManager.MODE_ALLOWED);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * 获取App的名字
     */
    @JavascriptInterface
    public String getAppName() {
        // The name is the app's label resource resolved through the activity's resources. A label
        // set only as text, or a missing activity, ends in the catch and null.
        try {
            PackageManager packageManager = getWebViewModuleActivity().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getWebViewModuleActivity().getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return getWebViewModuleActivity().getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 检查app是否安装
     */
    @JavascriptInterface
    public boolean hasInstall(String packageName, String launchAppUrl) {
        // The result comes entirely from SdkModuleHelper.hasInstall for the given package or
        // launch URL.
        return SdkModuleHelper.hasInstall(getWebViewModuleActivity(), packageName, launchAppUrl);
    }

    /**
     * 打开微信小程序
     */
    @JavascriptInterface
    public void openWechatMicrApp(String miniID, String type) {
        // Does nothing when no user manager is registered.
        if (QfqSdk.getUserManager() != null) {
            QfqSdk.getUserManager().wxLaunchAppletCallback(miniID, type);
        }
    }

    /**
     * 退出
     */
    @JavascriptInterface
    public void exit() {
        // Finishing the host activity closes the page that made the call.
        if (getWebViewModuleActivity() != null) {
            getWebViewModuleActivity().finish();
        }
    }

    /**
     * 打开原生广告跳转页面
     */
    @JavascriptInterface
    public void openPageAd(String json) {
        // Opens the native ad page with the "code" value from the JSON as the codeId extra.
        // Invalid JSON is printed and no page opens.
        try {
            JSONObject jsObj = new JSONObject(json);
            String code = jsObj.optString("code");

            Intent intent = new Intent();
            intent.putExtra("codeId", code);
            intent.setClass(getWebViewModuleActivity(), uugenrl3.class);
            getWebViewModuleActivity().startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public String getMemberId() {
        return SdkModuleHelper.getMemberId();
    }

    public void uploadReport(String contentJson, String methodName, String paramValue, int returnValue){
        try {
            JSONObject jsObj = new JSONObject(contentJson);

            AdEventBuilder builder = AdEventBuilder.create()
                    .actionId(jsObj.optString("actionId") == null ? "" : jsObj.optString("actionId"))
                    .taskId(jsObj.optString("taskId") == null ? "" : jsObj.optString("taskId"))
                    .code(jsObj.optString("code") == null ? "" : jsObj.optString("code"));
            builder.className("QFQ2019").methodName(methodName).paramValue(paramValue)
                    .returnValue(returnValue >= 0 ? (returnValue > 0 ? "1" : "0") : "").report();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 插屏活动窗口结束后发出关闭通知
     */
    @JavascriptInterface
    public void gameAdWindowFinish(final String vOption) {
        // The notification key is the fixed prefix followed by the MD5 of vOption. A listener only
        // gets this "close" if it registered with the same vOption string.
        NotifyMessageCenter.getInstance().sendNotifyMessage(
                "notification_popwindow_finish" + Md5Util.md5(vOption), "close");
    }

    /**
     * 打开指定插件
     */
    @JavascriptInterface
    public void launchPluginType(String pluginType) {
        // The plugin type string is passed unchanged, with the current activity as context.
        SdkModuleHelper.launchPluginType(getWebViewModuleActivity(), pluginType);
    }

    @JavascriptInterface
    public void downloadApp(String url, String pkgName, String activated, String callback) {
        SdkModuleHelper.downloadApp(getWebViewModuleActivity(), url, pkgName, activated, callback);
    }

    @JavascriptInterface
    public void openXqActivity(String args) {
        SdkModuleHelper.openXqActivity(getWebViewModuleActivity(), args);
    }

    @JavascriptInterface
    public void openDyActivity(String callbackInfo) {
        SdkModuleHelper.openDyActivity(getWebViewModuleActivity(), callbackInfo);
    }

    /**
     * 跳到壁纸
     */
    @JavascriptInterface
    public void openWallpaperSetting() {
        // The 1 is passed as is to LiveWallpaperHelper.openLiveWallpaper.
        LiveWallpaperHelper.getInstance().openLiveWallpaper(getWebViewModuleActivity(), 1);
    }

    @JavascriptInterface
    public void openApp(final String appUrlPkg, final String pageScheme) {
        // The report is sent before any launch is tried, so it is recorded even when nothing
        // opens.
        uploadReport(pageScheme, "openApp", appUrlPkg, -1);
        // Text containing "://" is treated as a URI for ACTION_VIEW. Anything else is taken as a
        // package name whose launch intent is used. A package with no launchable activity does
        // nothing.
        if (appUrlPkg.contains("://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(appUrlPkg));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            try {
                getWebViewModuleActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = getWebViewModuleActivity().getPackageManager().getLaunchIntentForPackage(appUrlPkg);
            if (null != intent) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getWebViewModuleActivity().startActivity(intent);
            }
        }
    }

    @JavascriptInterface
    public void writeData(String key, String value) {
        // Writes, reads and removals go straight to SdkCommonUtil with the page's key and no
        // prefix, so pages share one key space.
        SdkCommonUtil.writeData(key, value);
    }

    @JavascriptInterface
    public String readData(String key) {
        return SdkCommonUtil.readData(key);
    }

    @JavascriptInterface
    public void removeData(String key) {
        SdkCommonUtil.removeData(key);
    }

    @JavascriptInterface
    public void copyText(String text) {
        // Both branches get the clipboard service; newer platform versions set a plain-text clip
        // with no label, and older ones use the deprecated setText. The toast below is shown
        // either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getWebViewModuleActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        } else {
            //noinspection deprecation
            ClipboardManager clipboard = (ClipboardManager) getWebViewModuleActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            //noinspection deprecation
            clipboard.setText(text);
        }
        SdkToast.show(getWebViewModuleActivity(), "\u590d\u5236\u6210\u529f\uff0c\u5feb\u53bb\u5206\u4eab\u5427");
    }

    /**
     * 打开外部网页
     */
    @JavascriptInterface
    public void openOuterUrl(String url, String opt) {
        // The opt string is reported before the URL is opened. When no app handles the URL, the
        // ActivityNotFoundException is printed and nothing opens.
        uploadReport(opt, "openOuterUrl", url, -1);
        Intent intentRedirect = new Intent();
        intentRedirect.setData(Uri.parse(url));
        intentRedirect.setAction(Intent.ACTION_VIEW);
        try {
            getWebViewModuleActivity().startActivity(intentRedirect);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    
    @JavascriptInterface
    public int getVideoCountWithType(int type) {
        // The count comes straight from AdPositionResolver for the given type.
        return AdPositionResolver.getVideoCount(type);
    }

}
