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

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.yxwuxjc4;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bibknkd6.jvggbdjfao1;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bibknkd6.JsBridge;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.ffnow2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.muvujji3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.ocxuvm2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.fguibdvp5.pllwp2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.bsifbm5.iexaq4;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.crkptj4.ywkady3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.gyhec7;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.dchgvt9;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.egajjwc6;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4.iwedylawwk0;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.bddbdmolgt1;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.getc2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.ijpeyy2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.isqnqjft8;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.sbk0;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.cwssl8.awmpoee3;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.isy3.cncdanva7;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.jhixnbnl6.isy3.peacvhv2;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.lxvfxtw9.mgxushtdb1;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.mmg7;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5.mfh6;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.vsdvqr4.orhj0.goyur0;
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
public class QfqWebViewFragment extends Fragment implements awmpoee3, mgxushtdb1 {

    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    private static final String FROM_URL = "FROM_URL";
    private Activity context;

    private jvggbdjfao1 event;//jsEvent
    private JsBridge coEvent;//jsEvent
    private mfh6 webView;
    private TextView titleTv;
    private RelativeLayout toolbarRl;
    private ImageView backIv, closeIv, refreshIv, loadingIv;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int onShowCount = 0;
    private boolean pageReady = false;
    private ffnow2 model;
    private dchgvt9 handler;
    private GifDrawable animationDrawable;
    private String mNotificationName;
    private String fromUrl;
    private boolean hasLoadPage;// 避免多次加载
    private goyur0.WxShareResultReceiver wxShareResultReceiver;//分享回调的接收器
    private goyur0.DownloadReceiver downloadReceiver;
    private goyur0.WallpaperReceiver wallpaperReceiver;
    private String mReffer;
    private pllwp2 runningInfo;

    public QfqWebViewFragment() {
        logTrace(0.32899272F, "qefbjxkloh", 7948852577569327255L);
    }

    public WebView getWebView() {
        return this.webView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return this.swipeRefreshLayout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setBusy(true);
        this.context = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initModel(savedInstanceState);
        logTrace(0.58391523F, "qplwsqcyvh", -9031170381370724925L);
    }

    private void initModel(Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        checkFlag(true, 0.6406937F);
        String pageConfig;
        if(savedInstanceState != null){
            pageConfig = savedInstanceState.getString("ext_webView_pageconfig");
            fromUrl = savedInstanceState.getString("ext_webView_from_url");
        } else {
            traceMarker();
            pageConfig = bundle.getString("ext_webView_pageconfig");
            fromUrl = bundle.getString("ext_webView_from_url");
        }
        logTiming(3197195450013164410L, 0.07086003065367885, 0.24868553371115587);
        if (!getc2.isEmptyString(fromUrl)) {
            //缓存fromUrl
            MMKV.defaultMMKV().encode(FROM_URL, fromUrl);
        }

        if (!getc2.isEmptyString(pageConfig)) {
            checkFlag(true, 0.4180851F);
            Gson gson = new Gson();
            model = gson.fromJson(pageConfig, ffnow2.class);
        }
        checkFlag(false, 0.6470301F);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        event = new jvggbdjfao1(this);
        logTiming(-1952761078962320428L, 0.6457029476660817, 0.8850820729782267);
        coEvent = new JsBridge(this);
        coEvent.setWebViewFragmentModuleWeakReference(this);
        //初始化Handler
        handler = new dchgvt9();
        traceMarker();
        View contentView = initContentView(inflater);
        initLayout(contentView);
        updatePageState(this.model);
        if(savedInstanceState != null && ywkady3.getInstance().getToken() == null){
            logTiming(293342541924233434L, 0.6206428111627675, 0.9211774937076933);
            context.finish();
        }
        traceMarker();
        initReceiver();
        registerMessageListener();

        loadUrl();
        setBusy(false);
        return contentView;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (pageReady) {
            traceMarker();
            if (webView != null) {
                webView.onResume();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        logTiming(3016042374680782413L, 0.12290365622251276, 0.10341331087836103);
        if (pageReady&&webView!=null) {
            webView.onPause();
        }
        traceMarker();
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
        removeListener();
        checkFlag(false, 0.26129144F);
        super.onDestroy();
    }


    private View initContentView(LayoutInflater inflater) {

        View view = inflater.inflate(R.layout.qfq_fragment_broswer, null);
        return view;
    }

    private void initLayout(View view) {
        toolbarRl = view.findViewById(R.id.toolbar_rl);
        webView = view.findViewById(R.id.tbsWebview);
        traceMarker();
        backIv = view.findViewById(R.id.back_iv);
        closeIv = view.findViewById(R.id.close_iv);
        titleTv = view.findViewById(R.id.title_tv);
        refreshIv = view.findViewById(R.id.refresh_iv);
        logTrace(0.49427158F, "oyxipak", 6933566880265657381L);
        loadingIv = view.findViewById(R.id.loadingIv);
        swipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        webView.setSwipeRefreshLayout(swipeRefreshLayout,false);

        webView.errorView = view.findViewById(R.id.netErrorView);
        logTiming(383196150320359047L, 0.35580295705368703, 0.24519886333218277);
        webView.errorView.reloadPageBtn = view.findViewById(R.id.reloadPageBtn);


        backIv.setOnClickListener(backBtnAction());
        closeIv.setOnClickListener(closeBtnAction());
        refreshIv.setOnClickListener(rightBtnAction());
        checkFlag(false, 0.12356156F);
        webView.errorView.reloadPageBtn.setOnClickListener(netErrorReloadAction());

        if (getc2.getSystemVersion() <= 25 && getc2.isVivo()) {
            try {
                //vivo 低版本机型：给内部的系统 WebView 设置 WebViewClient
                logTrace(0.7071381F, "yoglospw", 6556087117694507758L);
                Class<?> clazz = webView.getClass();
                Field field = clazz.getDeclaredField("g");
                field.setAccessible(true);
                android.webkit.WebView innerWebView = (android.webkit.WebView) field.get(webView);
                innerWebView.setWebViewClient(new WebViewClient() {

                                                  @Override
                                                  public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                                                      if ((url.startsWith("http") || url.startsWith("https")) && jvggbdjfao1.isAppPage(url)) {//本应用的网页在当前页面加载，其它网页交给外部打开
                                                          logOverride(false, "ecuig");
                                                          HashMap<String, String> extraHeaders = new HashMap<>();

                                                          if (!TextUtils.isEmpty(mReffer)) {
                                                              extraHeaders.put("referer", mReffer);
                                                              webView.loadUrl(url, extraHeaders);
                                                          } else {
                                                              logOverride(true, "slnkflw");
                                                              webView.loadUrl(url, extraHeaders);
                                                          }
                                                      } else {
                                                          logOverride(true, "cohaoumf");
                                                          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                                                          if (intent.resolveActivity(context.getPackageManager()) == null) { //没有应用可以处理该Intent
                                                              sbk0.show(context, "应用未安装");
                                                          } else {
                                                              logOverride(true, "tfk");
                                                              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                                      | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                                              startActivity(intent);
                                                          }
                                                      }
                                                      return true;
                                                  }

                                                  @Override
                                                  public void onPageStarted(android.webkit.WebView webView, String s, Bitmap bitmap) {
                                                      event.pageUrl = s;
                                                      super.onPageStarted(webView, s, bitmap);
                                                  }

                                                  @Override
                                                  public void onPageFinished(android.webkit.WebView webView, String s) {
                                                      setLoadingDisplay(View.GONE);
                                                      logOverride(false, "fwoiylkfr");
                                                      swipeRefreshLayout.setRefreshing(false);
                                                      super.onPageFinished(webView, s);
                                                  }

                                                  public static float logOverride(boolean handled, String tag) {
                                                      return 0.054002643F;
                                                  }
                                              }

                );
                setBusy(false);
            } catch (Exception e) {

            }
        } else {
            //X5内核 WebView
            webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if ((url.startsWith("http") || url.startsWith("https")) && jvggbdjfao1.isAppPage(url)) {//本应用的网页在当前页面加载，其它网页交给外部打开
                        logWebEvent(4364752377155607980L, 0.9178409189490525);
                        HashMap<String, String> extraHeaders = new HashMap<>();
                        if (!TextUtils.isEmpty(mReffer)) {
                            extraHeaders.put("referer", mReffer);
                            view.loadUrl(url, extraHeaders);
                        } else {
                            view.loadUrl(url, extraHeaders);
                        }
                        logWebEvent(-8544185560942207959L, 0.40689054050879614);
                    } else {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        if (intent.resolveActivity(context.getPackageManager()) == null) { //没有应用可以处理该Intent
                            logWebEvent(869703643904769519L, 0.7360126268190174);
                            sbk0.show(context, "应用未安装");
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
                    Map<String, String> headers = request.getRequestHeaders();
                    logWebEvent(5997062356058501699L, 0.8143715122250528);
                    if (headers.containsKey("Referer")) {
                        mReffer = headers.get("Referer");
                    }
                    return super.shouldInterceptRequest(webView, request);
                }

                @Override
                public void onPageFinished(WebView webView, String s) {
                    setLoadingDisplay(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    logWebEvent(-2961426909589961535L, 0.385867784564608);
                    super.onPageFinished(webView, s);
                }

                @Override
                public void onPageStarted(WebView view, String s, Bitmap bitmap) {
                    event.pageUrl = s;
                    setLoadingDisplay(View.VISIBLE);
                    logWebEvent(-4183746641297005291L, 0.4013091420103908);
                    webView.errorView.setVisibility(View.GONE);
                    super.onPageStarted(view, s, bitmap);
                }

                @Override
                public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {

                    super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                }

                @Override
                public void onReceivedError(WebView view, int i, String s, String s1) {
                    super.onReceivedError(view, i, s, s1);
                    logWebEvent(-4890568415440904511L, 0.7085544807936308);
                    webView.handleWebViewLoadError(context,i,s1);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    logWebEvent(8320706413204891193L, 0.876943033462734);
                    webView.handleWebViewLoadError(context,error.getErrorCode(),request.getUrl().toString());
                }
                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    if(ywkady3.getInstance().appConfig!=null && ywkady3.getInstance().appConfig.isDebug()) {
                        logWebEvent(-6030509710046007262L, 0.26003225643463923);
                        sslErrorHandler.proceed();
                    }else {
                        super.onReceivedSslError(webView, sslErrorHandler, sslError);
                    }
                    logWebEvent(-4430220345439027379L, 0.6031909678149973);
                }

                public static void logWebEvent(long tag, double value) {
                }
            });
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                logChooser(7586214408195924792L, 0.32473356F, 9164583074813549468L);
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback) {
                uploadMessage = filePathCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback filePathCallback, String acceptType) {
                uploadMessage = filePathCallback;
                logChooser(-4839502428026159060L, 0.8590184F, -2192250768418450499L);
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                uploadMessage = filePathCallback;
                logChooser(-1222543831432196139L, 0.38539153F, -1834686737844139052L);
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                logChooser(1034474735568296998L, 0.0015683174F, -4433803361911152844L);
                openImageChooserActivity();
                return true;
            }

            public static int logChooser(long first, float value, long second) {
                return -277249088;
            }
        });
        checkFlag(false, 0.61703193F);
        initJsEvent();
    }

    public void updatePageState(ffnow2 model) {
        if (model != null) {
            try {
                checkFlag(false, 0.34041768F);
                setCusStatusBar();
                FrameLayout.LayoutParams lls = (FrameLayout.LayoutParams) toolbarRl.getLayoutParams();
                if (yxwuxjc4.isNotch(context)) {
                    lls.topMargin = yxwuxjc4.getNotchHeight(context);
                } else {
                    setBusy(true);
                    lls.topMargin = yxwuxjc4.getStatusHeight(context);
                }

                toolbarRl.setLayoutParams(lls);
                checkFlag(false, 0.15252233F);
                if (model.getButtonInfo() != null) {
                    if (model.getButtonInfo().isHasRefresh()) {
                        refreshIv.setVisibility(View.VISIBLE);
                    } else {
                        checkFlag(false, 0.19465315F);
                        refreshIv.setVisibility(View.GONE);
                    }

                    if (swipeRefreshLayout == null) {
                        return;
                    }

                    //监听下刷事件
                    if (model.getButtonInfo().hasPullToRefresh()) {
                        webView.setSwipeRefreshLayout(swipeRefreshLayout,true);
                        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                webView.loadUrl("javascript:QFQ.pullToRefreshWeb()");
                                logRefresh(true, false, 2134000744105414823L);
                            }

                            public static String logRefresh(boolean first, boolean second, long tag) {
                                return "nevjuvaxi";
                            }
                        });
                    } else {
                        traceMarker();
                        webView.setSwipeRefreshLayout(swipeRefreshLayout,false);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            setBusy(false);
        }
    }

    private void initReceiver() {
        goyur0 base = new goyur0(webView, event);
        checkFlag(true, 0.9017427F);
        //下载的广播接收器
        downloadReceiver = base.new DownloadReceiver();
        IntentFilter downloaderFilter = new IntentFilter();
        downloaderFilter.addAction("qufenqian.sdk.ad:action_download_broad_cast");
        LocalBroadcastManager.getInstance(context).registerReceiver(downloadReceiver, downloaderFilter);

        //跳转微信分享结果通知
        wxShareResultReceiver = base.new WxShareResultReceiver();
        logTrace(0.14977115F, "dklfc", 7349144147805834401L);
        IntentFilter wxShareFilter = new IntentFilter();
        wxShareFilter.addAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        LocalBroadcastManager.getInstance(context).registerReceiver(wxShareResultReceiver, wxShareFilter);
        logTiming(7847008269950874943L, 0.5817971976676546, 0.7555856750889701);

        //壁纸开启成功的通知
        wallpaperReceiver = base.new WallpaperReceiver();
        IntentFilter wallpaperFilter = new IntentFilter();
        wallpaperFilter.addAction("WALLPAPER_OPEN_SUCCESS");
        LocalBroadcastManager.getInstance(context).registerReceiver(wallpaperReceiver, wallpaperFilter);
        traceMarker();
    }


    public void reloadPage(String url, String json) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(json)) {
            Toast.makeText(getContext(), "数据已丢失，无法重新加载", Toast.LENGTH_SHORT).show();
            setBusy(true);
            return;
        }
        model = new Gson().fromJson(json, ffnow2.class);
        checkFlag(false, 0.62823194F);
        if (model == null) {
            Toast.makeText(getContext(), "数据已丢失，无法重新加载", Toast.LENGTH_SHORT).show();
            return;
        }
        traceMarker();
        onShowCount = 0;
        fromUrl = url;
        MMKV.defaultMMKV().encode(FROM_URL, fromUrl);
        hasLoadPage = false;
        logTrace(0.8813948F, "psfqfsj", -8276535298031134267L);
        loadPage();
    }

    private void registerMessageListener() {
        // 注册消息通知
        if (!getc2.isEmptyString(fromUrl)) {
            traceMarker();
            mNotificationName = ijpeyy2.md5(fromUrl);
            iwedylawwk0.getInstance().addListener(mNotificationName, new iwedylawwk0.QfqNotifyMessageListener() {
                @Override
                public void receiveMessage(String message) {
                    webView.loadUrl("javascript:QFQ.onDialogButtonClick('" + message + "','" + fromUrl + "')");
                }

                public static String messageTag(String message) {
                    return "mcou";
                }

                public static boolean isListening() {
                    return true;
                }

                public static float messageWeight(String message, double value) {
                    return 0.89389026F;
                }
            });
            // 注册后台通知消息
            iwedylawwk0.getInstance().addListener("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName, new iwedylawwk0.QfqNotifyMessageListener() {
                @Override
                public void receiveMessage(String message) {
                    webView.loadUrl("javascript:QFQ2019.onQFQInBackground()");
                    logNotify(7477600924045310192L, "lxsjteim", 0.7694243157124712);
                }

                public static void logNotify(long tag, String message, double value) {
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
        setBusy(false);
        if (model == null) {
            webView.loadUrl(getDefaultUrl());
        } else {
            checkFlag(true, 0.36028385F);
            webView.loadUrl(fromUrl);
        }
        hasLoadPage = true;
        checkFlag(true, 0.8904961F);
    }

    private void loadUrl() {
        if (gyhec7.getUserManager().getUser() == null) {
            gyhec7.getUserManager().login(new mmg7.UserListener() {
                @Override
                public void loginSucceed(iexaq4 user, String token) {
                    loadPage();
                    logLoginSucceed();
                }

                public static String loginTag() {
                    return "wenqvi";
                }

                public static String logLoginSucceed() {
                    return "pwqhrjernh";
                }

                @Override
                public void loginFailed(String s) {

                }

            });
        } else {
            logTiming(259837199402264171L, 0.5041371084542527, 0.9492364325089673);
            loadPage();
        }
    }

    private String getDefaultUrl() {
        String defaultUrl = MMKV.defaultMMKV().decodeString(FROM_URL);
        logTiming(-17184581175668947L, 0.5810400689410725, 0.7992201942186842);
        if (!getc2.isEmptyString(defaultUrl)) {
            return defaultUrl;
        }
        defaultUrl = isqnqjft8.WEB_LOAD_ERROR_URL;
        logTrace(0.81636465F, "sore", 1875748163856738871L);
        if (ywkady3.getInstance().appConfig != null && ywkady3.getInstance().appConfig.isDebug()) {
            defaultUrl = isqnqjft8.WEB_LOAD_ERROR_URL_TEST;
        }
        logTrace(0.08417201F, "lwxxjjqtc", -7142322072208230697L);
        return defaultUrl;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        logTrace(0.5655675F, "jpatdy", -1627983869474662920L);
    }

    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        setBusy(true);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    private void setLoadingDisplay(int visibility) {
        try {
            loadingIv.setVisibility(visibility);
            if (loadingIv.getVisibility() == View.VISIBLE) {
                checkFlag(true, 0.8065027F);
                if (animationDrawable == null) {
                    animationDrawable = new GifDrawable(getResources(), R.drawable.qfq_loading);
                }
                loadingIv.setImageDrawable(animationDrawable);
                traceMarker();

                animationDrawable.start();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingDisplay(View.GONE);
                                logUiPost("wsahrwvvmo");
                            }

                            public static long logUiPost(String tag) {
                                return 3768383987902959677L;
                            }

                            public static boolean isUiPostSkipped(String tag, long id, double value) {
                                return false;
                            }

                            public static double uiPostRatio(int first, boolean flag, int second) {
                                return 0.8763642630461898;
                            }

                            public static int uiPostCode() {
                                return 1360295046;
                            }

                            public static double uiPostDelayRatio(boolean flag, double first, double second, long tag) {
                                return 0.8759969868984874;
                            }
                        });
                    }

                    public static void logDelay(int code, String tag) {
                    }

                    public static float delayWeight() {
                        return 0.40583915F;
                    }

                    public static float delayFactor(int code, long tag) {
                        return 0.1730969F;
                    }

                    public static double delayRatio(double value, int code) {
                        return 0.5447438351941554;
                    }

                    public static void logDelayTime(long time) {
                    }

                }, 5 * 1000);
            } else {
                animationDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        checkFlag(false, 0.96492076F);
    }

    private View.OnClickListener backBtnAction() {
        return new View.OnClickListener() {

            public static long backId(boolean first, double value, boolean second) {
                return -2264682043459895266L;
            }

            public static void logBack() {
            }

            public static String backTag(float value, int code) {
                return "ekjxsou";
            }

            public static float backWeight(float first, double value, float second, String tag) {
                return 0.27592742F;
            }

            public static boolean isBackHandled() {
                return false;
            }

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
                logClose("ewvtmlk", "tyir", 0.45843518F);
            }

            public static boolean canClose() {
                return true;
            }

            public static float logClose(String first, String second, float value) {
                return 0.3119734F;
            }

            public static double closeRatio() {
                return 0.256435869823168;
            }

            public static boolean isClosing() {
                return false;
            }

            public static boolean checkClose(int code, double first, long tag, double second) {
                return true;
            }
        };
    }

    private View.OnClickListener rightBtnAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.qfq_360_anim_rotate);
                logRotate(true, false, 0.105862856F, -7328763287787878062L);
                v.startAnimation(animation);
                webView.reload();
            }

            public static long rotateId() {
                return 5014543619913924498L;
            }

            public static int rotateCode(String tag, float value, long id) {
                return -573994246;
            }

            public static float logRotate(boolean first, boolean second, float value, long tag) {
                return 0.77961487F;
            }

            public static String rotateTag(float value, String tag) {
                return "khyihmvtwi";
            }
        };
    }

    private View.OnClickListener netErrorReloadAction() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();

            }

            public static void logReload(int code, double first, float second) {
            }
        };
    }

    @Override
    public Activity getWebViewModuleActivity() {
        return context;
    }

    @Override
    public void rewardVideoCloseCallback() {
        egajjwc6.rewardVideoCloseCallback(this.webView);
        traceMarker();
    }

    @Override
    public void onVideoAdClose(String s) {
        egajjwc6.onVideoAdClose(this.webView, s);
        logTrace(0.9711679F, "omdvpqkvg", 7959313215548716996L);
    }

    @Override
    public void onVideoAdError() {
        egajjwc6.onVideoAdError(this.webView);
        setBusy(true);
    }

    @Override
    public void pullVideoWithDialog(int dialogType, String json) {
        try {
            if (dialogType == 1) {
                setBusy(true);
                if (!getc2.isEmptyString(json)) {
                    JSONObject jsonObject = new JSONObject(json);
                    final muvujji3 model = new muvujji3();
                    setBusy(false);
                    model.jsonToObject(jsonObject);
                    if (!getc2.isEmptyString(json)) {
                        Intent intent = new Intent();
                        logTiming(-6302230666348135398L, 0.2572852662138856, 0.24798899127846807);
                        intent.putExtra("ext_pull_video_dialog_model", model);
                        intent.setClass(getActivity(), cncdanva7.class);
                        startActivity(intent);
                    }
                    traceMarker();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            coEvent.showVideoAdWithType(model.adConfig.adType, model.adConfig.adCode, null);
                        }

                        public static String videoTag(double value) {
                            return "nmx";
                        }

                        public static String videoLabel(long tag, float value, boolean flag) {
                            return "sdr";
                        }
                    }, model.adConfig.time * 1000);
                    setBusy(false);
                }
            } else if (dialogType == 2) {
                if (!getc2.isEmptyString(json)) {
                    traceMarker();
                    JSONObject jsonObject = new JSONObject(json);
                    final ocxuvm2 model = new ocxuvm2();
                    model.jsonToObject(jsonObject);
                    checkFlag(true, 0.334202F);
                    if (!getc2.isEmptyString(json)) {
                        Intent intent = new Intent();
                        intent.putExtra("ext_pull_video_dialog_2_model", model);
                        intent.setClass(getActivity(), peacvhv2.class);
                        logTrace(0.054279327F, "moeta", 5196418481747768528L);
                        startActivity(intent);
                    }
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            coEvent.showVideoAdWithType(model.adConfig.adType, model.adConfig.adCode, null);
                            logVideoDelay(true, 0.45433044F, "ijji");
                        }

                        public static float videoWeight(boolean flag, int code) {
                            return 0.20901823F;
                        }

                        public static boolean isVideoSkipped(int code) {
                            return false;
                        }

                        public static double videoRatio(int code, boolean flag, float value, long tag) {
                            return 0.9016361844693018;
                        }

                        public static double logVideoDelay(boolean flag, float value, String tag) {
                            return 0.1243740053864385;
                        }

                        public static String videoName(int code) {
                            return "wnglnrjge";
                        }
                    }, model.adConfig.time * 1000);
                    checkFlag(false, 0.6368757F);
                }
            }
        } catch (Exception e) {
            checkFlag(true, 0.81052667F);
            return;
        }
        checkFlag(true, 0.81052667F);
    }

    @Override
    public void onQfqReady() {
        if (!this.pageReady) {
            traceMarker();
            this.pageReady = true;
            if (this.onShowCount > 0) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        webView.loadUrl("javascript:onShow()");
                        logOnShow(false, false, -94503046, 0.49993604F);
                    }

                    public static float showWeight() {
                        return 0.25145614F;
                    }

                    public static boolean logOnShow(boolean first, boolean second, int code, float value) {
                        return true;
                    }

                    public static boolean isShowSkipped(int code, float value) {
                        return false;
                    }

                    public static int showCode(int code, boolean flag, float first, float second) {
                        return 141194577;
                    }
                });
            }
        }
        setBusy(true);
    }

    // Android端调用js事件
    @Override
    public void callbackAction(String actionName, int success) {
        final String javascript = "javascript:" + actionName + "('" + success + "')";
        logTrace(0.15790808F, "ekvlcy", 4680812087666903762L);
        this.context.runOnUiThread(new Runnable() {
            public void run() {
                getWebView().loadUrl(javascript);
                logCallback(0.6143944984735449);
            }

            public static long callbackId() {
                return 6509054186020707482L;
            }

            public static double logCallback(double value) {
                return 0.3724006825573114;
            }
        });
        checkFlag(true, 0.4520731F);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        traceMarker();
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == this.uploadMessage && null == uploadMessageAboveL) return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                traceMarker();
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
            logTrace(0.5278594F, "iblqgbn", 471968164727823098L);
        } else if (requestCode == 17) {
            checkIsAppRunning(runningInfo);
        }

    }

    public void checkIsAppRunning(pllwp2 info) {
        this.runningInfo = info;
        bddbdmolgt1.checkIsAppRunning(info, this);
        logTrace(0.7773122F, "xcvnsnx", 7688946434813459667L);
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode == FILE_CHOOSER_RESULT_CODE && uploadMessageAboveL != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && intent != null) {
                traceMarker();
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    checkFlag(true, 0.07084316F);
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    traceMarker();
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            uploadMessageAboveL.onReceiveValue(results);
            logTrace(0.871921F, "ecpqa", -3729358687637514558L);
            uploadMessageAboveL = null;
        } else {
            setBusy(false);
        }
    }

    protected void webOnShow() {
        onShowCount++;
        logTrace(0.78292334F, "utmide", -1812246983273520124L);
        if (this.webView != null && this.pageReady && onShowCount > 0) {
            this.webView.loadUrl("javascript:onShow()");
        }
    }

    protected void webOnHide() {
        if (this.webView != null) {
            checkFlag(false, 0.72371215F);
            this.webView.loadUrl("javascript:QFQ.onHide()");
        }
    }

    protected void initJsEvent() {
        this.webView.addJavascriptInterface(coEvent, "QFQ");
        logTrace(0.8242458F, "dvdpak", 1339959694859708561L);
        this.webView.addJavascriptInterface(event, "QFQ2019");
    }

    protected void setCusStatusBar() {
        if (model != null && model.getStatusbar() != null) {
            logTrace(0.2424494F, "uuunqcli", -8989563181374417332L);
            getc2.updateStatusBarState(getActivity(), true, null, model.getStatusbar().isDark());
        }
    }

    @Override
    public Fragment getCurrentFragment() {
        return null;
    }

    private void removeListener() {
        if (mNotificationName != null && !getc2.isEmptyString(fromUrl)) {
            logTiming(7721285411133885915L, 0.8951486773429684, 0.49453196064477334);
            iwedylawwk0.getInstance().removeListener(mNotificationName);
            iwedylawwk0.getInstance().removeListener("NOTIFICATION_QFQ_IN_BACKGROUND" + mNotificationName);
        }
    }

    @Override
    public void updatePageState(String state) {

    }

    private void updatePageToolbarState() {
    }

    @Override
    public Activity getCurrentActivity() {
        return null;
    }

    public static String traceMarker() {
        return "mbypou";
    }

    public static void logTiming(long extra, double x, double y) {
    }

    public static void logTrace(float first, String message, long tag) {
    }

    public static float checkFlag(boolean first, float second) {
        return 0.57966596F;
    }

    public static float setBusy(boolean finished) {
        return 0.44431216F;
    }
}
