/*
 * Hosts a web page inside a fragment, picking its URL from a JSON page config and a source URL
 * taken from the arguments or from restored state, and wiring that page to native code. onCreate
 * parses the config. onCreateView then builds two JavaScript bridges, sets up the WebView clients
 * and toolbar, registers local broadcast receivers and notification listeners, and loads the page
 * once a user is logged in. The page calls into the fragment through the bridges, and the fragment
 * answers by running javascript: URLs in the same WebView. Broadcast receivers are released in
 * onDestroyView and message listeners in onDestroy.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.vdyp1;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqSdkApi;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bibknkd6.Qfq2019JsBridge;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bibknkd6.JsBridge;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.WebPageUiConfig;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.VideoDialogModel;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.SubtitledVideoDialogModel;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.AppRunningCheckInfo;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.LoginUser;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.SdkCore;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqSdk;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.MainThreadHandler;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.VideoAdJsNotifier;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.NotifyMessageCenter;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.AppRunningChecker;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkCommonUtil;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.Md5Util;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.ServerUrls;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.SdkToast;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.cwssl8.WebViewModule;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.isy3.cncdanva7;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.isy3.peacvhv2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9.AppRunningCheckHost;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.SdkUserManager;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5.mfh6;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.vsdvqr4.orhj0.WebPageReceivers;
import syvozo.hncvfep3.mayr7.R;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

@SensorsDataFragmentTitle(title = "QfqWebViewFragment")
public class QfqWebViewFragment extends Fragment implements WebViewModule, AppRunningCheckHost {

    /**
     * Request code for the image chooser; onActivityResult matches on it to route the chosen files
     * back to whichever WebView file callback is pending.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * MMKV key under which the last non-empty source URL is cached; getDefaultUrl reads it back
     * when no page config was parsed.
     */
    private static final String FROM_URL = "FROM_URL";
    /**
     * Set in onAttach by casting the attaching context to Activity; used for finishing, UI-thread
     * posts, broadcasts and package lookups.
     */
    private Activity context;

    private Qfq2019JsBridge qfq2019Bridge;
    private JsBridge jsBridge;
    private mfh6 webView;
    private TextView titleTv;
    private RelativeLayout toolbarRl;
    private ImageView backIv, closeIv, refreshIv, loadingIv;
    /**
     * Pending file-chooser callback from the single-Uri openFileChooser overloads; it is cleared
     * after it receives a result.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending file-chooser callback from onShowFileChooser, which takes an array of URIs;
     * onActivityResultAboveL clears it after delivering a result.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Counts webOnShow calls, so that onQfqReady can replay one onShow() if the page was shown
     * before it reported ready.
     */
    private int onShowCount = 0;
    /**
     * Becomes true on the first onQfqReady call; until then onResume, onPause and webOnShow do not
     * forward anything to the WebView.
     */
    private boolean pageReady = false;
    private WebPageUiConfig model;
    private MainThreadHandler handler;
    private GifDrawable animationDrawable;
    private String mNotificationName;
    private String fromUrl;
    /**
     * Guard for loadPage: set after the first load and reset only by reloadPage.
     */
    private boolean hasLoadPage;// 避免多次加载
    private WebPageReceivers.WxShareResultReceiver wxShareResultReceiver;//分享回调的接收器
    private WebPageReceivers.DownloadReceiver downloadReceiver;
    private WebPageReceivers.WallpaperReceiver wallpaperReceiver;
    /**
     * Last Referer header seen by shouldInterceptRequest, resent when an in-app link is loaded in
     * this WebView.
     */
    private String referer;
    /**
     * Info from the last checkIsAppRunning call, kept so that request code 17 in onActivityResult
     * can repeat the same check.
     */
    private AppRunningCheckInfo runningInfo;

    public QfqWebViewFragment() {
    }

    /**
     * Exposes the inflated view as the smtt WebView type; callbackAction also reaches it through
     * this getter.
     */
    public WebView getWebView() {
        return this.webView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return this.swipeRefreshLayout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host context is not an Activity.
        this.context = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initModel(savedInstanceState);
    }

    /**
     * Restored state takes priority over the arguments bundle, so a recreated fragment uses the
     * saved config and URL keys, not the originals.
     */
    private void initModel(Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        String pageConfig;
        if(savedInstanceState != null){
            pageConfig = savedInstanceState.getString("ext_webView_pageconfig");
            fromUrl = savedInstanceState.getString("ext_webView_from_url");
        } else {
            pageConfig = bundle.getString("ext_webView_pageconfig");
            fromUrl = bundle.getString("ext_webView_from_url");
        }
        // Only a non-empty source URL overwrites the cached one, so an empty argument keeps the
        // URL cached by an earlier page.
        if (!SdkCommonUtil.isEmptyString(fromUrl)) {
            //缓存fromUrl
            MMKV.defaultMMKV().encode(FROM_URL, fromUrl);
        }

        // If the config is missing or empty, model stays null, and loadPage later falls back to
        // getDefaultUrl instead of fromUrl.
        if (!SdkCommonUtil.isEmptyString(pageConfig)) {
            Gson gson = new Gson();
            model = gson.fromJson(pageConfig, WebPageUiConfig.class);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both bridges must exist before initLayout, because initJsEvent there registers them and
        // the client callbacks write to qfq2019Bridge.pageUrl.
        qfq2019Bridge = new Qfq2019JsBridge(this);
        jsBridge = new JsBridge(this);
        jsBridge.setWebViewFragmentModuleWeakReference(this);
        //初始化Handler
        handler = new MainThreadHandler();
        View contentView = initContentView(inflater);
        initLayout(contentView);
        // Applies the config parsed in onCreate to the freshly inflated toolbar and refresh views.
        updatePageState(this.model);
        // When the fragment is recreated from saved state and SdkCore holds no token, the host
        // activity is asked to finish; the setup below still runs in that case.
        if(savedInstanceState != null && SdkCore.getInstance().getToken() == null){
            context.finish();
        }
        initReceiver();
        registerMessageListener();

        // Runs last, after the clients, bridges, receivers and listeners are in place, so the
        // first page load already has all of them.
        loadUrl();
        return contentView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The WebView is resumed or paused only after the page has reported ready through
        // onQfqReady.
        if (pageReady) {
            if (webView != null) {
                webView.onResume();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (pageReady&&webView!=null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        //注销onCreateView里注册的广播接收器
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(downloadReceiver);
        }
        if (wxShareResultReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(wxShareResultReceiver);
        }
        if (wallpaperReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(wallpaperReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Removes the two message channels added in registerMessageListener, using the same names.
        removeListener();
        super.onDestroy();
    }


    private View initContentView(LayoutInflater inflater) {
        // Inflates with no parent; the fragment framework attaches the returned view.
        return inflater.inflate(R.layout.qfq_fragment_broswer, null);
    }

    private void initLayout(View view) {
        toolbarRl = view.findViewById(R.id.toolbar_rl);
        webView = view.findViewById(R.id.tbsWebview);
        backIv = view.findViewById(R.id.back_iv);
        closeIv = view.findViewById(R.id.close_iv);
        titleTv = view.findViewById(R.id.title_tv);
        refreshIv = view.findViewById(R.id.refresh_iv);
        loadingIv = view.findViewById(R.id.loadingIv);
        swipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh starts disabled here; updatePageState enables it only when the config
        // asks for it.
        webView.setSwipeRefreshLayout(swipeRefreshLayout,false);

        // The error view and its reload button are handed to the WebView, which shows the error
        // view from handleWebViewLoadError; onPageStarted on the smtt path hides it again.
        webView.errorView = view.findViewById(R.id.netErrorView);
        webView.errorView.reloadPageBtn = view.findViewById(R.id.reloadPageBtn);


        backIv.setOnClickListener(backBtnAction());
        closeIv.setOnClickListener(closeBtnAction());
        refreshIv.setOnClickListener(rightBtnAction());
        webView.errorView.reloadPageBtn.setOnClickListener(netErrorReloadAction());

        // On API level 25 or lower with the device check true, the smtt client below is not
        // installed; instead a platform WebViewClient is set on an inner platform WebView taken
        // from the field named g by reflection.
        if (SdkCommonUtil.getSystemVersion() <= 25 && SdkCommonUtil.isVivo()) {
            try {
                //vivo 低版本机型：给内部的系统 WebView 设置 WebViewClient
                Class<?> clazz = webView.getClass();
                Field field = clazz.getDeclaredField("g");
                field.setAccessible(true);
                // If the field is missing or is not a platform WebView, the exception is swallowed
                // and this branch ends without setting any client.
                android.webkit.WebView innerWebView = (android.webkit.WebView) field.get(webView);
                innerWebView.setWebViewClient(new WebViewClient() {

                                                  @Override
                                                  public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                                                      // Links that start with http and that
                                                      // Qfq2019JsBridge.isAppPage accepts are loaded in
                                                      // place, with the captured referer when there is
                                                      // one. Every other URL is offered to another app
                                                      // through ACTION_VIEW.
                                                      if ((url.startsWith("http") || url.startsWith("https")) && Qfq2019JsBridge.isAppPage(url)) {//本应用的网页在当前页面加载，其它网页交给外部打开
                                                          HashMap<String, String> extraHeaders = new HashMap<>();

                                                          if (!TextUtils.isEmpty(referer)) {
                                                              extraHeaders.put("referer", referer);
                                                              // The load goes through the outer webView, not the
                                                              // inner view passed to this callback.
                                                              webView.loadUrl(url, extraHeaders);
                                                          } else {
                                                              webView.loadUrl(url, extraHeaders);
                                                          }
                                                      } else {
                                                          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                                          // If no activity resolves the VIEW intent, a toast
                                                          // is shown and nothing opens.
                                                          if (intent.resolveActivity(context.getPackageManager()) == null) { //没有应用可以处理该Intent
                                                              SdkToast.show(context, "应用未安装");
                                                          } else {
                                                              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                                      | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                                              startActivity(intent);
                                                          }
                                                      }
                                                      // Returning true in every case means the WebView
                                                      // never navigates on its own; each link is handled
                                                      // by one of the two branches above.
                                                      return true;
                                                  }

                                                  @Override
                                                  public void onPageStarted(android.webkit.WebView webView, String url, Bitmap favicon) {
                                                      // Records the URL the page is starting to load, so
                                                      // that the 2019 bridge knows which page is current.
                                                      qfq2019Bridge.pageUrl = url;
                                                      super.onPageStarted(webView, url, favicon);
                                                  }

                                                  @Override
                                                  public void onPageFinished(android.webkit.WebView webView, String url) {
                                                      // Unlike the smtt path, this path never shows the
                                                      // loading GIF on page start; it only hides it and
                                                      // stops the pull-to-refresh spinner.
                                                      setLoadingDisplay(View.GONE);
                                                      swipeRefreshLayout.setRefreshing(false);
                                                      super.onPageFinished(webView, url);
                                                  }
                                              }

                );
            } catch (Exception e) {

            }
        } else {
            //X5内核 WebView
            webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Same routing rule as the platform path: in-app pages load here, everything
                    // else goes to an external app or a toast.
                    if ((url.startsWith("http") || url.startsWith("https")) && Qfq2019JsBridge.isAppPage(url)) {//本应用的网页在当前页面加载，其它网页交给外部打开
                        HashMap<String, String> extraHeaders = new HashMap<>();
                        if (!TextUtils.isEmpty(referer)) {
                            extraHeaders.put("referer", referer);
                            view.loadUrl(url, extraHeaders);
                        } else {
                            view.loadUrl(url, extraHeaders);
                        }
                    } else {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        if (intent.resolveActivity(context.getPackageManager()) == null) { //没有应用可以处理该Intent
                            SdkToast.show(context, "应用未安装");
                        } else {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            startActivity(intent);
                        }
                    }
                    return true;
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
                    request.getUrl().toString();
                    // Captures the Referer header of any intercepted request into the field; the
                    // request itself is passed on to the default handling.
                    Map<String, String> headers = request.getRequestHeaders();
                    if (headers.containsKey("Referer")) {
                        referer = headers.get("Referer");
                    }
                    return super.shouldInterceptRequest(webView, request);
                }

                @Override
                public void onPageFinished(WebView webView, String url) {
                    setLoadingDisplay(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    super.onPageFinished(webView, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    qfq2019Bridge.pageUrl = url;
                    // Shows the loading GIF, which hides itself after five seconds or when
                    // onPageFinished runs, and hides any earlier error view for the new load.
                    setLoadingDisplay(View.VISIBLE);
                    webView.errorView.setVisibility(View.GONE);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {

                    super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Both onReceivedError overloads pass the error code and failing URL to the
                    // WebView's own error handling.
                    webView.handleWebViewLoadError(context, errorCode, failingUrl);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    webView.handleWebViewLoadError(context,error.getErrorCode(),request.getUrl().toString());
                }
                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    // SSL errors are proceeded past only when appConfig exists and reports debug;
                    // otherwise the default handling applies.
                    if(SdkCore.getInstance().appConfig!=null && SdkCore.getInstance().appConfig.isDebug()) {
                        sslErrorHandler.proceed();
                    }else {
                        super.onReceivedSslError(webView, sslErrorHandler, sslError);
                    }
                }
            });
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // This and the next two overloads store the single-Uri callback for the older
            // file-input path; all of them open the same image-only chooser.
            public void openFileChooser(ValueCallback<Uri> filePathCallback) {
                uploadMessage = filePathCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback filePathCallback, String acceptType) {
                uploadMessage = filePathCallback;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                uploadMessage = filePathCallback;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });
        // Registers the bridges as the JavaScript objects QFQ and QFQ2019 before any page loads.
        initJsEvent();
    }

    /**
     * Does nothing for a null model. It sets the status bar style, pushes the toolbar below the
     * notch or the status bar, and sets up the refresh button and pull-to-refresh from the
     * config's button info.
     */
    public void updatePageState(WebPageUiConfig model) {
        if (model != null) {
            try {
                setCusStatusBar();
                FrameLayout.LayoutParams toolbarParams = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
                // On a notched screen the toolbar's top margin is the notch height; otherwise it
                // is the status bar height.
                if (QfqSdkApi.isNotch(context)) {
                    toolbarParams.topMargin = QfqSdkApi.getNotchHeight(context);
                } else {
                    toolbarParams.topMargin = QfqSdkApi.getStatusHeight(context);
                }

                toolbarRl.setLayoutParams(toolbarParams);
                if (model.getButtonInfo() != null) {
                    if (model.getButtonInfo().isHasRefresh()) {
                        refreshIv.setVisibility(View.VISIBLE);
                    } else {
                        refreshIv.setVisibility(View.GONE);
                    }

                    // An early return here skips the pull-to-refresh setup, while the refresh
                    // button visibility set above still applies.
                    if (swipeRefreshLayout == null) {
                        return;
                    }

                    //监听下刷事件
                    if (model.getButtonInfo().hasPullToRefresh()) {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout,true);
                        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                // A pull asks the page to refresh itself through
                                // QFQ.pullToRefreshWeb instead of reloading the WebView; the
                                // spinner stops in onPageFinished.
                                webView.loadUrl("javascript:QFQ.pullToRefreshWeb()");
                            }
                        });
                    } else {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout,false);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the three receivers as inner instances of one WebPageReceivers, so they share this
     * WebView and the 2019 bridge, and registers each on its own local broadcast action.
     */
    private void initReceiver() {
        WebPageReceivers base = new WebPageReceivers(webView, qfq2019Bridge);
        //下载的广播接收器
        downloadReceiver = base.new DownloadReceiver();
        IntentFilter downloaderFilter = new IntentFilter();
        downloaderFilter.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        LocalBroadcastManager.getInstance(context).registerReceiver(downloadReceiver, downloaderFilter);

        //跳转微信分享结果通知
        wxShareResultReceiver = base.new WxShareResultReceiver();
        IntentFilter wxShareFilter = new IntentFilter();
        wxShareFilter.addAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        LocalBroadcastManager.getInstance(context).registerReceiver(wxShareResultReceiver, wxShareFilter);

        //壁纸开启成功的通知
        wallpaperReceiver = base.new WallpaperReceiver();
        IntentFilter wallpaperFilter = new IntentFilter();
        wallpaperFilter.addAction("WALLPAPER_OPEN_SUCCESS");
        LocalBroadcastManager.getInstance(context).registerReceiver(wallpaperReceiver, wallpaperFilter);
    }


    /**
     * Replaces the page config and source URL, caches the new URL, resets the show count and the
     * load guard, and loads again. Example: a valid url and json give a fresh model, hasLoadPage
     * becomes false, and loadPage then loads url.
     */
    public void reloadPage(String url, String json) {
        // Empty input or JSON that parses to null shows a toast and leaves the current page, model
        // and URL unchanged.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(json)) {
            Toast.makeText(getContext(), "数据已丢失，无法重新加载", Toast.LENGTH_SHORT).show();
            return;
        }
        model = new Gson().fromJson(json, WebPageUiConfig.class);
        if (model == null) {
            Toast.makeText(getContext(), "数据已丢失，无法重新加载", Toast.LENGTH_SHORT).show();
            return;
        }
        onShowCount = 0;
        fromUrl = url;
        MMKV.defaultMMKV().encode(FROM_URL, fromUrl);
        hasLoadPage = false;
        loadPage();
    }

    /**
     * Listens on two channels keyed by the MD5 of fromUrl, and only when fromUrl is non-empty;
     * with no fromUrl nothing is registered and removeListener skips removal too.
     */
    private void registerMessageListener() {
        // 注册消息通知
        if (!SdkCommonUtil.isEmptyString(fromUrl)) {
            mNotificationName = Md5Util.md5(fromUrl);
            NotifyMessageCenter.getInstance().addListener(mNotificationName, new NotifyMessageCenter.QfqNotifyMessageListener() {
                @Override
                public void receiveMessage(String message) {
                    // The message text and the current fromUrl are spliced as quoted arguments
                    // into QFQ.onDialogButtonClick.
                    webView.loadUrl("javascript:QFQ.onDialogButtonClick('" + message + "','" + fromUrl + "')");
                }
            });
            // 注册后台通知消息
            NotifyMessageCenter.getInstance().addListener("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName, new NotifyMessageCenter.QfqNotifyMessageListener() {
                @Override
                public void receiveMessage(String message) {
                    webView.loadUrl("javascript:QFQ2019.onQFQInBackground()");
                }
            });
        }
    }

    /**
     * 防止多次加载
     */
    private void loadPage() {
        if (hasLoadPage)
            return;
        // With no parsed config, the fallback URL from getDefaultUrl is loaded; with a config,
        // fromUrl is loaded.
        if (model == null) {
            webView.loadUrl(getDefaultUrl());
        } else {
            webView.loadUrl(fromUrl);
        }
        hasLoadPage = true;
    }

    /**
     * Loading waits for a logged-in user: with none, login runs first and the page loads only on
     * success. On failure nothing is loaded.
     */
    private void loadUrl() {
        if (QfqSdk.getUserManager().getUser() == null) {
            QfqSdk.getUserManager().login(new SdkUserManager.UserListener() {
                @Override
                public void loginSucceed(LoginUser user, String token) {
                    loadPage();
                }

                @Override
                public void loginFailed(String s) {

                }

            });
        } else {
            loadPage();
        }
    }

    /**
     * Picks the last cached source URL, then the error-page URL, using its test variant when
     * appConfig reports debug.
     */
    private String getDefaultUrl() {
        String defaultUrl = MMKV.defaultMMKV().decodeString(FROM_URL);
        if (!SdkCommonUtil.isEmptyString(defaultUrl)) {
            return defaultUrl;
        }
        defaultUrl = ServerUrls.WEB_LOAD_ERROR_URL;
        if (SdkCore.getInstance().appConfig != null && SdkCore.getInstance().appConfig.isDebug()) {
            defaultUrl = ServerUrls.WEB_LOAD_ERROR_URL_TEST;
        }
        return defaultUrl;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
    }

    /**
     * Opens a chooser limited to openable image content, whatever accept type the page asked for;
     * the result comes back to onActivityResult.
     */
    private void openImageChooserActivity() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Showing the view lazily creates the loading GIF once, starts it, and schedules a hide after
     * 5 * 1000 = 5000 ms; hiding stops the GIF. Any exception is printed and ignored.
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
                // Each call that shows the GIF queues its own five-second hide, so a later page
                // start can be hidden early by an earlier timer.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingDisplay(View.GONE);
                            }
                        });
                    }

                }, 5 * 1000);
            } else {
                animationDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View.OnClickListener backBtnAction() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        };
    }

    private View.OnClickListener closeBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
            }
        };
    }

    private View.OnClickListener rightBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spins the tapped refresh icon with the rotate animation while the WebView
                // reloads.
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
                v.startAnimation(animation);
                webView.reload();
            }
        };
    }

    private View.OnClickListener netErrorReloadAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();

            }
        };
    }

    @Override
    public Activity getWebViewModuleActivity() {
        return context;
    }

    @Override
    public void rewardVideoCloseCallback() {
        // This method and the next two pass video ad events to the page through VideoAdJsNotifier,
        // using this WebView.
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
     * Type 1 opens the cncdanva7 activity with a VideoDialogModel, and type 2 opens peacvhv2 with
     * a SubtitledVideoDialogModel. Either way, the ad from adConfig is then shown after
     * adConfig.time seconds; for example, a time of 3 waits 3000 ms. Other types, empty JSON or
     * any parse error do nothing.
     */
    @Override
    public void pullVideoWithDialog(int dialogType, String json) {
        try {
            if (dialogType == 1) {
                if (!SdkCommonUtil.isEmptyString(json)) {
                    JSONObject jsonObject = new JSONObject(json);
                    final VideoDialogModel model = new VideoDialogModel();
                    model.jsonToObject(jsonObject);
                    if (!SdkCommonUtil.isEmptyString(json)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_model", model);
                        intent.setClass(getActivity(), cncdanva7.class);
                        startActivity(intent);
                    }
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // Runs on the main-thread handler after the delay, whether or not the
                            // dialog activity is still open.
                            jsBridge.showVideoAdWithType(model.adConfig.adType, model.adConfig.adCode, null);
                        }
                    }, model.adConfig.time * 1000);
                }
            } else if (dialogType == 2) {
                if (!SdkCommonUtil.isEmptyString(json)) {
                    JSONObject jsonObject = new JSONObject(json);
                    final SubtitledVideoDialogModel model = new SubtitledVideoDialogModel();
                    model.jsonToObject(jsonObject);
                    if (!SdkCommonUtil.isEmptyString(json)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_2_model", model);
                        intent.setClass(getActivity(), peacvhv2.class);
                        startActivity(intent);
                    }
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            jsBridge.showVideoAdWithType(model.adConfig.adType, model.adConfig.adCode, null);
                        }
                    }, model.adConfig.time * 1000);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onQfqReady() {
        // Only the first ready signal counts. If webOnShow already ran, for example twice,
        // onShowCount is 2 and exactly one onShow() is sent on the UI thread.
        if (!this.pageReady) {
            this.pageReady = true;
            if (this.onShowCount > 0) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        webView.loadUrl("javascript:onShow()");
                    }
                });
            }
        }
    }

    // Android端调用js事件
    @Override
    public void callbackAction(String actionName, int success) {
        // Example: actionName "done" with success 1 gives javascript:done('1'), which is run on
        // the UI thread.
        final String javascript = "javascript:" + actionName + "('" + success + "')";
        this.context.runOnUiThread(new Runnable() {
            public void run() {
                getWebView().loadUrl(javascript);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // A chooser result that arrives with no pending callback is ignored.
            if (null == this.uploadMessage && null == uploadMessageAboveL) return;
            // A cancelled or empty result gives null, which still completes the older callback so
            // the page can pick a file again.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == 17) {
            checkIsAppRunning(runningInfo);
        }

    }

    /**
     * Keeps the info so a later activity result can repeat the check, then hands the check to
     * AppRunningChecker with this fragment as host.
     */
    public void checkIsAppRunning(AppRunningCheckInfo info) {
        this.runningInfo = info;
        AppRunningChecker.checkIsAppRunning(info, this);
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_RESULT_CODE && uploadMessageAboveL != null) {
            Uri[] results = null;
            // Multiple picks arrive as ClipData and fill the array one URI per item. When a data
            // string is also present, it replaces the array with that single URI. Example: three
            // clip items and no data string give three URIs.
            if (resultCode == Activity.RESULT_OK && intent != null) {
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
            // Always delivers a result, null when cancelled, then drops the callback so the next
            // onShowFileChooser can store a new one.
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        } else {
        }
    }

    /**
     * Counts every show, but sends onShow() only once the page is ready; earlier shows are
     * replayed once by onQfqReady.
     */
    protected void webOnShow() {
        onShowCount++;
        if (this.webView != null && this.pageReady && onShowCount > 0) {
            this.webView.loadUrl("javascript:onShow()");
        }
    }

    protected void webOnHide() {
        if (this.webView != null) {
            this.webView.loadUrl("javascript:QFQ.onHide()");
        }
    }

    protected void initJsEvent() {
        // The names QFQ and QFQ2019 match the objects used in the javascript: calls elsewhere in
        // this class, such as QFQ.onHide and QFQ2019.onQFQInBackground.
        this.webView.addJavascriptInterface(jsBridge, "QFQ");
        this.webView.addJavascriptInterface(qfq2019Bridge, "QFQ2019");
    }

    protected void setCusStatusBar() {
        // Does nothing without a status bar config; otherwise the bar's dark flag sets the status
        // bar style.
        if (model != null && model.getStatusbar() != null) {
            SdkCommonUtil.updateStatusBarState(getActivity(), true, null, model.getStatusbar().isDark());
        }
    }

    @Override
    public Fragment getCurrentFragment() {
        return null;
    }

    private void removeListener() {
        if (mNotificationName != null && !SdkCommonUtil.isEmptyString(fromUrl)) {
            NotifyMessageCenter.getInstance().removeListener(mNotificationName);
            NotifyMessageCenter.getInstance().removeListener("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName);
        }
    }

    @Override
    public void updatePageState(String configJson) {

    }

    private void updatePageToolbarState() {
    }

    @Override
    public Activity getCurrentActivity() {
        return null;
    }
}
