/*
 * Static entry points the web pages and their JS bridge call into the SDK through. They cover the
 * key-value store, token and member id, request signing, plugin and web pages, dialogs, downloads
 * and install checks. Dialogs opened from a page are kept in a map keyed by their data string
 * until they close or closeDialog removes them. Dialog button results and pop-window close
 * requests travel as NotifyMessageCenter messages whose names include md5 of the page URL or
 * option. This lets the receiving page or window match them.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.AdConfigResponse;
import android.app.Activity;
import com.tencent.mmkv.MMKV;
import java.util.Map;
import java.util.HashMap;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.DialogManager;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqSdk;
import android.content.Intent;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.QfqWebViewActivity;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.WebViewActivity;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.WebPageConfig;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqSdkApi;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.NotifyMessageCenter;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** SDK helpers for other modules: stored switches and ids. */
public class SdkModuleHelper {

    /** Ad pop confirm is on when the config said so; the store keeps "dd" = 1 when it is off. */
    public static boolean isAdPopConfirm() {
        // The default is 1, so a missing key reads as off. Only a stored 0 turns the confirmation
        // on.
        return MMKV.defaultMMKV().decodeInt("dd", 1) == 0;
    }

    // ---- 网页与其js调用用到的接口（页面、弹窗、数据、下载） ----

    private static final Map<String, DialogManager> DIALOGS = new HashMap<>();

    public static void writeData(Activity act, String key, String value) {
        // This goes to the same default MMKV store as SdkCommonUtil, so pages and native code see
        // each other's keys.
        SdkCommonUtil.writeData(key, value);
    }

    public static String readData(Activity act, String key) {
        return SdkCommonUtil.readData(key);
    }

    public static void removeData(Activity act, String key) {
        SdkCommonUtil.removeData(key);
    }

    public static String getToken() {
        return SdkCore.getInstance().getToken();
    }

    public static String getMemberId() {
        return SdkCore.getInstance().getUserId();
    }

    public static String sign(String content) {
        // A content string that is a JSON object is signed by sorted keys. Any other content is
        // hashed as the raw text plus the app secret.
        return Md5Util.netParamMD5(content);
    }

    public static void openWechatMicrApp(String id, String path) {
        // Nothing happens when no user manager is set.
        if (QfqSdk.getUserManager() != null) {
            QfqSdk.getUserManager().wxLaunchAppletCallback(id, path);
        }
    }

    /** 插件页按类型以 action "qfq.plugin.类型" 在本应用内启动，未集成该插件时不做处理 */
    public static void launchPluginType(Activity act, String type) {
        openPlugin(act, type, null);
    }

    public static void openXqActivity(Activity act, String args) {
        openPlugin(act, "xq", args);
    }

    public static void openDyActivity(Activity act, String callbackInfo) {
        openPlugin(act, "dy", callbackInfo);
    }

    private static void openPlugin(Activity act, String type, String args) {
        // Restricting the intent to this app's package keeps the action from resolving to another
        // app.
        Intent intent = new Intent("qfq.plugin." + type)
                .setPackage(act.getPackageName()).putExtra("args", args);
        // When no activity handles the action, the call returns quietly instead of throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(act.getPackageManager()) != null) {
            act.startActivity(intent);
        }
    }

    /** type 1 系统内核页面，其它为X5页面；params 为页面配置json */
    public static void openWebModuleWithType(int type, String url, String params, Activity act) {
        // Type 1 picks QfqWebViewActivity and every other value picks WebViewActivity.
        Intent intent = new Intent(act, type == 1 ? QfqWebViewActivity.class : WebViewActivity.class);
        intent.putExtra("ext_webView_pageconfig", params);
        intent.putExtra("ext_webView_from_url", url);
        act.startActivity(intent);
    }

    public static void openInnerUrl(Activity act, String url, String title, String contentJson) {
        // Opens the same page class as type 1 above. openX5InnerUrl below uses the one for other
        // types.
        QfqWebViewActivity.startActivity(act, new WebPageConfig.Builder().url(url).title(title).build());
    }

    public static void openX5InnerUrl(Activity act, String url, String opt, String from) {
        WebViewActivity.startActivity(act, new WebPageConfig.Builder().url(url).build());
    }

    /** 按钮结果以消息发给 fromUrl 的页面（QFQ.onDialogButtonClick） */
    public static void openDialogWithType(int type, String fromUrl, Activity act, String data) {
        DialogManager manager = QfqSdkApi.createDialogManager();
        // data is the map key. A second dialog with equal data replaces the entry, so closeDialog
        // then reaches only the newest one.
        DIALOGS.put(data, manager);
        manager.openDialogWithType(act, type, data, new DialogManager.QfqDialogListener() {
            @Override
            public void onDialogButtonClick(String dialogData, String btnText) {
                // The message name is md5 of fromUrl, the same key ttwxxufoep8 uses for its
                // button, so the opening page receives both kinds of result alike.
                NotifyMessageCenter.getInstance().sendNotifyMessage(Md5Util.md5(fromUrl), btnText);
            }

            @Override
            public void onDialogClose() {
                // Removing on close keeps the map from holding dialogs that are already gone.
                DIALOGS.remove(data);
            }
        });
    }

    public static void closeDialog(String data) {
        // Unknown data finds no manager and does nothing.
        DialogManager manager = DIALOGS.remove(data);
        if (manager != null) {
            manager.onManagerDestroy();
        }
    }

    /** 下载安装包到应用下载目录，开始下载时以广播告知页面（js 回调 callback） */
    public static void downloadApp(Activity act, String url, String pkgName, String activated, String callback) {
        DownloadManager dm = (DownloadManager) act.getSystemService(Context.DOWNLOAD_SERVICE);
        // The file is saved as pkgName + ".apk" under the app's external Downloads directory.
        dm.enqueue(new DownloadManager.Request(Uri.parse(url))
                .setDestinationInExternalFilesDir(act, Environment.DIRECTORY_DOWNLOADS, pkgName + ".apk")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
        // Only the "start" state is broadcast here, right after enqueueing. Completion is not
        // reported by this method.
        LocalBroadcastManager.getInstance(act).sendBroadcast(
                new Intent("qufenqian.sdk.ad:action_download_broad_cast")
                        .putExtra("callback", callback).putExtra("state", "start"));
    }

    public static boolean hasInstall(Activity act, String pkg, String launchAppUrl) {
        // && binds tighter than ||: the app counts as installed by package, or when launchAppUrl
        // is non-empty and some activity resolves it.
        return QfqSdkApi.hasInstall(act, pkg, null) || !SdkCommonUtil.isEmptyString(launchAppUrl)
                && new Intent(Intent.ACTION_VIEW, Uri.parse(launchAppUrl))
                .resolveActivity(act.getPackageManager()) != null;
    }

    /** 弹窗以 vOption 为来源，页面关闭或 popAdWindowFinish 时关闭 */
    public static void openPopAdWindow(Activity act, String vOption) {
        // The same vOption is passed as both arguments.
        QfqSdkApi.openExpPopDialog(act, vOption, vOption);
    }

    public static void popAdWindowFinish(String vOption) {
        // The name "notification_popwindow_finish" plus md5 is the one ttwxxufoep8 listens on, so
        // an open popup whose fromUrl equals vOption closes.
        NotifyMessageCenter.getInstance()
                .sendNotifyMessage("notification_popwindow_finish" + Md5Util.md5(vOption), "close");
    }

    /** 服务端是否开放广告设置入口 */
    public static boolean isManualAdEnable() {
        AdConfigResponse.AdConfigModel config = SdkCore.getInstance().getAdConfig();
        // Each level of the config chain is null-checked. Any missing part means the entry is
        // closed.
        return config != null && config.getTemplate() != null && config.getTemplate().getMasterControl() != null
                && config.getTemplate().getMasterControl().isManualAdOpen();
    }

    /** 用户的广告设置，默认开启 */
    public static boolean isManualAdOpen() {
        // A missing key reads as true, so the user setting starts on.
        return MMKV.defaultMMKV().decodeBool("QFQ_MANUAL_AD_OPEN", true);
    }

    public static boolean setManualAdState(boolean open) {
        MMKV.defaultMMKV().encode("QFQ_MANUAL_AD_OPEN", open);
        // Always reports true once the value is written.
        return true;
    }

    public static String getPromotionPlatform() {
        AdConfigResponse.AdConfigModel config = SdkCore.getInstance().getAdConfig();
        // Null when no ad config is loaded.
        return config == null ? null : config.getPlatform_str();
    }
}
