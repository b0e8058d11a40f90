package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.slbj5;
import android.app.Activity;
import com.tencent.mmkv.MMKV;

/** SDK helpers for other modules: stored switches and ids. */
public class dvgj6 {

    /** Ad pop confirm is on when the config said so; the store keeps "dd" = 1 when it is off. */
    public static boolean isAdPopConfirm() {
        return MMKV.defaultMMKV().decodeInt("dd", 1) == 0;
    }

    // ---- 网页与其js调用用到的接口（页面、弹窗、数据、下载） ----

    private static final java.util.Map<String, syvozo.hncvfep3.mayr7.bmcdoqxg0.otsoghwn5> DIALOGS = new java.util.HashMap<>();

    public static void writeData(android.app.Activity act, String key, String value) {
        getc2.writeData(key, value);
    }

    public static String readData(android.app.Activity act, String key) {
        return getc2.readData(key);
    }

    public static void removeData(android.app.Activity act, String key) {
        getc2.removeData(key);
    }

    public static String getToken() {
        return syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3.getInstance().getToken();
    }

    public static String getMemberId() {
        return syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3.getInstance().getUserId();
    }

    public static String sign(String content) {
        return ijpeyy2.netParamMD5(content);
    }

    public static void openWechatMicrApp(String id, String path) {
        if (syvozo.hncvfep3.mayr7.bmcdoqxg0.gyhec7.getUserManager() != null) {
            syvozo.hncvfep3.mayr7.bmcdoqxg0.gyhec7.getUserManager().wxLaunchAppletCallback(id, path);
        }
    }

    /** 插件页按类型以 action "qfq.plugin.类型" 在本应用内启动，未集成该插件时不做处理 */
    public static void launchPluginType(android.app.Activity act, String type) {
        openPlugin(act, type, null);
    }

    public static void openXqActivity(android.app.Activity act, String args) {
        openPlugin(act, "xq", args);
    }

    public static void openDyActivity(android.app.Activity act, String callbackInfo) {
        openPlugin(act, "dy", callbackInfo);
    }

    private static void openPlugin(android.app.Activity act, String type, String args) {
        android.content.Intent intent = new android.content.Intent("qfq.plugin." + type)
                .setPackage(act.getPackageName()).putExtra("args", args);
        if (intent.resolveActivity(act.getPackageManager()) != null) {
            act.startActivity(intent);
        }
    }

    /** type 1 系统内核页面，其它为X5页面；params 为页面配置json */
    public static void openWebModuleWithType(int type, String url, String params, android.app.Activity act) {
        android.content.Intent intent = new android.content.Intent(act, type == 1
                ? syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.QfqWebViewActivity.class
                : syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.WebViewActivity.class);
        intent.putExtra("ext_webView_pageconfig", params);
        intent.putExtra("ext_webView_from_url", url);
        act.startActivity(intent);
    }

    public static void openInnerUrl(android.app.Activity act, String url, String title, String contentJson) {
        syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.QfqWebViewActivity.startActivity(act,
                new syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.WebPageConfig.Builder().url(url).title(title).build());
    }

    public static void openX5InnerUrl(android.app.Activity act, String url, String opt, String from) {
        syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.WebViewActivity.startActivity(act,
                new syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.WebPageConfig.Builder().url(url).build());
    }

    /** 按钮结果以消息发给 fromUrl 的页面（QFQ.onDialogButtonClick） */
    public static void openDialogWithType(int type, String fromUrl, android.app.Activity act, String data) {
        syvozo.hncvfep3.mayr7.bmcdoqxg0.otsoghwn5 manager = syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.yxwuxjc4.createDialogManager();
        DIALOGS.put(data, manager);
        manager.openDialogWithType(act, type, data, new syvozo.hncvfep3.mayr7.bmcdoqxg0.otsoghwn5.QfqDialogListener() {
            @Override
            public void onDialogButtonClick(String dialogData, String btnText) {
                syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.iwedylawwk0.getInstance()
                        .sendNotifyMessage(ijpeyy2.md5(fromUrl), btnText);
            }

            @Override
            public void onDialogClose() {
                DIALOGS.remove(data);
            }
        });
    }

    public static void closeDialog(String data) {
        syvozo.hncvfep3.mayr7.bmcdoqxg0.otsoghwn5 manager = DIALOGS.remove(data);
        if (manager != null) {
            manager.onManagerDestroy();
        }
    }

    /** 下载安装包到应用下载目录，开始下载时以广播告知页面（js 回调 callback） */
    public static void downloadApp(android.app.Activity act, String url, String pkgName, String activated, String callback) {
        android.app.DownloadManager dm = (android.app.DownloadManager) act.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        dm.enqueue(new android.app.DownloadManager.Request(android.net.Uri.parse(url))
                .setDestinationInExternalFilesDir(act, android.os.Environment.DIRECTORY_DOWNLOADS, pkgName + ".apk")
                .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(act).sendBroadcast(
                new android.content.Intent("qufenqian.sdk.ad:action_download_broad_cast")
                        .putExtra("callback", callback).putExtra("state", "start"));
    }

    public static boolean hasInstall(android.app.Activity act, String pkg, String launchAppUrl) {
        return syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.yxwuxjc4.hasInstall(act, pkg, null) || !getc2.isEmptyString(launchAppUrl)
                && new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(launchAppUrl))
                .resolveActivity(act.getPackageManager()) != null;
    }

    /** 弹窗以 vOption 为来源，页面关闭或 popAdWindowFinish 时关闭 */
    public static void openPopAdWindow(android.app.Activity act, String vOption) {
        syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.yxwuxjc4.openExpPopDialog(act, vOption, vOption);
    }

    public static void popAdWindowFinish(String vOption) {
        syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.iwedylawwk0.getInstance()
                .sendNotifyMessage("notification_popwindow_finish" + ijpeyy2.md5(vOption), "close");
    }

    /** 服务端是否开放广告设置入口 */
    public static boolean isManualAdEnable() {
        syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.slbj5.AdConfigModel config =
                syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3.getInstance().getAdConfig();
        return config != null && config.getTemplate() != null && config.getTemplate().getMasterControl() != null
                && config.getTemplate().getMasterControl().isManualAdOpen();
    }

    /** 用户的广告设置，默认开启 */
    public static boolean isManualAdOpen() {
        return MMKV.defaultMMKV().decodeBool("QFQ_MANUAL_AD_OPEN", true);
    }

    public static boolean setManualAdState(boolean open) {
        MMKV.defaultMMKV().encode("QFQ_MANUAL_AD_OPEN", open);
        return true;
    }

    public static String getPromotionPlatform() {
        syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.slbj5.AdConfigModel config =
                syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3.getInstance().getAdConfig();
        return config == null ? null : config.getPlatform_str();
    }
}
