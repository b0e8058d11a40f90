/*
 * Opens the SDK's web pages the way the SDK does, through QfqSdkApi,
 * QfqWebViewActivity.startActivity and QfqWebViewFragment. It then drives their WebView clients,
 * the QFQ and QFQ2019 JavaScript bridges, buttons, key events and local broadcasts through
 * Robolectric shadows. Type 1 opens QfqWebViewActivity and type 0 opens WebViewActivity, whose web
 * view is an mfh6. The helpers give a launching activity, rebuild the screen the SDK started from
 * its recorded intent, and idle the main looper before reading the last loaded URL. They are
 * needed because bridge calls reach the page only through work posted to that looper.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import pl.droidsonroids.gif.GifDrawable;
import qfq.server.BackendServer;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SdkStarter;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.vdyp1.QfqWebViewFragment;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqSdk;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqSdkApi;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bibknkd6.JsBridge;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bibknkd6.Qfq2019JsBridge;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.WebPageConfig;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5.mfh6;
import syvozo.hncvfep3.mayr7.R;

/** The web page screens opened the way the SDK opens them, with the page URL on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * The application's shadow records every activity started from it and serves as the context
     * for LocalBroadcastManager in the fragment tests.
     */
    public static final Application APP = RuntimeEnvironment.getApplication();

    @Before
    public void startSdk() throws Exception {
        SdkStarter.start("10001", "20002");
    }

    public static String url(String path) {
        // Prefixes the path with BackendServer's base URL, so the loaded-URL assertions compare
        // full URLs built the same way.
        return BackendServer.start().baseUrl() + path;
    }

    public static Activity host() {
        // A plain, fully set up Activity passed to the SDK as the context it launches its screen
        // from.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static <T extends Activity> T next(Class<T> type) {
        // Reads the next intent the application recorded as started. If nothing was started the
        // result is null and the following line throws. Building the activity from that intent
        // lets the screen read the extras the SDK put in it.
        Intent intent = shadowOf(APP).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String idleAndLastUrl(ShadowWebView web) {
        // Runs everything queued on the main looper first, so a javascript: URL posted by a bridge
        // has been loaded before it is read back.
        shadowOf(Looper.getMainLooper()).idle();
        return web.getLastLoadedUrl();
    }

    @Test
    public void pageLoadsItsUrlStyledFromConfigWithBridgesLoadingErrorAndClose() {
        String url = url("web/task.html");
        // The page config sets the toolbar title and background color and turns on the back, close
        // and refresh buttons.
        QfqSdkApi.openWebModuleWithType(1, url, "{\"toolbar\":{\"title\":\"任务\",\"toolbarBgColor\":\"#123456\"},"
                + "\"buttonInfo\":{\"hasBack\":true,\"hasClose\":true,\"hasRefresh\":true}}", host());
        QfqWebViewActivity page = next(QfqWebViewActivity.class);
        ShadowWebView web = shadowOf(page.getWebView());
        assertEquals(url, web.getLastLoadedUrl());
        assertEquals("任务", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        // The color string #123456 carries no alpha, so it is parsed as fully opaque, giving
        // 0xff123456.
        assertEquals(0xff123456, ((ColorDrawable) page.findViewById(R.id.toolbar_rl).getBackground()).getColor());
        assertEquals(View.VISIBLE, page.findViewById(R.id.close_iv).getVisibility());
        assertTrue(web.getJavascriptInterface("QFQ") instanceof JsBridge);
        assertTrue(web.getJavascriptInterface("QFQ2019") instanceof Qfq2019JsBridge);

        // The shadow WebView does not really load pages, so the client callbacks are called by
        // hand. Page start shows the animated GIF loader and page finish hides it.
        web.getWebViewClient().onPageStarted(page.getWebView(), url, null);
        ImageView loading = page.findViewById(R.id.loadingIv);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(loading.getDrawable() instanceof GifDrawable);
        web.getWebViewClient().onPageFinished(page.getWebView(), url);
        assertEquals(View.GONE, loading.getVisibility());

        // Error code -2 is WebViewClient.ERROR_HOST_LOOKUP; any received error here brings up the
        // network error view.
        web.getWebViewClient().onReceivedError(page.getWebView(), -2, "net", url);
        assertEquals(View.VISIBLE, page.findViewById(R.id.netErrorView).getVisibility());
        // The error view's reload button and the toolbar's refresh button each reload the WebView
        // once, which gives the count of two.
        page.findViewById(R.id.reloadPageBtn).performClick();
        page.findViewById(R.id.refresh_iv).performClick();
        assertEquals(2, web.getReloadInvocations());
        // A non-web scheme is taken over by the client. With no app to handle it, a toast is
        // posted, and it can be read only after the looper has idled.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.getWebView(), "weixin://dl/business"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("应用未安装", ShadowToast.getTextOfLatestToast());

        ((JsBridge) web.getJavascriptInterface("QFQ")).onQfqReady();
        // After the page reports ready through the QFQ bridge, its onShow() function is called
        // through a javascript: URL.
        assertEquals("javascript:onShow()", idleAndLastUrl(web));
        page.findViewById(R.id.close_iv).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void linksToTheAppsPagesLoadInPlaceOtherSitesLeaveThePageWithTheBridges() {
        QfqSdkApi.openWebModuleWithType(1, url("web/task.html"), "{}", host());
        QfqWebViewActivity page = next(QfqWebViewActivity.class);
        ShadowWebView web = shadowOf(page.getWebView());
        // A link under the BackendServer base URL is consumed by the client and loaded into this
        // same WebView.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.getWebView(), url("web/next.html")));
        assertEquals(url("web/next.html"), web.getLastLoadedUrl());
        // An outside site is also consumed but not loaded here, so the last loaded URL stays the
        // previous page.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.getWebView(), "https://example.com/news"));
        assertEquals(url("web/next.html"), web.getLastLoadedUrl());
    }

    @Test
    public void startHelperGivesTitleAndBackButton() {
        // The builder route gives the toolbar its title without a JSON config, and its back button
        // finishes the screen.
        QfqWebViewActivity.startActivity(host(), new WebPageConfig.Builder().title("帮助").url(url("web/help.html")).build());
        QfqWebViewActivity page = next(QfqWebViewActivity.class);
        assertEquals("帮助", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        page.findViewById(R.id.back_iv).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void penetrableBarInterceptedBackAndPullToRefresh() throws Exception {
        // A penetrable status bar pushes the toolbar below the status bar. hasInterceptBackBtn
        // hands Back to the page, and pullToRefresh enables the SwipeRefreshLayout.
        QfqSdkApi.openWebModuleWithType(1, url("web/list.html"), "{\"statusbar\":{\"penetrable\":true,\"dark\":true},"
                + "\"buttonInfo\":{\"hasInterceptBackBtn\":true,\"pullToRefresh\":true}}", host());
        QfqWebViewActivity page = next(QfqWebViewActivity.class);
        ShadowWebView web = shadowOf(page.getWebView());
        // The toolbar's top margin must equal the status bar height, so its content clears the
        // bar.
        assertEquals(QfqSdkApi.getStatusHeight(page),
                ((FrameLayout.LayoutParams) page.findViewById(R.id.toolbar_rl).getLayoutParams()).topMargin);

        // With interception on, Back is consumed and turned into a javascript:onBack() call; other
        // keys fall through and return false.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("javascript:onBack()", web.getLastLoadedUrl());
        assertFalse(page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        SwipeRefreshLayout swipe = page.getSwipeRefreshLayout();
        assertTrue(swipe.isEnabled());
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // field, so a pull can be simulated without touch events. This depends on that field name
        // in the library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A pull first asks the page through QFQ.pullToRefreshWeb(). The page answering
        // pullToRefreshNative(false) makes the native side reload instead, counted once after
        // idling.
        assertEquals("javascript:QFQ.pullToRefreshWeb()", web.getLastLoadedUrl());
        JsBridge qfq = (JsBridge) web.getJavascriptInterface("QFQ");
        qfq.pullToRefreshNative(false);
        idleAndLastUrl(web);
        assertEquals(1, web.getReloadInvocations());
        swipe.setRefreshing(true);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread bridgeThread = new Thread(qfq::stopPullToRefresh); // the web view calls its bridges on a thread of its own
        // Any exception on that thread, for example from touching views off the main thread, is
        // captured and asserted absent. Refreshing stops only after the main looper idles, so
        // stopPullToRefresh must hand its work to that looper.
        bridgeThread.setUncaughtExceptionHandler((thread, e) -> failure.set(e));
        bridgeThread.start();
        bridgeThread.join();
        assertNull(failure.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void x5PageLoadsUrlAndExposesBridges() {
        String url = url("web/x5.html");
        QfqSdkApi.openWebModuleWithType(0, url, "{\"toolbar\":{\"title\":\"X5\"}}", host());
        WebViewActivity page = next(WebViewActivity.class);
        mfh6 x5 = (mfh6) page.getWebView();
        // The mfh6 wraps an android.webkit.WebView here, so the same shadow checks apply to this
        // screen.
        ShadowWebView web = shadowOf((android.webkit.WebView) x5.getView());
        assertEquals(url, web.getLastLoadedUrl());
        assertEquals("X5", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        assertTrue(web.getJavascriptInterface("QFQ") instanceof JsBridge);
        web.getWebViewClient().onPageStarted((android.webkit.WebView) x5.getView(), url, null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.loadingIv).getVisibility());
        // Signing a JSON string through the QFQ2019 bridge must return a value.
        assertNotNull(((Qfq2019JsBridge) web.getJavascriptInterface("QFQ2019")).sign("{\"a\":1}"));
        web.getWebViewClient().shouldOverrideUrlLoading((android.webkit.WebView) x5.getView(), "https://example.com/news");
        // The outside link is not loaded, so the last URL is still the page's own.
        assertEquals(url, web.getLastLoadedUrl());
        ((Qfq2019JsBridge) web.getJavascriptInterface("QFQ2019")).exit();
        // exit() on the QFQ2019 bridge finishes the host activity.
        assertTrue(page.isFinishing());
    }

    static QfqWebViewFragment fragment(Bundle args) {
        QfqWebViewFragment fragment = new QfqWebViewFragment();
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, so its view and web view exist when the helper
        // returns.
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void fragmentHearsBroadcastsOnlyWhileItsViewLives() {
        Bundle args = new Bundle();
        // The fragment takes its page URL from this argument key.
        args.putString("ext_webView_from_url", url("web/tab.html"));
        QfqWebViewFragment tab = fragment(args);
        ShadowWebView web = shadowOf((android.webkit.WebView) tab.getWebView().getView());
        // Broadcasts with this action are passed to the page as a call of the named callback with
        // the state as a quoted string.
        Intent download = new Intent("qufenqian.sdk.ad:action_download_broad_cast").putExtra("callback", "onDownload");
        LocalBroadcastManager.getInstance(APP).sendBroadcast(download.putExtra("state", "start"));
        assertEquals("javascript:onDownload(\"start\")", idleAndLastUrl(web));
        // Once the fragment is removed, the same broadcast must no longer reach the page, so the
        // receiver goes away with the fragment's view.
        tab.getParentFragmentManager().beginTransaction().remove(tab).commitNow();
        LocalBroadcastManager.getInstance(APP).sendBroadcast(download.putExtra("state", "done"));
        assertNotEquals("javascript:onDownload(\"done\")", idleAndLastUrl(web));
    }

    @Test
    public void fragmentLoadsItsPageAfterLoginThenDefaultsToTheLastPage() throws Exception {
        Field users = QfqSdk.class.getDeclaredField("userManager");
        users.setAccessible(true);
        // Clearing QfqSdk's static userManager leaves no logged-in user, so the fragment must log
        // in before it loads anything.
        users.set(null, null);
        String url = url("web/tab.html");
        Bundle args = new Bundle();
        args.putString("ext_webView_from_url", url);
        args.putString("ext_webView_pageconfig", "{\"buttonInfo\":{\"hasRefresh\":true,\"pullToRefresh\":true}}");
        QfqWebViewFragment tab = fragment(args);
        ShadowWebView web = shadowOf((android.webkit.WebView) tab.getWebView().getView());
        // Nothing is loaded at first. The wait ends only when login has finished and the URL has
        // loaded, after which a user exists.
        assertNull(web.getLastLoadedUrl());
        vip.qqf.system.MainLooperIdler.idleUntil(() -> url.equals(web.getLastLoadedUrl()));
        assertNotNull(QfqSdk.getUserManager().getUser());
        // The page config shows the refresh button and enables pull to refresh.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.refresh_iv).getVisibility());
        assertTrue(tab.getSwipeRefreshLayout().isEnabled());
        ((JsBridge) web.getJavascriptInterface("QFQ")).pullToRefreshNative(false);
        idleAndLastUrl(web);
        assertEquals(1, web.getReloadInvocations());

        // A second fragment with no arguments falls back to the last URL, which is kept in default
        // MMKV under FROM_URL.
        QfqWebViewFragment again = fragment(new Bundle());
        assertEquals(url, shadowOf((android.webkit.WebView) again.getWebView().getView()).getLastLoadedUrl());
        assertEquals(url, MMKV.defaultMMKV().decodeString("FROM_URL"));
        // Reloading with no page data shows the data-lost toast instead of loading.
        again.reloadPage(url, null);
        assertEquals("数据已丢失，无法重新加载", ShadowToast.getTextOfLatestToast());
    }
}
