/*
 * Sends video ad results to a web page by loading javascript: URLs, with matching overloads for
 * the platform WebView and the com.tencent.smtt WebView. Each call posts the load to the view, so
 * it runs on that view's UI thread whichever thread calls it.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4;

import org.json.JSONObject;

/**
 * 视频广告结果回传页面的js回调（系统内核与X5内核网页）
 */
public class VideoAdJsNotifier {

    private static final String REWARD_CLOSE = "javascript:QFQ2019.rewardVideoCloseCallback()";
    private static final String AD_ERROR = "javascript:QFQ.onVideoAdError()";

    private static String adClose(String json) {
        // JSONObject.quote escapes the text into a JS string literal, so {"a":1} becomes
        // "{\"a\":1}". A null argument is replaced before quoting.
        return "javascript:QFQ.onVideoAdClose(" + JSONObject.quote(json == null ? "" : json) + ")";
    }

    public static void rewardVideoCloseCallback(android.webkit.WebView webView) {
        webView.post(() -> webView.loadUrl(REWARD_CLOSE));
    }

    public static void onVideoAdClose(android.webkit.WebView webView, String json) {
        webView.post(() -> webView.loadUrl(adClose(json)));
    }

    public static void onVideoAdError(android.webkit.WebView webView) {
        webView.post(() -> webView.loadUrl(AD_ERROR));
    }

    public static void rewardVideoCloseCallback(com.tencent.smtt.sdk.WebView webView) {
        webView.post(() -> webView.loadUrl(REWARD_CLOSE));
    }

    public static void onVideoAdClose(com.tencent.smtt.sdk.WebView webView, String json) {
        webView.post(() -> webView.loadUrl(adClose(json)));
    }

    public static void onVideoAdError(com.tencent.smtt.sdk.WebView webView) {
        webView.post(() -> webView.loadUrl(AD_ERROR));
    }
}
