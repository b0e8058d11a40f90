/*
 * Runs the launch screen. It asks once for storage and phone-state permissions, then starts SDK
 * initialization through QfqSdkManager. While the SDK loads it shows a timed progress bar whose
 * expiry becomes a tap-to-retry prompt. When initialization succeeds it hands the ad container to
 * SplashManager and finishes once the splash ad ends. Control runs onCreate, then initSplash
 * (possibly via the permission dialog and back through onRequestPermissionsResult), then the SDK
 * callback, then startSplash. The animator listeners, the retry tap and the SDK callback share the
 * progress and retry fields, and the login step held by QfqSdkManager decides which texts and
 * errors appear.
 */
package torritec.hseynylnxl7.vyvqkqdv6.osnja5.kjvap9;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqApiManager;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.QfqSdk;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.AnimationUtil;
import vip.qqf.common.utils.QfqPreferencesUtil;

import torritec.hseynylnxl7.vyvqkqdv6.mayr7.SdkInitCallback;
import torritec.hseynylnxl7.vyvqkqdv6.mayr7.QfqSdkManager;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.AppUtil;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.PermissionStatistics;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.AppToast;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.X5Initializer;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.WindowUtil;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.SplashManager;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.SplashConfig;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.PrivacyConsent;
import torritec.hseynylnxl7.vyvqkqdv6.osnja5.SplashAdCallback;
import torritec.hseynylnxl7.vyvqkqdv6.R;
import torritec.hseynylnxl7.vyvqkqdv6.wgo0.WxAuth;

public abstract class BaseSplashActivity extends AppCompatActivity {
    /**
     * MMKV key that, once true, makes checkPermission return null, so the dialog is never shown
     * again; it is written after any dialog result and when QfqSdk reports that no request should
     * be made.
     */
    private static final String REQUESTED_PERMISSION_KEY = "REQUESTED_PERMISSION";

    protected final String TAG = "QfqSplashActivity";
    /**
     * Set only by the SDK success callback; the animator's end listener reads it to tell a timeout
     * from a finished load.
     */
    private boolean isSdkInitSuccess;

    /**
     * Request code used for requestPermissions; both result handlers ignore any other code.
     */
    private static final int PERMISSION_REQ_CODE = 70;

    /**
     * Static, so one value covers every instance: true from onCreate until onDestroy.
     */
    public static boolean isOnCreate = false;
    protected ViewGroup mAdContainer;

    private View llProgressContainer;
    private ProgressBar pbSplash;
    protected ValueAnimator progressAnim;
    /**
     * Set by onAnimationCancel and cleared right after start; Android calls onAnimationEnd after a
     * cancel too, so this keeps a deliberate cancel from being reported as an SDK failure.
     */
    private boolean isCancel;
    /**
     * Set by the retry tap so the next initSplash calls initSdk instead of reloadSdk; cleared as
     * soon as it is consumed.
     */
    private boolean retryInit;
    /**
     * Counts retry taps and is never reset here; any value above zero keeps initSplash on the
     * initSdk path and switches the progress text to the retry format.
     */
    private int reloadSplashTimes;

    private TextView tvStatus;
    protected String mSplashCode;
    /**
     * Created on the first initSplash pass and registered once with QfqSdkManager; the null check
     * stops retries from adding duplicate callbacks.
     */
    private SdkInitCallback mCallback;

    private ImageView btnWxLogin;

    /**
     * Subclasses may return another layout; it must hold the views looked up in initLayoutView,
     * and only btn_wx_login may be missing.
     */
    public int getContentLayoutId() {
        return R.layout.activity_qfq_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WindowUtil.fixedWindow(this);
        super.onCreate(savedInstanceState);
        isOnCreate = true;

        setContentView(getContentLayoutId());

        //统计观察启动页显示
        QfqStatistics.create("app_init_w").params("init_state_w", "启动页展示").send();

        initLayoutView();

        // The "code" extra picks the ad slot; a missing or empty value falls back to "splash", the
        // only value that starts the progress bar on init and makes loadSplash get false as its
        // last argument.
        mSplashCode = getIntent() != null ? getIntent().getStringExtra("code") : null;
        if (TextUtils.isEmpty(mSplashCode)) {
            mSplashCode = "splash";
        }

        // Without shown consent nothing starts here, and the screen stays idle until initSplash is
        // called from elsewhere.
        if (PrivacyConsent.hasShow(this)) {
            initSplash(true);
        }
    }

    public void initLayoutView() {
        mAdContainer = findViewById(R.id.splash_container);
        llProgressContainer = findViewById(R.id.ll_progress_container);
        pbSplash = findViewById(R.id.pb_splash);
        tvStatus = findViewById(R.id.tv_status);
        initWechatLoginView();
    }

    /**
     * 微信登陆,请求CODE
     */
    private void initWechatLoginView() {
        btnWxLogin = findViewById(R.id.btn_wx_login);
        if (null != btnWxLogin) {
            btnWxLogin.setOnClickListener(v -> {
                // Step 2 marks the login as in progress, so repeated taps are ignored until the
                // manager moves to another step.
                if (QfqSdkManager.getInstance().getCurrStep() == 2) {
                    //登陆流程已经启动了
                    return;
                }
                QfqStatistics.create("wechatLogin").params("login_state", "登陆点击").send();
                QfqSdkManager.getInstance().setCurrStep((byte) 2);
                // Each early return below calls QfqSdkManager.wechatLoginError, handing back the
                // step that was just set to 2.
                if (TextUtils.isEmpty(QfqSdkManager.getInstance().getWechatAppId(getApplicationContext()))) {
                    QfqSdkManager.getInstance().wechatLoginError();
                    AppToast.show(getApplicationContext(), "请联系客服绑定微信APPId");
                    QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,缺少APPID").send();
                    return;
                }
                // A null API object is counted as WeChat not being installed, as the statistics
                // label records.
                if (WxAuth.getWXApi(getApplicationContext(),
                        QfqSdkManager.getInstance().getWechatAppId(getApplicationContext())) == null) {
                    QfqSdkManager.getInstance().wechatLoginError();
                    QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,没有微信").send();
                    return;
                }
                if (QfqPreferencesUtil.getBoolean(getApplicationContext(), "logout_close_account", false)) {
                    //已销户
                    QfqSdkManager.getInstance().wechatLoginError();
                    AppToast.show(getApplicationContext(), getResources().getString(R.string.qfq_logout));
                    QfqStatistics.create("wechatLogin").params("login_state", "登陆取消,账户已注销").send();
                    return;
                }

                // The button stays hidden while the auth request is out; the SDK failure callback
                // shows it again during a login step.
                btnWxLogin.setVisibility(View.GONE);
                WxAuth.sendAuth(getApplicationContext(),
                        QfqSdkManager.getInstance().getWechatAppId(getApplicationContext()));
                // Only starts a bar when none is running, so an active countdown is not reset by
                // the tap.
                if (progressAnim == null || !progressAnim.isRunning()) {
                    startProgressAnimation();
                }
            });
        }

        // 一次性标记：本次启动使用微信登录
        if (MMKV.defaultMMKV().decodeBool("login_with_wx_once")) {
            QfqSdkManager.getInstance().getConfig().setWechatLogin(true);
            MMKV.defaultMMKV().remove("login_with_wx_once");
        }

        // In WeChat login mode the top image and the ad container lose their padding.
        if (QfqSdkManager.getInstance().getConfig().isWechatLogin()) {
            findViewById(R.id.iv_splash_top).setPadding(0, 0, 0, 0);
            findViewById(R.id.splash_container).setPadding(0, 0, 0, 0);
        }
    }

    /**
     * With askPermissions true the permission check runs first; false skips it, which is how the
     * permission paths re-enter without looping. When checkPermission returns null the method
     * falls through to SDK startup.
     */
    protected void initSplash(boolean askPermissions) {
        Log.d(TAG, "initSplash");
        if (askPermissions) {
            final String[] permissions = checkPermission();
            if (permissions != null) {
                Log.i(TAG, "initSplash[permissions=" + Arrays.toString(permissions) + "]");

                // QfqSdk decides whether a dialog may be shown; when it says no, the key is saved
                // so the question never returns and the flow continues at once.
                QfqSdk.checkPermissionRequestState(has -> {
                    Log.d(TAG, "checkPermissionRequestState:" + has);
                    if (!has) {
                        MMKV.defaultMMKV().encode(REQUESTED_PERMISSION_KEY, true);
                        initSplash(false);
                        return;
                    }

                    // checkPermission always adds write and read storage as a pair, so this flag
                    // keeps the storage popup statistic to one send.
                    boolean hasStorage = false;
                    for (String permission : permissions) {
                        if (!hasStorage) {
                            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                                PermissionStatistics.popupShow("存储权限");
                                hasStorage = true;
                            } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                                PermissionStatistics.popupShow("存储权限");
                                hasStorage = true;
                            }
                        }

                        if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                            PermissionStatistics.popupShow("读手机信息权限");
                        }
                    }

                    ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQ_CODE);
                });
                // Stops here; the flow resumes in onRequestPermissionsResult once the user
                // answers.
                return;
            }
        }

        // Only the default code starts the bar on init; for other codes it may still be started by
        // the WeChat login button.
        if ("splash".equals(mSplashCode)) {
            startProgressAnimation();
        }

        if (mCallback == null) {
            // On success the splash ad is started and the share code bound. On failure during a
            // login step the bar is hidden, the error text is shown only at step 3, and the login
            // button comes back; otherwise the button is hidden. onSdkInitResult runs in both
            // cases.
            mCallback = success -> {
                if (success) {
                    isSdkInitSuccess = true;
                    startSplash();
                    QfqSdkManager.getInstance().bindShareCode(getApplicationContext());
                } else {
                    if (btnWxLogin != null) {
                        if (QfqSdkManager.getInstance().isWechatLoginingStep()) {
                            stopProgressAnimation();
                            if (3 == QfqSdkManager.getInstance().getCurrStep()) {
                                wechatLoginError();
                            }
                            btnWxLogin.setVisibility(View.VISIBLE);
                        } else {
                            btnWxLogin.setVisibility(View.GONE);
                        }
                    }
                }

                onSdkInitResult(success);
            };
            QfqSdkManager.getInstance().addCallback(mCallback);
        }

        // The first pass calls reloadSdk unless a WeChat login is in progress; after a retry tap
        // it calls initSdk. Example: the first tap sets retryInit to true and reloadSplashTimes to
        // 1, so initSdk runs and retryInit is cleared, but later passes still call initSdk because
        // the count stays at 1.
        if (retryInit || reloadSplashTimes > 0) {
            retryInit = false;
            QfqSdkManager.getInstance().initSdk(getApplication());
        } else {
            boolean wechatLoginingStep = QfqSdkManager.getInstance().isWechatLoginingStep();
            if (!wechatLoginingStep) {
                QfqSdkManager.getInstance().reloadSdk(this);
            }
        }

        // Subclass hook reached on every pass that does not return early for the permission
        // dialog, retries included.
        onInitSplash();
    }

    public abstract void onInitSplash();

    public abstract void onSdkInitResult(boolean success);

    /**
     * 开始倒计时更新状态
     */
    private void startProgressAnimation() {
        // Cancelling the old animator fires its cancel listener, which sets isCancel, so its end
        // listener skips sdkInitError; isCancel is cleared again after the new start.
        if (progressAnim != null) {
            progressAnim.cancel();
            progressAnim = null;
        }

        // Runs from 1 to 99, so the bar only reaches 100 through wechatLoginError.
        progressAnim = ValueAnimator.ofInt(1, 99);
        SplashConfig config = SplashManager.getInstance().getConfig();

        llProgressContainer.setVisibility(View.VISIBLE);
        // Picks the status text for each frame. Example: with reloadSplashTimes at 2, progress at
        // 40 and no configured tip, the text becomes "正在重试加载第2次…40%".
        progressAnim.addUpdateListener(
                animation -> {
                    int progress = (Integer) animation.getAnimatedValue();
                    pbSplash.setProgress(progress);

                    String progressString;

                    // 微信登录流程中更新
                    if (QfqSdkManager.getInstance().isWechatLoginingStep()) {
                        progressString = String.format("微信登录中…%d%%", progress);
                    } else {
                        //是否重试
                        if (reloadSplashTimes > 0) {
                            // Configured tips are used as format strings; if formatting throws,
                            // for example on mismatched specifiers or a null config, the catch
                            // falls back to the built-in text.
                            try {
                                progressString = String.format(Locale.getDefault(),
                                        TextUtils.isEmpty(config.getReloadSplashTips()) ? "正在重试加载第%d次…%d%%" :
                                                config.getReloadSplashTips(), reloadSplashTimes, progress);
                            } catch (Exception e) {
                                progressString = String.format(Locale.getDefault(), "正在重试加载第%d次…%d%%", reloadSplashTimes, progress);
                            }
                        } else {
                            try {
                                progressString = String.format(Locale.getDefault(), TextUtils.isEmpty(config.getLoadSplashTips()) ? "正在加载资源…%d%%" : config.getLoadSplashTips(), progress);
                            } catch (Exception e) {
                                progressString = String.format(Locale.getDefault(), "正在加载资源…%d%%", progress);
                            }
                        }
                    }
                    tvStatus.setText(progressString);
                });
        progressAnim.addListener(new AnimatorListenerAdapter() {
            // Fires on timeout and also after any cancel; during a login step it shows the login
            // error, otherwise only an uncancelled, unsuccessful run counts as an init failure.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (QfqSdkManager.getInstance().isWechatLoginingStep()) {
                    wechatLoginError();
                } else if (!isCancel && !isSdkInitSuccess) {
                    sdkInitError();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancel = true;
            }
        });
        progressAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        // Defaults to 15000 ms unless the config gives a positive timeout.
        long duration = 15000;
        if (config != null && config.getLoadSplashTimeout() > 0) {
            duration = config.getLoadSplashTimeout();
        }
        progressAnim.setDuration(duration);

        AnimationUtil.fixDurationScale();
        progressAnim.start();
        isCancel = false;
    }

    /**
     * Stops the bar and turns the whole progress container into a retry button with the configured
     * or default error text.
     */
    private void sdkInitError() {
        if (progressAnim != null && progressAnim.isRunning()) {
            progressAnim.cancel();
        }

        String loadSplashErrorTips = SplashManager.getInstance().getConfig().getLoadSplashErrorTips();
        String errorTips = TextUtils.isEmpty(loadSplashErrorTips) ? "加载失败，点击重试" : loadSplashErrorTips;
        tvStatus.setText(errorTips);
        llProgressContainer.setOnClickListener(v -> {
            // The listener removes itself on the first tap, so a double tap cannot start two
            // retries.
            llProgressContainer.setOnClickListener(null);
            Log.i(TAG, "click retry");

            retryInit = true;
            reloadSplashTimes++;
            // Passes true, but checkPermission returns null once the requested key is stored, so
            // no second dialog follows.
            initSplash(true);
        });
    }

    /**
     * 微信登录失败
     */
    private void wechatLoginError() {
        // Does nothing unless the login is at step 3.
        if (QfqSdkManager.getInstance().getCurrStep() != 3) {
            return;
        }

        if (progressAnim != null && progressAnim.isRunning()) {
            progressAnim.cancel();
        }
        // Fills the bar to 100 to show the countdown is over before asking for a retry.
        pbSplash.setProgress(100);
        tvStatus.setText("微信登录失败, 点击重试");
    }

    /**
     * Used when an ad shows, when SDK init fails during login, and on destroy; it hides the whole
     * container, not just the bar.
     */
    private void stopProgressAnimation() {
        if (progressAnim != null && progressAnim.isRunning()) {
            progressAnim.cancel();
        }
        llProgressContainer.setVisibility(View.GONE);
    }

    /**
     * 挂载广告容器并开屏
     */
    private void startSplash() {
        Log.d(TAG, "startSplash");
        // For non-default codes the container loses its padding so the ad fills it.
        if (!"splash".equals(mSplashCode)) {
            mAdContainer.setPadding(0, 0, 0, 0);
        }

        SplashManager.getInstance().registerQfqSplashCallback(new SplashAdCallback() {
            @Override
            public void onAdShow(String code, String channelAdCode) {
                stopProgressAnimation();
            }

            @Override
            public void onAdFinished(int reason) {
                // Any finish reason closes the screen with a fade.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        // The last argument is true for every code except "splash".
        SplashManager.getInstance().loadSplash(this, mAdContainer, mSplashCode,
                !(("splash".equals(mSplashCode))));
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    /*-----------------------动态权限申请相关--------------------------*/
    private String[] checkPermission() {
        Log.d(TAG, "checkPermission");
        // Once the key is stored, this screen never asks for these permissions again.
        boolean requestedPermission = MMKV.defaultMMKV().decodeBool(REQUESTED_PERMISSION_KEY);
        if (requestedPermission) {
            return null;
        }

        List<String> permissionList = new ArrayList<>();

        // Storage permissions are added as a pair whichever of the two still needs asking.
        if (shouldRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        } else if (shouldRequestPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // Phone state is asked for only when AppUtil.isAtLeastQ() returns false.
        if (!AppUtil.isAtLeastQ()) {
            if (shouldRequestPermission(Manifest.permission.READ_PHONE_STATE)) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
        }

        // Returns null instead of an empty array so initSplash can tell there is nothing to ask.
        String[] permissions = null;
        if (!permissionList.isEmpty()) {
            permissions = permissionList.toArray(new String[0]);
        }
        return permissions;
    }

    /**
     * Returns false when the permission is granted, or when it was asked before and the system no
     * longer offers a rationale. Example: asked before with no rationale gives false; never asked
     * and not granted gives true.
     */
    private boolean shouldRequestPermission(String permission) {
        String key = Manifest.permission.READ_PHONE_STATE.equals(permission)
                ? "request_phone_permission" : "request_storage_permission";
        boolean hasRequest = QfqPreferencesUtil.getBoolean(this, key, false);

        return !(hasRequest && !shouldShowRequestPermissionRationale(permission)) &&
                checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult[requestCode=" + requestCode + ", resultCode=" + resultCode + "]");
        // Only this request code is handled: a cancel exits the app, while OK initializes X5 and
        // calls the consent hook.
        if (requestCode == PERMISSION_REQ_CODE) {
            if (resultCode == RESULT_CANCELED) {
                exitApp();
            } else if (resultCode == RESULT_OK) {
                X5Initializer.initX5(getApplication());

                onConsentToPrivacyAgreement();
            }
        }
    }

    private void exitApp() {
        // Sends the "EXIT_APP" broadcast for any receiver registered for it, then closes this
        // screen.
        sendBroadcast(new Intent("EXIT_APP"));
        finish();
    }

    public abstract void onConsentToPrivacyAgreement();

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQ_CODE) {
            return;
        }

        // Stored before the empty check, so an interrupted request still counts as asked.
        MMKV.defaultMMKV().encode(REQUESTED_PERMISSION_KEY, true);

        // Android delivers empty arrays when the dialog was interrupted; in that case initSplash
        // is not called from here.
        if (permissions.length == 0) {
            return;
        }

        // Like hasStorage in initSplash, this records the storage preference and statistic once
        // for the write/read pair.
        boolean hasRead = false;
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (Manifest.permission.READ_PHONE_STATE.equals(permissions[i])) {
                QfqPreferencesUtil.putBoolean(this, "request_phone_permission", true);
                PermissionStatistics.popupClick("读手机信息权限", granted);
            }

            if (hasRead) {
                continue;
            }
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])
                    || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i])) {
                QfqPreferencesUtil.putBoolean(this, "request_storage_permission", true);
                PermissionStatistics.popupClick("存储权限", granted);

                hasRead = true;
            }
        }

        // Each denied write-storage or phone-state permission is reported to QfqApiManager.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                    && !(grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                QfqApiManager.getApiManager().userWritePermissionReject(true);
            }
            if (Manifest.permission.READ_PHONE_STATE.equals(permission)
                    && !(grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                QfqApiManager.getApiManager().userImeiReject(true);
            }
        }

        // Continues with false so the permission check is not repeated.
        initSplash(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, which pairs with the empty onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the animator sets isCancel, so its end listener does not report an init
        // failure after the screen is gone.
        isOnCreate = false;
        stopProgressAnimation();
        super.onDestroy();
    }
}
