/*
 * Robolectric tests that open the home web page in a QfqWebViewActivity and call the two
 * JavaScript interface objects on its WebView directly from Java. They check what each call does
 * to the app and what it sends back to the page. Replies to the page are read as the last
 * javascript: URL loaded into the shadow WebView, and asynchronous effects are awaited on the main
 * looper. The WebPageTest helpers supply the application, page URLs, the next started activity and
 * idling.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.bibknkd6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.WebPageTest.APP;
import static syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.WebPageTest.host;
import static syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.WebPageTest.idleAndLastUrl;
import static syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.WebPageTest.next;
import static syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.WebPageTest.url;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import qfq.server.BackendServer;
import qfq.server.CoreHandler;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SdkStarter;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqSdkApi;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.QfqWebViewActivity;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.WebViewActivity;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.isy3.cncdanva7;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.isy3.ouug3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.mdnky7.ttwxxufoep8;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.uugenrl3;
import syvozo.hncvfep3.mayr7.R;
import vip.qqf.system.MainLooperIdler;

/** The page's JavaScript calls on QFQ (JsBridge) and QFQ2019 (Qfq2019JsBridge), and what they answer the page. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private QfqWebViewActivity page;
    private ShadowWebView web;
    private String pageUrl;

    /**
     * Runs before each test. It restarts the SDK, opens home.html as web module type 1 with a
     * toolbar title, and keeps the opened activity and its shadow WebView.
     */
    @Before
    public void openPage() throws Exception {
        SdkStarter.start("10001", "20002");
        pageUrl = url("web/home.html");
        QfqSdkApi.openWebModuleWithType(1, pageUrl, "{\"toolbar\":{\"title\":\"首页\"}}", host());
        page = next(QfqWebViewActivity.class);
        web = shadowOf(page.getWebView());
    }

    /**
     * Looked up by the name the page uses; the cast fails if a different object is registered
     * under it.
     */
    private JsBridge qfq() {
        return (JsBridge) web.getJavascriptInterface("QFQ");
    }

    private Qfq2019JsBridge qfq2019() {
        return (Qfq2019JsBridge) web.getJavascriptInterface("QFQ2019");
    }

    @Test
    public void qfqToastLoadingPageConfigTrackAndConfig() throws Exception {
        // Type 1 must show a system toast with the text. Type 2 adds a view with a check mark to
        // the content root, and that view must be gone after 2100 ms of frames.
        qfq().showToastWithType(1, "你好");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        ViewGroup content = page.findViewById(android.R.id.content);
        // The child count is taken before the call, so the new view is found at index children and
        // its removal is checked against the same count.
        int children = content.getChildCount();
        qfq().showToastWithType(2, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u2714", ((TextView) content.getChildAt(children)).getText().toString());
        MainLooperIdler.idleFrames(Duration.ofMillis(2100));
        assertEquals(children, content.getChildCount());

        // The latest dialog is kept so hideLoading can be checked against that same instance.
        qfq().showLoading("加载中", "3");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        qfq().hideLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());

        // A new toolbar title given as JSON must reach the title view. The status-bar height and
        // ad turn must match the native values, and the config must contain a known ad code.
        qfq().setupWebPageConfig("{\"toolbar\":{\"title\":\"新标题\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("新标题", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(QfqSdkApi.getStatusHeight(page), qfq().getStatusBarHeight());
        assertTrue(JsBridge.getConfig().contains("qfq_feed_home"));
        assertEquals(1, qfq().getAdTurn());

        qfq().track("web_click", "{\"button\":\"sign\"}");
        CoreHandler server = BackendServer.start().handler(CoreHandler.class);
        // Tracking is sent asynchronously, so the test waits until the server holds a track with
        // that event name.
        MainLooperIdler.idleUntil(() -> server.tracks.stream().anyMatch(t -> "web_click".equals(t.optString("eventName"))));
    }

    @Test
    public void popWindowButtonAnswersThePageAndDialogsStartWithTheirModels() throws Exception {
        // The pop dialog is an activity. Clicking its third child, the button, must finish it and
        // call QFQ.onDialogButtonClick with the button text and the page URL.
        qfq().openExpPopDialog(pageUrl, "{\"title\":\"奖励\",\"content\":\"得到10金币\",\"button\":\"好的\"}");
        ttwxxufoep8 pop = next(ttwxxufoep8.class);
        assertNull(pop.findViewById(androidx.appcompat.R.id.title)); // no window title (the app's name) above it
        ViewGroup root = (ViewGroup) ((ViewGroup) pop.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("奖励", ((TextView) root.getChildAt(0)).getText().toString());
        root.getChildAt(2).performClick();
        assertTrue(pop.isFinishing());
        assertEquals("javascript:QFQ.onDialogButtonClick('好的','" + pageUrl + "')", idleAndLastUrl(web));

        qfq().openInteractionDialog("qfq_interaction_dk", 2, "");
        Intent interaction = shadowOf(APP).getNextStartedActivity();
        assertEquals(2, interaction.getIntExtra("type", 0));
        // Building ouug3 from the very intent that was started checks how the started screen
        // behaves, not just that it was started.
        assertTrue(Robolectric.buildActivity(ouug3.class, interaction).setup().get().isFinishing()); // no loader for dk

        qfq().pullVideoWithDialog(1, "{\"title\":\"看视频领金币\",\"adConfig\":{\"adType\":4,\"adCode\":\"v\",\"time\":2}}");
        cncdanva7 dialog = next(cncdanva7.class);
        // A time of 2 in adConfig must show as a two-second countdown line under the title and
        // finish the dialog once it runs out.
        assertEquals("看视频领金币\n2秒后播放视频", ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content))
                .getChildAt(0)).getText().toString());
        MainLooperIdler.idleFrames(Duration.ofMillis(2100));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void signAnswersTheAppsPagesNotAPageOfAnotherSiteOpenedFromThem() throws Exception {
        // onPageStarted is called by hand to set the URL the bridge belongs to, because sign
        // answers only for the app's own pages.
        web.getWebViewClient().onPageStarted(page.getWebView(), pageUrl, null);
        assertNotNull(qfq2019().sign("{\"a\":1}"));
        qfq2019().openInnerUrl("https://example.com/news", "新闻", "{}");
        QfqWebViewActivity news = next(QfqWebViewActivity.class);
        ShadowWebView newsWeb = shadowOf(news.getWebView());
        newsWeb.getWebViewClient().onPageStarted(news.getWebView(), "https://example.com/news", null);
        // The page opened from the app's page is on another site, so its own QFQ2019 bridge must
        // return null for the same input.
        assertNull(((Qfq2019JsBridge) newsWeb.getJavascriptInterface("QFQ2019")).sign("{\"a\":1}"));
    }

    @Test
    public void qfq2019OpensPagesKeepsDataCopiesDownloadsAndChecksApps() throws Exception {
        qfq2019().openInnerUrl(url("web/inner.html"), "内页", "{}");
        assertEquals("内页", ((TextView) next(QfqWebViewActivity.class).findViewById(R.id.title_tv)).getText().toString());
        qfq2019().openX5InnerUrl(url("web/x5.html"), "{}", "home");
        assertEquals(url("web/x5.html"), next(WebViewActivity.class).getIntent().getStringExtra("ext_webView_from_url"));
        qfq2019().openPageAd("{\"code\":\"page_ad\"}");
        Intent pageAd = shadowOf(APP).getNextStartedActivity();
        assertEquals(uugenrl3.class.getName(), pageAd.getComponent().getClassName());
        assertEquals("page_ad", pageAd.getStringExtra("codeId"));
        pageAd.putExtra("codeId", "qfq_feed_home");
        // The code id is swapped for a configured feed code before the screen is built, so the
        // screen has exactly one ad view to show.
        uugenrl3 adPage = Robolectric.buildActivity(uugenrl3.class, pageAd).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) ((ViewGroup) adPage.findViewById(android.R.id.content)).getChildAt(0)).getChildCount());

        // Data written under a key must read back, and must read back as null after removal.
        qfq2019().writeData("step", "2");
        assertEquals("2", qfq2019().readData("step"));
        qfq2019().removeData("step");
        assertNull(qfq2019().readData("step"));
        // The app's own package counts as installed; an unknown package does not.
        assertTrue(qfq2019().hasInstall(APP.getPackageName(), null));
        assertFalse(qfq2019().hasInstall("com.example.none", null));

        qfq2019().copyText("INVITE42");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("INVITE42", ((ClipboardManager) APP.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功，快去分享吧", ShadowToast.getTextOfLatestToast());

        // The named JavaScript callback must be called with start once the download begins.
        qfq2019().downloadApp(url("app.apk"), "com.example.game", "0", "onDownload");
        assertEquals("javascript:onDownload(\"start\")", idleAndLastUrl(web));

        qfq2019().share("wechat", "{}", "onShared", "invite");
        // The share result arrives as a local broadcast. The test sends that broadcast itself and
        // expects the callback with the result, target and tag.
        LocalBroadcastManager.getInstance(APP).sendBroadcast(
                new Intent("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE").putExtra("result", "1"));
        assertEquals("javascript:onShared(\"1\",\"wechat\",\"invite\")", idleAndLastUrl(web));

        qfq2019().openPopAdWindow("{\"title\":\"活动\",\"button\":\"去看看\"}");
        ttwxxufoep8 pop = next(ttwxxufoep8.class);
        // Finishing with the same JSON must close the pop activity opened just before.
        qfq2019().gameAdWindowFinish("{\"title\":\"活动\",\"button\":\"去看看\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pop.isFinishing());

        // Opening an outer URL must start an activity whose data is that URL, and must send the
        // server a user event that mentions openOuterUrl.
        qfq2019().openOuterUrl("https://example.com/a", "{\"actionId\":\"a1\",\"taskId\":\"t1\"}");
        assertEquals("https://example.com/a", shadowOf(APP).getNextStartedActivity().getDataString());
        CoreHandler server = BackendServer.start().handler(CoreHandler.class);
        MainLooperIdler.idleUntil(() -> server.userEvents.stream().anyMatch(e -> e.toString().contains("openOuterUrl")));

        // An app that is not running must answer the callback with 0 in quotes.
        qfq2019().checkIfAppHasRunning("com.example.game", "{}", 0, "onRunning");
        assertEquals("javascript:onRunning('0')", idleAndLastUrl(web));
    }

    @Test
    public void videoAdsAnswerThePageWhenClosedAndDialogsAnswerItsButton() throws Exception {
        // Each video type must end with onVideoAdClose sent to the page. The page URL is reloaded
        // in between so the first reply cannot satisfy the second wait.
        qfq().showVideoAdWithType(4, "qfq_video_top", "{\"actionId\":\"a1\",\"taskId\":\"t1\"}");
        MainLooperIdler.idleUntil(() -> web.getLastLoadedUrl().startsWith("javascript:QFQ.onVideoAdClose("));
        page.getWebView().loadUrl(pageUrl);
        qfq().showVideoAdWithType(5, "qfq_fullscreen", null);
        MainLooperIdler.idleUntil(() -> web.getLastLoadedUrl().startsWith("javascript:QFQ.onVideoAdClose("));
        qfq2019().showRewardVideo("qfq_video_top", "{}");
        MainLooperIdler.idleUntil(() -> "javascript:QFQ2019.rewardVideoCloseCallback()".equals(web.getLastLoadedUrl()));

        qfq().openDialogWithType(1, pageUrl, "{\"title\":\"签到成功\",\"btnText\":\"收下\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // closeDialog with the same JSON must dismiss the dialog at once, without idling the
        // looper.
        qfq().closeDialog("{\"title\":\"签到成功\",\"btnText\":\"收下\"}");
        assertFalse(dialog.isShowing());
        qfq().openDialogWithType(1, pageUrl, "{\"title\":\"任务完成\",\"btnText\":\"收下\"}");
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The last child of the dialog's root is taken as its button. Clicking it must reply to
        // the page with the button text and the page URL.
        root.getChildAt(root.getChildCount() - 1).performClick();
        assertEquals("javascript:QFQ.onDialogButtonClick('收下','" + pageUrl + "')", idleAndLastUrl(web));
    }
}
