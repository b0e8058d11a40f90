/*
 * Turns broadcasts into JavaScript calls on a page. Each inner receiver chooses a callback name
 * and string arguments, and callJs builds a javascript: URL and loads it in the WebView stored by
 * the constructor. The constructor overload decides which of the two WebView kinds is held. The
 * share receiver reads its callback name and share details from the bridge at receive time, so the
 * page must set them before the result arrives.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.vsdvqr4.orhj0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.bibknkd6.Qfq2019JsBridge;

/**
 * 页面的广播接收：下载进度、微信分享结果、壁纸开启，结果以js回调交给页面
 */
public class WebPageReceivers {

    /**
     * Set by the platform-WebView constructor; when it is null, callJs loads into x5WebView
     * instead.
     */
    private android.webkit.WebView webView;
    private com.tencent.smtt.sdk.WebView x5WebView;
    private final Qfq2019JsBridge event;

    public WebPageReceivers(android.webkit.WebView webView, Qfq2019JsBridge event) {
        this.webView = webView;
        this.event = event;
    }

    public WebPageReceivers(com.tencent.smtt.sdk.WebView webView, Qfq2019JsBridge event) {
        this.x5WebView = webView;
        this.event = event;
    }

    /**
     * Example: callJs("cb", "1", null) loads javascript:cb("1",""). Each argument is quoted as a
     * JSON string so quotes inside values stay inside the string, and null becomes an empty
     * string. A null or empty callback name sends nothing.
     */
    private void callJs(String callback, String... args) {
        if (callback == null || callback.isEmpty()) {
            return;
        }
        StringBuilder js = new StringBuilder("javascript:").append(callback).append('(');
        for (int i = 0; i < args.length; i++) {
            js.append(i > 0 ? "," : "").append(JSONObject.quote(args[i] == null ? "" : args[i]));
        }
        js.append(')');
        if (webView != null) {
            webView.loadUrl(js.toString());
        } else {
            x5WebView.loadUrl(js.toString());
        }
    }

    /**
     * 下载进度：extra callback 与 state
     */
    public class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            callJs(intent.getStringExtra("callback"), intent.getStringExtra("state"));
        }
    }

    /**
     * 微信分享结果：extra result，回传分享时页面给的回调
     */
    public class WxShareResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The arguments go in the order result, target, option, and the page callback must
            // accept them in that order.
            callJs(event.shareResultCallback, intent.getStringExtra("result"), event.shareTarget, event.shareOpt);
        }
    }

    public class WallpaperReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Takes no arguments, so the page gets onWallpaperOpenSuccess().
            callJs("onWallpaperOpenSuccess");
        }
    }
}
