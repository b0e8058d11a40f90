/*
 * Shows a web page in a custom WebView with two JavaScript bridges, styles its toolbar and status
 * bar from a JSON page config, and pushes events back into the page by loading "javascript:" URLs.
 * startActivity puts the config JSON and URL into the intent. onCreate reads them back (from saved
 * state if present), picks a layout, binds the views and WebView clients, applies the config,
 * registers local broadcast receivers and message listeners keyed by the URL's MD5, and only then
 * loads the URL. Afterwards the page drives the activity through the bridge interfaces, which can
 * change the config, open file choosers, run app-running checks or show video dialogs. Teardown
 * goes through finishAction and onDestroy, and hasFinished makes the listeners be removed on only
 * one of the two paths.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqSdkApi;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bibknkd6.Qfq2019JsBridge;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bibknkd6.JsBridge;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.WebPageConfig;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.WebPageUiConfig;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.VideoDialogModel;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.SubtitledVideoDialogModel;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.AppRunningCheckInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.MainThreadHandler;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.VideoAdJsNotifier;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.NotifyMessageCenter;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.AppRunningChecker;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkStringUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkCommonUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.Md5Util;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkToast;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.cwssl8.WebViewModule;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.cwssl8.BaseWebActivity;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.isy3.cncdanva7;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.isy3.peacvhv2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9.AppRunningCheckHost;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5.xjhjhn1;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.vsdvqr4.orhj0.WebPageReceivers;
import syvozo.hncvfep3.mayr7.R;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

public class QfqWebViewActivity extends BaseWebActivity implements  WebViewModule, AppRunningCheckHost, SystemWebViewPage {
    /**
     * Always this activity once onCreate has run; used by the load-error handler and when loading
     * the refresh animation.
     */
    private Context context;

    /**
     * Runs the delayed tasks: hiding the loading GIF after 5 seconds and showing a video ad after
     * a dialog's delay.
     */
    private MainThreadHandler handler;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView backIv, closeIv, refreshIv, loadingIv;
    /**
     * Parsed UI config. It stays null when no config JSON was passed, and then the back key and
     * back button skip their custom handling.
     */
    private WebPageUiConfig model;
    private TextView titleTv;

    private GifDrawable animationDrawable;

    /**
     * Custom WebView subclass. This class uses its errorView, setSwipeRefreshLayout and
     * handleWebViewLoadError members beyond the normal WebView API.
     */
    private xjhjhn1 webView;
    /**
     * Pending callback for the single-Uri legacy file chooser; cleared once it has been answered
     * in onActivityResult.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback for the array-based chooser from onShowFileChooser; cleared in
     * onActivityResultAboveL after it is answered.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code for the chooser started by openImageChooserActivity; onActivityResult uses it
     * to tell chooser results from the app-running check, which uses code 17.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    private WebPageReceivers.DownloadReceiver downloadReceiver;
    private WebPageReceivers.WxShareResultReceiver wxShareResultReceiver;
    private WebPageReceivers.WallpaperReceiver wallpaperReceiver;

    private RelativeLayout toolbarRl;


    private Qfq2019JsBridge qfq2019Bridge;
    private JsBridge jsBridge;

    /**
     * MD5 of fromUrl, so every page opened with the same URL gets the same listener keys in
     * NotifyMessageCenter.
     */
    private String mNotificationName;
    /**
     * Last info given to checkIsAppRunning, kept so the check can run again when request code 17
     * returns.
     */
    private AppRunningCheckInfo runningInfo;

    private String fromUrl;
    /**
     * Last Referer header seen by shouldInterceptRequest; it is sent again when an in-app link is
     * loaded.
     */
    private String referer;

    /**
     * Set the first time onQfqReady is called; until then onResume does not call the page's
     * onShow.
     */
    private boolean pageReady = false;
    /**
     * Set by finishAction, so onDestroy knows the listeners have already been removed.
     */
    private boolean hasFinished = false;

    public WebView getWebView() {
        return this.webView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * Exposes the bridges to page scripts as the globals QFQ and QFQ2019. It needs webView bound
     * and both bridges created, which is why it runs at the end of initLayout.
     */
    protected void initJsEvent() {
        webView.addJavascriptInterface(jsBridge, "QFQ");
        webView.addJavascriptInterface(qfq2019Bridge, "QFQ2019");
    }

    /**
     * Opens the page with a fixed style: portrait, back button only, no refresh or close,
     * toolbarStatus 1 and a red status bar. Only the caller's title and URL are kept, and an empty
     * title becomes "". The URL is also passed as its own extra, which onCreate checks before
     * doing anything else.
     */
    public static void startActivity(Activity activity, WebPageConfig config) {
        Intent intent = new Intent();
        WebPageConfig.Builder modelBuilder = new WebPageConfig.Builder()
                .title(SdkStringUtil.isStringEmpty(config.getTitle()) ? "" : config.getTitle())
                .url(config.getUrl())
                .orientation(Configuration.ORIENTATION_PORTRAIT)
                .hasRefresh(false)
                .hasBack(true)
                .hasClose(false)
                .toolbarStatus(1)
                .statusBarColor("#ee4235");

        intent.putExtra("ext_webView_pageconfig", WebPageUiConfig.toJson(modelBuilder.build()));
        intent.putExtra("ext_webView_from_url", config.getUrl());
        intent.setClass(activity,QfqWebViewActivity.class);
        activity.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        qfq2019Bridge = new Qfq2019JsBridge(this);
        jsBridge = new JsBridge(this);
        handler = new MainThreadHandler();
        //获取传入参数、请求地址
        initModel(savedInstanceState);

        // With no URL the activity closes before any layout is set, so webView and the receivers
        // stay null, and onResume and onDestroy check for that.
        if (SdkCommonUtil.isEmptyString(fromUrl)) {
            finish();
            return;
        }
        initEnterAnim();

        // The content view must be set before initLayout looks up its views, and the layout chosen
        // depends on the model parsed just above.
        initContentView();

        initLayout();

        // Runs after initLayout because it writes to the toolbar, title and button views.
        updatePageState(model);

        // When restored from saved state without an SDK token, the activity closes after its views
        // are built but before receivers and listeners are registered.
        if (savedInstanceState != null) {
            if (SdkCore.getInstance().getToken() == null) {
                finish();
                return;
            }
        }

        initReceiver();

        registerMessageListener();

        // Comes last so the clients, bridges, receivers and listeners are all in place before the
        // first request.
        loadUrl();
    }

    private void initContentView() {
        // A config with a toolbar section uses the second layout; a missing config or toolbar uses
        // the default one.
        if (model != null && model.getToolbar() != null) {//自定义toolbar
            setContentView(R.layout.qfq_activity_broswer2);
        } else{
            setContentView(R.layout.qfq_activity_broswer);
        }
    }

    private void loadUrl() {
        webView.loadUrl(fromUrl);
    }

    /**
     * 设置推送消息监听
     */
    private void registerMessageListener() {
         //如果网址为空，则不需要设置下面的监听
        if(SdkCommonUtil.isEmptyString(fromUrl)) {
            return;
        }
        // The same hash is the base of the background-event key and of the key removeListener uses
        // to send its finish message.
        mNotificationName = Md5Util.md5(fromUrl);
        //接收对话框按钮消息并转给js
        NotifyMessageCenter.getInstance().addListener(mNotificationName, new NotifyMessageCenter.QfqNotifyMessageListener(){
            @Override
            public void receiveMessage(String message) {
                // Forwards a dialog button message to the page; the message and the page URL are
                // placed inside single-quoted JavaScript string arguments.
                webView.loadUrl("javascript:QFQ.onDialogButtonClick('"+message+"','"+fromUrl+"')");
            }
        });
        //进入后台时通知页面
        NotifyMessageCenter.getInstance().addListener("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName, new NotifyMessageCenter.QfqNotifyMessageListener(){
            @Override
            public void receiveMessage(String message) {
                webView.loadUrl("javascript:QFQ2019.onQFQInBackground()");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(webView != null) {
            webView.onResume();
            // The page's onShow is called on resume only after the page has reported ready; the
            // first call comes from onQfqReady instead.
            if(pageReady) {
                webView.loadUrl("javascript:onShow()");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key handling only applies when the config has button info. Otherwise the default
        // handling runs, which leads to onBackPressed and finishAction.
        if(model != null && model.getButtonInfo() != null) {
            // The intercept flag is checked before the page history, so an intercepting page gets
            // onBack even when it could go back. The toolbar back button checks history first.
            if (keyCode == KeyEvent.KEYCODE_BACK && model.getButtonInfo().isHasInterceptBackBtn()) {
                //拦截返回按钮
                webView.loadUrl("javascript:onBack()");
                return true;
            } else {
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finishAction();
                    initExitAnim();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //进入动画
    private void initEnterAnim() {
        // Enter transition: the page slides in from the right while the previous screen fades out.
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }

    //获取传入的参数
    private void initModel(Bundle savedInstanceState) {
        // Saved state is read first and the intent only when there is none; both use the same two
        // keys. An empty config leaves model null.
        String configJson = null;
        if(savedInstanceState != null) {
            configJson  = savedInstanceState.getString("ext_webView_pageconfig");
            fromUrl = savedInstanceState.getString("ext_webView_from_url");
        } else{
            configJson = getIntent().getStringExtra("ext_webView_pageconfig");
            fromUrl = getIntent().getStringExtra("ext_webView_from_url");
        }
        if(!SdkCommonUtil.isEmptyString(configJson)) {
            model = new Gson().fromJson(configJson, WebPageUiConfig.class);
        }
    }

    /**
     * 更新当前页面状态
     */
    public void updatePageState(WebPageUiConfig model) {
        if(model == null) {
            return;
        }
        try {
            if (model != null && model.getToolbar() != null) {
                // An empty toolbar color falls back to the SDK background resource here and to the
                // default status bar color "#ee4235" below.
                if (SdkCommonUtil.isEmptyString(model.getToolbar().getToolbarBgColor())) {
                    toolbarRl.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                } else {
                    toolbarRl.setBackgroundColor(Color.parseColor(model.getToolbar().getToolbarBgColor()));
                }
                if (!SdkCommonUtil.isEmptyString(model.getToolbar().getTitle())) {
                    titleTv.setText(model.getToolbar().getTitle());
                    titleTv.setVisibility(View.VISIBLE);
                } else {
                    titleTv.setVisibility(View.GONE);
                }
                //状态栏颜色跟随toolbar背景色，为空则用默认色
                if (SdkCommonUtil.isEmptyString(model.getToolbar().getToolbarBgColor())) {
                    SdkCommonUtil.updateStatusBarState(this, false, "#ee4235", false);
                } else {
                    SdkCommonUtil.updateStatusBarState(this, false, model.getToolbar().getToolbarBgColor(), false);
                }
                // INVISIBLE keeps each button's space in the layout, unlike the GONE used in the
                // other branch.
                if (model.getButtonInfo() != null) {
                    if (model.getButtonInfo().isHasBack()) {
                        backIv.setVisibility(View.VISIBLE);
                    } else {
                        backIv.setVisibility(View.INVISIBLE);
                    }
                    if (model.getButtonInfo().isHasClose()) {
                        closeIv.setVisibility(View.VISIBLE);
                    } else {
                        closeIv.setVisibility(View.INVISIBLE);
                    }
                    if (model.getButtonInfo().isHasRefresh()) {
                        refreshIv.setVisibility(View.VISIBLE);
                    } else {
                        refreshIv.setVisibility(View.INVISIBLE);
                    }
                    if (swipeRefreshLayout != null) {
                        // With a custom toolbar, pull-to-refresh is always turned off, whatever
                        // the button info says.
                        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                    }
                }
            } else {//没有自定义toolbar，根据statusbar靠状态栏背景色，来调整状态栏的背景色
                if (model.getStatusbar() != null) {
                    // Transparent status bar: the toolbar is pushed down by the notch height on
                    // notched devices and by the status bar height otherwise. The cast requires
                    // toolbarRl to sit in a FrameLayout.
                    if (model.getStatusbar().isPenetrable()) {//透明色，如果是透明色，则根据其它值来设置状态栏的透明度
                        SdkCommonUtil.updateStatusBarState(this, true, null, model.getStatusbar().isDark());
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
                        int margin = 0;
                        if (QfqSdkApi.isNotch(this)) {
                            margin = QfqSdkApi.getNotchHeight(this);
                        } else {
                            margin = QfqSdkApi.getStatusHeight(this);
                        }
                        params.topMargin = margin;
                        toolbarRl.setLayoutParams(params);
                    } else {
                        // The status bar color is applied only when it is non-empty. The top
                        // margin is set back to 0 so that the offset from an earlier transparent
                        // config is undone when the page sends a new config.
                        if (!SdkCommonUtil.isEmptyString(model.getStatusbar().getStatusbarColor())) {
                            SdkCommonUtil.updateStatusBarState(this, false, model.getStatusbar().getStatusbarColor(), false);

                        }
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
                        params.topMargin = 0;
                        toolbarRl.setLayoutParams(params);
                    }
                }
                if (model.getButtonInfo() != null) {
                    if (model.getButtonInfo().isHasBack()) {
                        backIv.setVisibility(View.VISIBLE);
                    } else {
                        backIv.setVisibility(View.GONE);
                    }
                    if (model.getButtonInfo().isHasClose()) {
                        closeIv.setVisibility(View.VISIBLE);
                    } else {
                        closeIv.setVisibility(View.GONE);
                    }
                    if (model.getButtonInfo().isHasRefresh()) {
                        refreshIv.setVisibility(View.VISIBLE);
                    } else {
                        refreshIv.setVisibility(View.GONE);
                    }

                    if (swipeRefreshLayout != null) {
                        // Pulling down calls the page's QFQ.pullToRefreshWeb. The spinner is
                        // cleared in onPageFinished.
                        if (model.getButtonInfo().hasPullToRefresh()) {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, true);
                            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                @Override
                                public void onRefresh() {
                                    webView.loadUrl("javascript:QFQ.pullToRefreshWeb()");
                                }
                            });
                        } else {
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                        }
                    }

                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the views, wires the buttons, installs the WebViewClient and WebChromeClient, and
     * registers the bridges. Pull-to-refresh starts off until updatePageState turns it on.
     */
    private void initLayout() {
        toolbarRl = findViewById(R.id.toolbar_rl);
        webView = findViewById(R.id.tbsWebview);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);

        backIv = findViewById(R.id.back_iv);
        closeIv = findViewById(R.id.close_iv);
        titleTv = findViewById(R.id.title_tv);
        refreshIv = findViewById(R.id.refresh_iv);
        loadingIv = findViewById(R.id.loadingIv);
        // The error view comes from this layout. onPageStarted hides it, and the reload button
        // inside it reloads the page.
        webView.errorView = findViewById(R.id.netErrorView);

        backIv.setOnClickListener(backBtnAction());
        closeIv.setOnClickListener(closeBtnAction());
        refreshIv.setOnClickListener(rightBtnAction());
        webView.errorView.reloadPageBtn.setOnClickListener(netErrorReloadAction());

        webView.setWebViewClient(new WebViewClient() {

            // load webview with target url
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //本应用的网页在当前页面加载，其它网页不进带js桥的页面，交给外部打开
                if ((url.startsWith("http") || url.startsWith("https")) && Qfq2019JsBridge.isAppPage(url)) {
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(referer)) {
                        // The referer is added only when one has been seen; otherwise the URL
                        // loads with an empty header map.
                        extraHeaders.put("referer", referer);
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url, extraHeaders);
                    }
                    return true; // specify to load url
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    ComponentName componentName = intent.resolveActivity(getPackageManager());
                    // When nothing can handle the URL, a toast is shown and no activity is
                    // started.
                    if (componentName == null) {
                        //没有安装应用的情况下
                        SdkToast.show(QfqWebViewActivity.this, "应用未安装");
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                    return true;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Map<String, String> requestHeaders = request.getRequestHeaders();
                // The key is matched exactly as "Referer". This callback runs on a WebView worker
                // thread rather than the UI thread and stores the value read by
                // shouldOverrideUrlLoading.
                if (requestHeaders.containsKey("Referer")) {
                    referer = requestHeaders.get("Referer");
                }
                return super.shouldInterceptRequest(webView, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // hide loading image
                setLoadingDisplay(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Gives the bridge the URL of the page now loading.
                qfq2019Bridge.pageUrl = url;
                // show loadingIv image
                setLoadingDisplay(View.VISIBLE);
                // The error view is hidden at each new load, so a retry that succeeds no longer
                // shows it.
                webView.errorView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Both error overloads pass the error code and failing URL to the WebView's own
                // error handler: this one for newer WebViews, the one below for older ones.
                webView.handleWebViewLoadError(context, error.getErrorCode(), request.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                webView.handleWebViewLoadError(context, errorCode, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load instead of continuing.
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // The openFileChooser overloads are not overrides; older WebViews call them by name.
            // All three store the single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true means this activity takes on answering filePathCallback, which
                // onActivityResultAboveL does.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });
        initJsEvent();
    }


    /**
     * Three local receivers share one WebPageReceivers built on webView and the 2019 bridge, so
     * this must run after initLayout. Each one is unregistered in onDestroy.
     */
    private void initReceiver() {
        WebPageReceivers qfqReceiver = new WebPageReceivers(webView, qfq2019Bridge);
        downloadReceiver = qfqReceiver.new DownloadReceiver();
        IntentFilter downloadFilter = new IntentFilter();
        downloadFilter.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, downloadFilter);
        wxShareResultReceiver = qfqReceiver.new WxShareResultReceiver();
        IntentFilter wxShareFilter = new IntentFilter();
        wxShareFilter.addAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareResultReceiver, wxShareFilter);
        wallpaperReceiver = qfqReceiver.new WallpaperReceiver();
        IntentFilter wallpaperFilter = new IntentFilter();
        wallpaperFilter.addAction("WALLPAPER_OPEN_SUCCESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(wallpaperReceiver, wallpaperFilter);
    }

    private View.OnClickListener backBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when there is no config. Otherwise page history is tried first,
                // then the intercept flag, and only then does the page close.
                if (model != null) {
                    if(model.getButtonInfo() != null) {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            if (model.getButtonInfo().isHasInterceptBackBtn()) {
                                webView.loadUrl("javascript:onBack()");
                            } else {
                                finishAction();
                                initExitAnim();
                            }
                        }
                    } else {
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            finishAction();
                            initExitAnim();
                        }
                    }
                }
            }
        };
    }

    private View.OnClickListener closeBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAction();
                initExitAnim();
            }
        };
    }

    private View.OnClickListener rightBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spins the refresh button once while the page reloads.
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate); //加载动画
                view.startAnimation(animation); //将动画效果设置到按钮上
                webView.reload();
            }
        };
    }

    private View.OnClickListener netErrorReloadAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.reload();
            }
        };
    }

    private void openImageChooserActivity() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any MIME type is allowed despite the chooser title; the picked file comes back in
        // onActivityResult.
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Showing starts the GIF, which is created once and reused, and schedules an automatic hide
     * 5000 ms later. Each show schedules its own hide. If the page finishes sooner, the later hide
     * just stops the GIF again.
     */
    private void setLoadingDisplay(int visibility) {
        try {
            loadingIv.setVisibility(visibility);
            if (loadingIv.getVisibility() == View.VISIBLE) {
                if(animationDrawable == null) {
                    animationDrawable = new GifDrawable(getResources(), R.drawable.qfq_loading);
                }
                loadingIv.setImageDrawable(animationDrawable);
                animationDrawable.start();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingDisplay(View.GONE);
                            }
                        });
                    }
                }, 5000);
            } else {
                animationDrawable.stop();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    //处理文件选择结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Two request codes are handled: FILE_CHOOSER_RESULT_CODE answers a pending upload
        // callback, and 17 repeats the app-running check with the saved runningInfo.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE){
            if(uploadMessage == null && uploadMessageAboveL == null) {
                return;
            }

            Uri result = null;
            try{
                // A cancelled or failed pick gives null, so the pending callback is still answered
                // and the page's chooser is released.
                if (resultCode != RESULT_OK) {
                    //webview 取消事件 需要置空
                    result = null;
                } else {
                    result = intent == null ? null : intent.getData();
                }
            } catch(Exception e) {
                result = null;
            }
            // The array callback takes priority; the result computed above is used only for the
            // single-Uri callback.
            if(uploadMessageAboveL != null){
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if(uploadMessage != null){
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if(requestCode == 17) {
            checkIsAppRunning(runningInfo);
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null){
            return;
        }

        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // Null on cancel or without data. The callback is cleared afterwards so a later result
        // cannot answer it twice.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }


    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent, its JavaScript is turned off and it is cleared
        // before destroy. webView is null when onCreate stopped before initLayout.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        // Each receiver is null when onCreate returned before initReceiver, for example on a
        // restore without a token.
        if(downloadReceiver != null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        if(wxShareResultReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxShareResultReceiver);
        }
        if(wallpaperReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wallpaperReceiver);
        }
        // finishAction has already removed the listeners when it set hasFinished, so they are
        // removed here only when the activity ends another way.
        if(!hasFinished){
            removeListener();
        }
        super.onDestroy();
    }

    private void removeListener() {
        // Sends the finish message for this page's key first; the two listeners are removed only
        // when both the hash and the URL are set.
        NotifyMessageCenter.getInstance().delayedSendMessage("notification_popwindow_finish" + mNotificationName, null);
        if (mNotificationName != null && !SdkCommonUtil.isEmptyString(fromUrl)){
            NotifyMessageCenter.getInstance().removeListener(mNotificationName);
            NotifyMessageCenter.getInstance().removeListener("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName);
        }
    }

    /**
     * Keeps the info so that a result with request code 17 can run the same check again. This
     * activity is passed as the check's host.
     */
    public void checkIsAppRunning(AppRunningCheckInfo info){
        this.runningInfo = info;
        AppRunningChecker.checkIsAppRunning(info, this);
    }

    @Override
    public void callbackAction(String callbackName, int type) {
        // The type is passed as a quoted string, so callbackName "cb" with type 2 gives
        // "javascript:cb('2')". The call is posted to the UI thread because it can be made from a
        // bridge thread.
        String callback = "javascript:" + callbackName + "('"+ type +"')";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(callback);
            }
        });
    }

    @Override
    public void updatePageState(String configJson) {
        if(SdkCommonUtil.isEmptyString(configJson)){
            return;
        }
        model = new Gson().fromJson(configJson, WebPageUiConfig.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updatePageState(model);
            }
        });

    }

    @Override
    public void pullVideoWithDialog(int pullType, String pullValue) {
        if (pullType == 1) {
            if (!SdkCommonUtil.isEmptyString(pullValue)) {
                try {
                    JSONObject valueJson = new JSONObject(pullValue);
                    VideoDialogModel model = new VideoDialogModel();
                    model.jsonToObject(valueJson);
                    if (!SdkCommonUtil.isEmptyString(pullValue)){
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_model", model);
                        intent.setClass(this, cncdanva7.class);
                        startActivity(intent);
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jsBridge.showVideoAdWithType(model.adConfig.adType, model.adConfig.adCode, null);
                        }
                    }, model.adConfig.time * 1000);

                } catch (Exception e) {

                }
            }
        } else if (pullType == 2) {
            if (!SdkCommonUtil.isEmptyString(pullValue)) {
                try {
                    JSONObject valueJson = new JSONObject(pullValue);
                    SubtitledVideoDialogModel model = new SubtitledVideoDialogModel();
                    model.jsonToObject(valueJson);
                    if (!SdkCommonUtil.isEmptyString(pullValue)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_2_model", model);
                        intent.setClass(this, peacvhv2.class);
                        startActivity(intent);
                    }

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jsBridge.showVideoAdWithType(model.adConfig.adType, model.adConfig.adCode, null);
                        }
                    }, model.adConfig.time * 1000);
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void onQfqReady() {
        if(!pageReady) {
            pageReady = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:onShow()");
                }
            });
        }
    }

    @Override
    public void rewardVideoCloseCallback() {
        // The three video-ad callbacks below pass their event, with its JSON where there is one,
        // to VideoAdJsNotifier with this WebView.
        VideoAdJsNotifier.rewardVideoCloseCallback(this.webView);
    }

    @Override
    public void onVideoAdClose(String json) {
        VideoAdJsNotifier.onVideoAdClose(this.webView, json);
    }

    @Override
    public void onVideoAdError() {
        VideoAdJsNotifier.onVideoAdError(this.webView);
    }

    /**
     * The guard turns off JavaScript and removes the listeners only once, even when called more
     * than once; finish is called every time.
     */
    private void finishAction() {
        if(!hasFinished) {
            hasFinished = true;
            webView.getSettings().setJavaScriptEnabled(false);
            removeListener();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        finishAction();
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    /**
     * Both host interfaces get this activity back.
     */
    @Override
    public Activity getWebViewModuleActivity() {
        return this;
    }

    @Override
    public Fragment getCurrentFragment() {
        // The page lives directly in this activity, so there is no fragment to return.
        return null;
    }
}
