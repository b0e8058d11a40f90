/*
 * Shows one web page from a URL passed at launch, with the toolbar and status bar styled from a
 * JSON page config, and lets the page call native code through two JavaScript bridges. onCreate
 * reads the config and URL (from the saved bundle on recreation, otherwise from the intent),
 * inflates a layout, binds the views and web view clients, registers local broadcast receivers and
 * notification listeners keyed by an MD5 of the URL, and only then loads the page. Native results
 * reach the page by loading javascript: URLs into the web view. The hasFinished flag, shared by
 * finishAction and onDestroy, keeps listener cleanup to one run, and the file chooser callbacks
 * wait in fields between the chooser launch and onActivityResult.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5.mfh6;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.vsdvqr4.orhj0.WebPageReceivers;
import syvozo.hncvfep3.mayr7.R;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Serves as the WebViewModule that the bridges call back into and as the AppRunningCheckHost
 * passed to AppRunningChecker, so many of its public methods run on the bridges' request rather
 * than from the activity lifecycle.
 */
public class WebViewActivity extends BaseWebActivity implements WebViewModule, AppRunningCheckHost {

    private TextView titleTv;
    /**
     * updatePageState sets these buttons' visibility from the config's button info; the click
     * listeners are attached once in initLayout.
     */
    private ImageView backIv, closeIv, refreshIv;
    private RelativeLayout toolbarRl;
    /**
     * 页面设置
     **/
    private WebPageUiConfig model;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * onActivityResult uses this code to tell image chooser results apart from request code 17,
     * which repeats the app-running check.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * Filled by the three openFileChooser overloads and given a single Uri; onActivityResult
     * delivers it and then clears it.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Filled by onShowFileChooser and given a Uri array; onActivityResultAboveL delivers it and
     * then clears it, and onActivityResult serves it ahead of uploadMessage.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;


    /**
     * Set once by onQfqReady; before that, onResume does not send onShow to the page.
     */
    private boolean pageReady = false;
    /**
     * Set by the first finishAction; it stops onDestroy from running removeListener a second time.
     */
    private boolean hasFinished = false;

    private Context context;
    /**
     * Kept so that a result for request code 17 can repeat the check with the same info.
     */
    private AppRunningCheckInfo runningInfo;

    /**
     * Page to load; if it is empty, onCreate finishes before any view exists, and it also feeds
     * the MD5 notification key.
     */
    private String fromUrl;
    private ImageView loadingIv;
    /**
     * Created the first time the loading indicator is shown and reused for each later show.
     */
    private GifDrawable animationDrawable;
    private Qfq2019JsBridge qfq2019Bridge;
    private JsBridge jsBridge;
    private MainThreadHandler handler;
    /**
     * Kept so onDestroy can unregister them; they stay null when onCreate returns before
     * initReceiver.
     */
    private WebPageReceivers.DownloadReceiver downloadReceiver;
    private WebPageReceivers.WxShareResultReceiver wxShareResultReceiver;
    private WebPageReceivers.WallpaperReceiver wallpaperReceiver;


    /**
     * The mfh6 view found in initLayout; it supplies errorView, setSwipeRefreshLayout and
     * handleWebViewLoadError, and getWebView returns it as a WebView.
     */
    private mfh6 webView;
    /**
     * Holds the Referer header of the latest intercepted request that carried one;
     * shouldOverrideUrlLoading sends it when it loads an app page.
     */
    private String referer;

    /**
     * Returns the same view as the webView field; callbackAction goes through this getter.
     */
    public WebView getWebView() {
        return webView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * MD5 of fromUrl, used as the key for the notification listeners; it stays null until
     * registerMessageListener runs.
     */
    private String mNotificationName;

    /**
     * 与js交互
     **/
    protected void initJsEvent() {
        // Exposes the bridges to page scripts as QFQ and QFQ2019; initLayout calls this before
        // loadUrl, so both names are registered before the first page loads.
        webView.addJavascriptInterface(jsBridge, "QFQ");
        webView.addJavascriptInterface(qfq2019Bridge, "QFQ2019");
    }


    /**
     * Builds a new page config in which only the title and URL come from the caller; everything
     * else is fixed. For example, a config with a null title and URL U gives title "", portrait
     * orientation, back shown, close and refresh hidden, toolbar status 1 and status bar colour
     * "#ee4235", and U is also passed as the start URL.
     */
    public static void startActivity(Activity activity, WebPageConfig webViewConfig) {
        Intent intent = new Intent();
        WebPageConfig.Builder builder = new WebPageConfig.Builder();
        WebPageConfig.Builder build = builder.title(SdkStringUtil.isStringEmpty(webViewConfig.getTitle()) ? "" : webViewConfig
                .getTitle()).url(webViewConfig.getUrl()).orientation(Configuration.ORIENTATION_PORTRAIT).hasRefresh(
                false).hasBack(true).hasClose(false).toolbarStatus(1);
        build.statusBarColor("#ee4235");
        // Stored as JSON under the same key that initModel reads and parses back with Gson into a
        // WebPageUiConfig.
        intent.putExtra("ext_webView_pageconfig", WebPageUiConfig.toJson(builder.build()));
        intent.putExtra("ext_webView_from_url", webViewConfig.getUrl());
        intent.setClass(activity, WebViewActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        qfq2019Bridge = new Qfq2019JsBridge(this);
        jsBridge = new JsBridge(this);
        handler = new MainThreadHandler();
        initModel(savedInstanceState);
        // With no URL the activity ends before inflating, so onDestroy finds webView and all
        // receivers null and skips their teardown.
        if (SdkCommonUtil.isEmptyString(fromUrl)) {
            finish();
            return;
        }
        initEnterAnim();
        initContentView();
        initLayout();
        updatePageState(model);

        // On recreation without an SDK token the activity ends after inflating but before
        // receivers, listeners and loading, so onDestroy only has to tear down the web view.
        if (savedInstanceState != null && SdkCore.getInstance().getToken() == null) {
            finish();
            return;
        }
        initReceiver();
        registerMessageListener();
        loadUrl();
    }

    /**
     * The layout depends only on whether the config has a toolbar section; a missing config picks
     * the layout without a toolbar section.
     */
    private void initContentView() {
        if (model != null && model.getToolbar() != null) {
            setContentView(R.layout.qfq_activity_broswer2_x5);
        } else {
            setContentView(R.layout.qfq_activity_broswer_x5);
        }
    }


    private void loadUrl() {
        webView.loadUrl(fromUrl);
    }

    /**
     * Registers two listeners under keys made from the URL's MD5: the plain key forwards dialog
     * button messages, and the prefixed key tells the page that it has gone to the background.
     */
    private void registerMessageListener() {
        if (!SdkCommonUtil.isEmptyString(fromUrl)) {
            mNotificationName = Md5Util.md5(fromUrl);
            NotifyMessageCenter.getInstance()
                    .addListener(mNotificationName, new NotifyMessageCenter.QfqNotifyMessageListener() {
                        @Override
                        public void receiveMessage(String message) {
                            // Puts the message and fromUrl between single quotes in a script call;
                            // for example, message "ok" and URL U load
                            // javascript:QFQ.onDialogButtonClick('ok','U').
                            webView.loadUrl(
                                    "javascript:QFQ.onDialogButtonClick('" + message + "','" + fromUrl + "')");
                        }
                    });
            NotifyMessageCenter.getInstance()
                    .addListener("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName,
                            new NotifyMessageCenter.QfqNotifyMessageListener() {
                                @Override
                                public void receiveMessage(String message) {
                                    webView.loadUrl("javascript:QFQ2019.onQFQInBackground()");
                                }
                            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            if (pageReady) {
                webView.loadUrl("javascript:onShow()");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (model == null || model.getButtonInfo() == null) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && model.getButtonInfo().isHasInterceptBackBtn()) {
            webView.loadUrl("javascript:onBack()");
            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAction();
            initExitAnim();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Sets the slide-in and fade-out transition for the activity that has just started.
     */
    private void initEnterAnim() {
        overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
    }


    /**
     * On recreation it reads from the saved bundle, otherwise from the launch intent, using the
     * same two keys that startActivity writes.
     */
    private void initModel(Bundle savedInstanceState) {
        String pageConfig = null;
        if (savedInstanceState != null) {
            pageConfig = savedInstanceState.getString("ext_webView_pageconfig");
            fromUrl = savedInstanceState.getString("ext_webView_from_url");
        } else {
            pageConfig = getIntent().getStringExtra("ext_webView_pageconfig");
            fromUrl = getIntent().getStringExtra("ext_webView_from_url");
        }
        // An empty config leaves model null, so the layout without a toolbar section is used and
        // updatePageState does nothing.
        if (!SdkCommonUtil.isEmptyString(pageConfig)) {
            Gson gson = new Gson();
            model = gson.fromJson(pageConfig, WebPageUiConfig.class);
        }
    }


    /**
     * Applies a config in one of two modes, chosen by whether a toolbar section is present. Any
     * exception is caught, so a bad colour string (Color.parseColor throws on one) leaves the
     * settings after it unapplied instead of crashing.
     */
    public void updatePageState(WebPageUiConfig pageModel) {
        if (pageModel != null) {
            try {
                if (pageModel.getToolbar() != null) {
                    if (SdkCommonUtil.isEmptyString(pageModel.getToolbar().getToolbarBgColor())) {
                        // An empty toolbar colour falls back to the SDK background resource for
                        // the toolbar and to "#ee4235" for the status bar below.
                        toolbarRl.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
                    } else {
                        toolbarRl.setBackgroundColor(Color.parseColor(pageModel.getToolbar().getToolbarBgColor()));
                    }
                    if (!SdkCommonUtil.isEmptyString(pageModel.getToolbar().getTitle())) {
                        titleTv.setText(pageModel.getToolbar().getTitle());
                        titleTv.setVisibility(View.VISIBLE);
                    } else {
                        titleTv.setVisibility(View.GONE);
                    }
                    if (SdkCommonUtil.isEmptyString(pageModel.getToolbar().getToolbarBgColor())) {
                        SdkCommonUtil.updateStatusBarState(this, false, "#ee4235", false);
                    } else {
                        SdkCommonUtil.updateStatusBarState(this, false, pageModel.getToolbar().getToolbarBgColor(),
                                false);
                    }
                    if (pageModel.getButtonInfo() != null) {
                        if (pageModel.getButtonInfo().isHasBack()) {
                            backIv.setVisibility(View.VISIBLE);
                        } else {
                            // In the toolbar mode, hidden buttons use INVISIBLE and keep their
                            // layout space; the other mode uses GONE.
                            backIv.setVisibility(View.INVISIBLE);
                        }
                        if (pageModel.getButtonInfo().isHasClose()) {
                            closeIv.setVisibility(View.VISIBLE);
                        } else {
                            closeIv.setVisibility(View.INVISIBLE);
                        }
                        if (pageModel.getButtonInfo().isHasRefresh()) {
                            refreshIv.setVisibility(View.VISIBLE);
                        } else {
                            refreshIv.setVisibility(View.INVISIBLE);
                        }
                        if (swipeRefreshLayout != null) {
                            // In the toolbar mode, pull-to-refresh is always turned off, whatever
                            // the button info says.
                            webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
                        }
                    }
                } else {
                    // Without a toolbar section, the status bar section decides whether page
                    // content extends under the status bar.
                    if (pageModel.getStatusbar() != null) {
                        if (pageModel.getStatusbar().isPenetrable()) {
                            SdkCommonUtil.updateStatusBarState(this, true, null,
                                    pageModel.getStatusbar().isDark());
                            //状态栏透传，距离顶部位置需要增加一个状态栏高度
                            FrameLayout.LayoutParams toolbarParams = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
                            // The toolbar is pushed down by the notch height on notched devices
                            // and by the status bar height otherwise, so it is not drawn under the
                            // transparent status bar.
                            toolbarParams.topMargin = QfqSdkApi.isNotch(this) ? QfqSdkApi.getNotchHeight(this) : QfqSdkApi
                                    .getStatusHeight(this);
                            toolbarRl.setLayoutParams(toolbarParams);
                        } else {
                            //非状态栏透传，需要设置statusbarcolor，由于距离状态栏位置为0，不用改位置
                            if (!SdkCommonUtil.isEmptyString(pageModel.getStatusbar().getStatusbarColor())) {
                                SdkCommonUtil.updateStatusBarState(this, false, pageModel.getStatusbar().getStatusbarColor(),
                                        false);
                            }
                            FrameLayout.LayoutParams toolbarParams = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
                            // The margin is reset to 0 so that, when a config is applied again at
                            // runtime, an earlier transparent-status-bar offset is not left
                            // behind.
                            toolbarParams.topMargin = 0;
                            toolbarRl.setLayoutParams(toolbarParams);
                        }
                    }
                    if (pageModel.getButtonInfo() != null) {
                        if (pageModel.getButtonInfo().isHasBack()) {
                            backIv.setVisibility(View.VISIBLE);
                        } else {
                            backIv.setVisibility(View.GONE);
                        }
                        if (pageModel.getButtonInfo().isHasClose()) {
                            closeIv.setVisibility(View.VISIBLE);
                        } else {
                            closeIv.setVisibility(View.GONE);
                        }
                        if (pageModel.getButtonInfo().isHasRefresh()) {
                            refreshIv.setVisibility(View.VISIBLE);
                        } else {
                            refreshIv.setVisibility(View.GONE);
                        }
                        //支持下拉刷新时才开启下拉刷新
                        if (swipeRefreshLayout != null) {
                            // Pull-to-refresh does not reload natively; it asks the page through
                            // QFQ.pullToRefreshWeb, and onPageFinished clears the spinner.
                            if (pageModel.getButtonInfo().hasPullToRefresh()) {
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
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run after setContentView, because it finds every view by id and attaches the clients
     * and listeners that the rest of the class relies on.
     */
    private void initLayout() {
        toolbarRl = findViewById(R.id.toolbar_rl);
        webView = findViewById(R.id.tbsWebview);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh starts disabled; only updatePageState can turn it on.
        webView.setSwipeRefreshLayout(swipeRefreshLayout, false);
        backIv = findViewById(R.id.back_iv);
        closeIv = findViewById(R.id.close_iv);
        titleTv = findViewById(R.id.title_tv);
        refreshIv = findViewById(R.id.refresh_iv);
        loadingIv = findViewById(R.id.loadingIv);
        // The error view is attached before the clients are set, so handleWebViewLoadError has a
        // view to show for the first load.
        webView.errorView = findViewById(R.id.netErrorView);

        backIv.setOnClickListener(backBtnAction());
        closeIv.setOnClickListener(closeBtnAction());
        refreshIv.setOnClickListener(rightBtnAction());
        webView.errorView.reloadPageBtn.setOnClickListener(netErrorReloadAction());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                if ((url.startsWith("http") || url.startsWith("https")) && Qfq2019JsBridge.isAppPage(url)) {//本应用的http链接在当前页面加载，并带上referer；其它网页交给外部打开
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    // With no referer saved, the URL loads with an empty header map.
                    if (!TextUtils.isEmpty(referer)) {
                        extraHeaders.put("referer", referer);//加头
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url, extraHeaders);
                    }
                    return true;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) == null) {
                        //未安装时提示
                        SdkToast.show(WebViewActivity.this, "应用未安装");
                    } else {
                        // The other app is started in its own task, and that task is reset if
                        // needed.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        startActivity(intent);
                    }
                    return true;
                }


            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
                webResourceRequest.getUrl().toString();
                Map<String, String> headers = webResourceRequest.getRequestHeaders();
                if (headers.containsKey("Referer")) { //此处拿头
                    referer = headers.get("Referer");
                }
                return super.shouldInterceptRequest(view, webResourceRequest);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                setLoadingDisplay(View.GONE);
                //关闭刷新
                swipeRefreshLayout.setRefreshing(false);

                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                qfq2019Bridge.pageUrl = url;
                //开启加载动画
                setLoadingDisplay(View.VISIBLE);
                //隐藏错误页面
                webView.errorView.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest webResourceRequest,
                                            WebResourceResponse webResourceResponse) {
                // Only defers to the default handling; HTTP error statuses do not bring up the
                // error view.
                super.onReceivedHttpError(view, webResourceRequest, webResourceResponse);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest webResourceRequest,
                                        WebResourceError webResourceError) {
                // Both error overloads, the one with request objects and the one with a bare code
                // and URL, pass the error code and failing URL to the same error view handler.
                super.onReceivedError(view, webResourceRequest, webResourceError);
                //打开错误页面
                webView.handleWebViewLoadError(context, webResourceError.getErrorCode(), webResourceRequest.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //打开错误页面
                webView.handleWebViewLoadError(context, errorCode, failingUrl);
            }
        });

        // Four entry points open the same image chooser: the three openFileChooser overloads store
        // a single-Uri callback, and onShowFileChooser stores an array callback.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            /**
             * 文件选择器回调
             */
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            /**
             * 文件选择器回调（带文件类型）
             */
            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            /**
             * 文件选择器回调（带文件类型和capture）
             */
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            /**
             * 文件选择器回调，结果为Uri数组
             */
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                // Returning true means this class will invoke filePathCallback;
                // onActivityResultAboveL does so on every chooser result, with null when the user
                // cancels.
                return true;
            }
        });

        initJsEvent();
    }

    private void initReceiver() {
        // All three receivers are inner instances of one WebPageReceivers, so they share the same
        // web view and QFQ2019 bridge.
        WebPageReceivers qfqReceiver = new WebPageReceivers(webView, qfq2019Bridge);

        //下载的广播
        downloadReceiver = qfqReceiver.new DownloadReceiver();
        IntentFilter downloadFilter = new IntentFilter();
        downloadFilter.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, downloadFilter);
        //注册微信分享回调的广播
        wxShareResultReceiver = qfqReceiver.new WxShareResultReceiver();
        IntentFilter wxShareFilter = new IntentFilter();
        wxShareFilter.addAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        LocalBroadcastManager.getInstance(this).registerReceiver(wxShareResultReceiver, wxShareFilter);
        //壁纸回调
        wallpaperReceiver = qfqReceiver.new WallpaperReceiver();
        IntentFilter wallpaperFilter = new IntentFilter();
        wallpaperFilter.addAction("WALLPAPER_OPEN_SUCCESS");
        LocalBroadcastManager.getInstance(this).registerReceiver(wallpaperReceiver, wallpaperFilter);
    }


    /**
     * Unlike the hardware back key, this checks web history before back interception, so onBack
     * reaches the page only when there is no history left. With a null model the click does
     * nothing.
     */
    private View.OnClickListener backBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model != null) {
                    if (model.getButtonInfo() != null) {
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

    /**
     * Finishes at once, ignoring web history and back interception.
     */
    private View.OnClickListener closeBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAction();
                initExitAnim();
            }
        };
    }

    /**
     * Spins the tapped icon once and reloads the current page natively.
     */
    private View.OnClickListener rightBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 旋转刷新图标并重新加载
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
                v.startAnimation(anim);
                webView.reload();
            }
        };
    }

    private View.OnClickListener netErrorReloadAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the page that failed; onPageStarted then hides the error view again.
                webView.reload();
            }
        };
    }

    /**
     * 打开文件
     **/
    private void openImageChooserActivity() {
        // Offers only openable image content; the result comes back to onActivityResult under
        // FILE_CHOOSER_RESULT_CODE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }


    /**
     * Showing starts the GIF and schedules a hide after 5000 ms, so the indicator goes away even
     * when no page finishes. Hiding stops the GIF; a hide before any show dereferences a null
     * drawable, and the catch block absorbs that exception.
     */
    private void setLoadingDisplay(int visibility) {
        try {
            loadingIv.setVisibility(visibility);
            if (loadingIv.getVisibility() == View.VISIBLE) {
                if (animationDrawable == null) {
                    animationDrawable = new GifDrawable(getResources(), R.drawable.qfq_loading);
                }
                loadingIv.setImageDrawable(animationDrawable);
                animationDrawable.start();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed hide is sent to the UI thread through runOnUiThread before
                        // it touches the view.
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == uploadMessage && null == uploadMessageAboveL) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 17) {
            // Request code 17 repeats the app-running check with the info saved by
            // checkIsAppRunning.
            checkIsAppRunning(runningInfo);
        }
    }

    /**
     * 把选择结果以Uri数组回传给网页
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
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
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }


    @Override
    protected void onDestroy() {
        if (webView != null) {
            // 先从父布局移除，再销毁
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

        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
        if (wxShareResultReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wxShareResultReceiver);
        }
        if (wallpaperReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(wallpaperReceiver);
        }
        // Cleanup already ran if finishAction was called; otherwise, for example when the system
        // destroys the activity, it runs here.
        if (!hasFinished) {
            removeListener();
        }
        super.onDestroy();
    }

    /**
     * Sends a delayed message under a key made from "notification_popwindow_finish" and the
     * notification name, then removes both URL listeners if they could have been registered.
     */
    private void removeListener() {
        NotifyMessageCenter.getInstance().delayedSendMessage("notification_popwindow_finish" + mNotificationName,
                null);
        if (mNotificationName != null && !SdkCommonUtil.isEmptyString(fromUrl)) {
            NotifyMessageCenter.getInstance().removeListener(mNotificationName);
            NotifyMessageCenter.getInstance().removeListener("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName);
        }
    }

    /**
     * Saves the info so that a request code 17 result can repeat this check, then asks
     * AppRunningChecker to check with this activity as host.
     */
    public void checkIsAppRunning(AppRunningCheckInfo runningInfo) {
        this.runningInfo = runningInfo;
        AppRunningChecker.checkIsAppRunning(runningInfo, this);
    }

    @Override
    public void callbackAction(final String callbackName, final int resultCode) {
        final String script = "javascript:" + callbackName + "('" + resultCode + "')";
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWebView().loadUrl(script);
            }
        });
    }

    @Override
    public void updatePageState(String pageConfig) {
        if (SdkCommonUtil.isEmptyString(pageConfig)) {
            return;
        }
        model = new Gson().fromJson(pageConfig, WebPageUiConfig.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updatePageState(model);
            }
        });
    }


    @Override
    public void pullVideoWithDialog(int styleNumber, final String jsonStr) {
        // Style 1 and style 2 differ only in the dialog model and the activity that shows it; any
        // other style number does nothing.
        if (styleNumber == 1) { //样式1
            if (!SdkCommonUtil.isEmptyString(jsonStr)) {
                try {
                    JSONObject jsObj = new JSONObject(jsonStr);
                    final VideoDialogModel model = new VideoDialogModel();
                    model.jsonToObject(jsObj);
                    if (!SdkCommonUtil.isEmptyString(jsonStr)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_model", model);
                        intent.setClass(WebViewActivity.this, cncdanva7.class);
                        startActivity(intent);
                    }
                    // The ad is requested after adConfig.time seconds; for example, time 3
                    // schedules it after 3000 ms. JSON or model errors are caught and ignored, so
                    // neither the dialog nor the ad appears.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jsBridge.showVideoAdWithType(model.adConfig.adType, model.adConfig.adCode, null);
                        }
                    }, model.adConfig.time * 1000);
                } catch (Exception e) {
                }
            }
        } else if (styleNumber == 2) { //样式2
            if (!SdkCommonUtil.isEmptyString(jsonStr)) {
                try {
                    JSONObject jsObj = new JSONObject(jsonStr);
                    final SubtitledVideoDialogModel model = new SubtitledVideoDialogModel();
                    model.jsonToObject(jsObj);
                    if (!SdkCommonUtil.isEmptyString(jsonStr)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_2_model", model);
                        intent.setClass(WebViewActivity.this, peacvhv2.class);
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
        if (!pageReady) {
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
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public Fragment getCurrentFragment() {
        // Returns null because this module is hosted by an activity, not by a fragment.
        return null;
    }

    @Override
    public void rewardVideoCloseCallback() {
        // The three video ad callbacks pass the current web view to VideoAdJsNotifier, which
        // notifies the page.
        VideoAdJsNotifier.rewardVideoCloseCallback(webView);
    }

    @Override
    public void onVideoAdClose(String json) {
        VideoAdJsNotifier.onVideoAdClose(webView, json);
    }

    @Override
    public void onVideoAdError() {
        VideoAdJsNotifier.onVideoAdError(webView);
    }

    @Override
    public Activity getWebViewModuleActivity() {
        return this;
    }

    private void finishAction() {
        // The first call turns off JavaScript and removes the listeners; each call finishes the
        // activity.
        if (!hasFinished) {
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

}
