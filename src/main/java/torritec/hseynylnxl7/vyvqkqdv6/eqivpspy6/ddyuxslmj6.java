/*
 * Shows a seven-day check-in window with day tiles, a rotating random reward broadcast, a
 * red-packet button, a plain check-in button, a countdown and a feed ad. onCreate binds the views,
 * starts the broadcast loop and observes the shared home setting. Each accepted setting value is
 * stored in setting and drives fillData, which redraws tiles, buttons and countdown and may
 * schedule an automatic check-in. The plain button posts a check-in request and opens a reward
 * dialog, while showVideo and multipleDo play a rewarded video and then claim a multiplied reward.
 * One Handler carries the broadcast and auto-click runnables, and onDestroy clears it along with
 * the countdown timer.
 */
package torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqApiManager;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.ApiRequestCallbacks;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.sgc5.ycqwggt7.xdqvowclbh8.bpw3;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.VolleyError;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common.utils.QfqStringUtil;

import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.QfqRequest;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.TimeFormatter;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5.AdIndexStore;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.ScreenUtil;
import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.WindowUtil;
import torritec.hseynylnxl7.vyvqkqdv6.umlhwv4.HomeSetting;
import torritec.hseynylnxl7.vyvqkqdv6.veaycy7.AdLoaderHelper;
import torritec.hseynylnxl7.vyvqkqdv6.veaycy7.VideoShowListener;
import torritec.hseynylnxl7.vyvqkqdv6.veaycy7.PopWindowData;
import torritec.hseynylnxl7.vyvqkqdv6.R;

public class ddyuxslmj6 extends AppCompatActivity {
    /**
     * 随机播报控件
     */
    private TextView broastTv;
    /**
     * 播报延时
     */
    private int mNextDelay = 0;
    /**
     * Per-day state labels; index i holds day i+1, and updateCheckInStateWithDay walks this array
     * together with dayIvArr and dayLvArr by the same index.
     */
    private TextView[] dayBottomTvArr;
    /**
     * Per-day tile backgrounds, indexed like dayBottomTvArr.
     */
    private ImageView[] dayIvArr;
    /**
     * Per-day Lottie views; only the tile of the current claimable day is made visible and looped.
     */
    private LottieAnimationView[] dayLvArr;
    /**
     * Countdown to the next check-in; it is cancelled before a new one is created and again in
     * onDestroy, so at most one runs from this activity.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created with the activity, so it posts to the looper of the thread that constructs it; both
     * the broadcast loop and the auto check-in run through it, and
     * removeCallbacksAndMessages(null) stops both at once.
     */
    private Handler handler = new Handler();
    /**
     * Last posted broadcast runnable, kept so randomBroast can remove it before posting the next
     * one.
     */
    private Runnable mRunnable;
    /**
     * Pending automatic check-in, kept so any button click or a later fillData can cancel it
     * before it fires.
     */
    private Runnable mClickRunnable;
    /**
     * Latest accepted home setting; stays null until the observer accepts a value, and
     * sendStatistics and the update methods dereference it without checks.
     */
    private HomeSetting setting;
    private TextView nextCheckInInfoTv;
    private ImageButton redPacketBtn;
    private Button normalBtn;
    private bpw3 adContainer;
    private ImageButton closeBtn;
    /**
     * Set from the launching intent; when false, a refresh is requested and the first observed
     * value is skipped.
     */
    private boolean isLatestData = false;// 是否请求 获取到最新数据的标记
    /**
     * Copied from isDisplayRPBtn on each accepted setting; it selects between the red-packet
     * layout and the single plain-button layout.
     */
    private boolean mRedPackageCheckEnable;

    /**
     * 通知名称，使用类名
     */
    final String qfqNotificationName() {
        // Used as the notification name passed to the reward popup in multipleDo.
        return getClass().getSimpleName();
    }

    /**
     * 签到按钮能否签到
     */
    public boolean isCheckEnable() {
        // True only when a setting is present, the countdown is 0 and at least one check-in
        // remains; for example countdown 0 with remain 2 gives true, while countdown 30 with
        // remain 2 gives false.
        return setting != null
                && setting.getCheckinCountdown() == 0 &&
                setting.getCheckinRemain() > 0;
    }

    /* 相关广告代码位 */
    private final String feedAdCode = "checkin_direct_feed";
    /**
     * Passed to the reward dialog and cached when the plain check-in is clicked.
     */
    private final String videoCode = "checkin_multiple_reward";

    /**
     * 签到弹窗信息流预加载
     */
    public static void cacheCheckinFeed(Activity activity) {
        // Checking first avoids caching the same feed twice; this is the code that fillData later
        // loads into adContainer.
        if (!AdIndexStore.isCacheFeed(activity, "checkin_feed")) {
            AdIndexStore.cacheFeed(activity, "checkin_feed");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the transparent status bar is set before the content view
        // is created.
        WindowUtil.setStatusBarColor(this, Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_check_in_3);
        initView();
        // Starts the self-reposting broadcast loop; it keeps running until the handler is cleared.
        randomBroast();

        Intent intent = getIntent();
        if (intent != null) {
            isLatestData = intent.getBooleanExtra("isLatestData", isLatestData);
        }
        if (!isLatestData) {
            // Asks for a fresh setting because the caller did not pass current data.
            QfqUserData.getInstance().refreshSetting(null, 0);
        }
        QfqUserData.getInstance().getHomeSetting().observe(this, value -> {
            // With a refresh pending, the first delivered value is skipped and only the next one
            // is rendered.
            if (!isLatestData) { // 如果isLatestData是false即表示未请求到数据，不响应这里的observe代码
                isLatestData = true;
                return;
            }
            if (value != null) {
                this.setting = value;
                // A closed check-in setting ends the window at once instead of rendering it.
                if (!this.setting.isCheckinIsOpen()) {
                    finish();
                    return;
                }
                mRedPackageCheckEnable = this.setting.isDisplayRPBtn();
                fillData();
            }
        });
    }

    /**
     * 初始化
     */
    private void initView() {
        broastTv = findViewById(R.id.broastTv);
        closeBtn = findViewById(R.id.iv_close);

        // All three day arrays hold seven views in day order.
        dayIvArr = new ImageView[]{
                findViewById(R.id.iv_day1_bg),
                findViewById(R.id.iv_day2_bg),
                findViewById(R.id.iv_day3_bg),
                findViewById(R.id.iv_day4_bg),
                findViewById(R.id.iv_day5_bg),
                findViewById(R.id.iv_day6_bg),
                findViewById(R.id.iv_day7_bg),
        };
        dayLvArr = new LottieAnimationView[]{
                findViewById(R.id.lv_day1),
                findViewById(R.id.lv_day2),
                findViewById(R.id.lv_day3),
                findViewById(R.id.lv_day4),
                findViewById(R.id.lv_day5),
                findViewById(R.id.lv_day6),
                findViewById(R.id.lv_day7),
        };
        dayBottomTvArr = new TextView[]{
                findViewById(R.id.tv_day1_state),
                findViewById(R.id.tv_day2_state),
                findViewById(R.id.tv_day3_state),
                findViewById(R.id.tv_day4_state),
                findViewById(R.id.tv_day5_state),
                findViewById(R.id.tv_day6_state),
                findViewById(R.id.tv_day7_state),
        };
        nextCheckInInfoTv = findViewById(R.id.tv_check_in_info);
        // Hidden until updateWaitingState decides that a countdown or a come-back message applies.
        nextCheckInInfoTv.setVisibility(View.GONE);

        redPacketBtn = findViewById(R.id.btn_red_packet);
        normalBtn = findViewById(R.id.btn_normal);
        adContainer = findViewById(R.id.ad_container);
    }

    /**
     * 随机红包领取播报
     */
    private void randomBroast() {
        Random random = new Random();
        /* 生成随机名字的6位小写字母 */
        StringBuilder nameLetters = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            // Math.random() * 26 + 97 falls in [97, 123), so each char is a lowercase letter a to
            // z.
            int r = (int) (Math.random() * 26 + 97);
            nameLetters.append((char) r);
        }
        /* 生成后面的随机三位数 */
        int next = random.nextInt(899) + 100;
        /* 按概率随机红包金额 */
        int card = random.nextInt(100);
        String coin;
        if (card <= 15) {
            coin = "6";
        } else if (card <= 23.75) {
            coin = "5.25";
        } else if (card <= 32.5) {
            coin = "4.12";
        } else if (card <= 41.25) {
            coin = "3.88";
        } else if (card <= 61.25) {
            coin = "2.16";
        } else if (card <= 70) {
            coin = "2.24";
        } else if (card <= 80) {
            coin = "1.88";
        } else {
            coin = "1";
        }
        // The prefix is two chars, then six letters, three digits and a space with two more chars,
        // so the amount always starts at index 14.
        String broast = "趣友" + nameLetters + next + " 获得" + coin + "元红包";
        SpannableStringBuilder builder = new SpannableStringBuilder(broast);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FFB821"));
        // Colours only the amount: for coin "5.25" the span covers indices 14 to 18.
        builder.setSpan(redSpan, 14, 14 + coin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        broastTv.setText(builder);
        /* 设置下一轮的播报时间，随机播报时间：[2,5] */
        mNextDelay = random.nextInt(4) + 2;
        if (mRunnable != null) {
            // Removing the previous runnable keeps only one broadcast pending, even when this
            // method is called directly as well as from the loop.
            handler.removeCallbacks(mRunnable);
        }
        handler.postDelayed(mRunnable = () -> randomBroast(), mNextDelay * 1000);
    }

    /**
     * 填充数据(数据可以局部刷新也可以全部刷新)
     */
    private void fillData() {
        // fillData can run from the observer and from the countdown's onFinish; it does nothing
        // until a setting exists.
        if (setting == null) {
            return;
        }

        // 展示广告
        AdLoaderHelper.loadFeed(this, adContainer, "checkin_feed", null);

        if (setting.getCheckinCloseAble() == 1) { //控制关闭按钮是否显示
            closeBtn.setVisibility(View.VISIBLE);
        } else {
            closeBtn.setVisibility(View.GONE);
        }
        // Clearing the handler stops both the broadcast loop and a pending auto check-in before
        // the window closes.
        closeBtn.setOnClickListener(v -> {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            sendStatistics(0, "关闭按钮点击");
            finish();
        });

        // Redraws the coin values and day tiles from the consecutive-day count.
        updateCoinState(setting.getCheckinKeepDays());

        updatePacketBtn();//更新红包按钮状态
        // The order matters: updatePacketBtn and updateNormalBtn both read mRedPackageCheckEnable
        // and isCheckEnable, which the observer has already refreshed.
        updateWaitingState();// 更新倒计时状态
        updateNormalBtn();// 更新普通按钮的状态

        if (setting.isIsautocheckin()) { // 自动签到
            // A new setting cancels the earlier pending auto click so that only one fires.
            if (mClickRunnable != null) {
                handler.removeCallbacks(mClickRunnable);
            }
            handler.postDelayed(mClickRunnable = () -> {
                // After 5 seconds it acts like a red-packet click, except that it closes the
                // window only when check-in is possible.
                if (isCheckEnable()) {
                    sendStatistics(0, "红包签到点击");
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    intent.setClass(ddyuxslmj6.this, obbi4.class);
                    startActivity(intent);
                    finish();
                } else {
                    sendStatistics(0, "赚取更多金币点击");
                }
            }, 5000);
        }

        sendStatistics(0, "签到弹窗展示");
        // Pre-caches the feed that the reward dialog will show.
        if (!AdIndexStore.isCacheFeed(this, feedAdCode)) {
            AdIndexStore.cacheFeed(this, feedAdCode);
        }
    }

    /**
     * 更新普通按钮状态
     */
    private void updateNormalBtn() {
        // Three layouts: no plain check-in allowed hides the button; red-packet mode shows it as a
        // small text button only when check-in is possible; otherwise it is the only button, with
        // an image background.
        if (!setting.isIscheckin()) { // isIscheckin == false 不显示普通按钮
            normalBtn.setVisibility(View.GONE);
            return;
        } else if (mRedPackageCheckEnable) { // 红包按钮的权限
            if (!isCheckEnable()) {
                normalBtn.setVisibility(View.GONE);
            } else {
                // Removing the background turns it into a text-style secondary button under the
                // red-packet button.
                normalBtn.setBackground(null);
                // A positive general reward is appended to the label, for example 20 gives
                // "普通签到(20金币)".
                if (setting.getCheckinFromGeneral() > 0)
                    normalBtn.setText("普通签到(" + setting.getCheckinFromGeneral() + "金币)");
                else
                    normalBtn.setText("普通签到");
                normalBtn.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) normalBtn.getLayoutParams();
                layoutParams.topMargin = ScreenUtil.dip2px(ddyuxslmj6.this, 2);
                normalBtn.setLayoutParams(layoutParams);
                Log.i("updateNormalBtn", "2");
            }
        } else {
            if (!isCheckEnable()) {
                // When check-in is not possible the same button becomes the earn-more button, and
                // its click handler then just closes the window.
                normalBtn.setBackgroundResource(R.drawable.sign_more_btn);
            } else {
                animScaleIn(normalBtn);
                normalBtn.setBackgroundResource(R.drawable.normal_btn);
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) normalBtn.getLayoutParams();
            // The larger top margin in single-button mode fills the gap left by the hidden
            // red-packet button.
            layoutParams.topMargin = ScreenUtil.dip2px(ddyuxslmj6.this, 18);
            normalBtn.setLayoutParams(layoutParams);

            normalBtn.setVisibility(View.VISIBLE);
            normalBtn.setText(null);
        }
        QfqFunctionUtil.setClickEvent(normalBtn, () -> {
            // This case is the earn-more button from the single-button layout, so the click only
            // closes the window.
            if (!mRedPackageCheckEnable && !isCheckEnable()) {
                finish();
                return;
            }
            if (mClickRunnable != null) {
                handler.removeCallbacks(mClickRunnable);
            }
            // Records that a plain check-in was started before the request is sent.
            QfqPreferencesUtil.putBoolean(ddyuxslmj6.this, "normal_red_package", true);
            sendStatistics(0, "普通签到点击");
            // Caches the multiple-reward video ahead of the dialog that may offer it.
            if (!AdIndexStore.isCacheVideo(ddyuxslmj6.this, videoCode)) {
                AdIndexStore.cacheVideo(ddyuxslmj6.this, videoCode);
            }
            // checkinType 0 marks this as the plain check-in request; the red-packet path opens
            // obbi4 instead.
            QfqRequest.post(QfqApiUrls.getQfqHomeApi(), "Home/Checkin").params("checkinType", 0)
                    .send(new QfqBaseTipsListener<JSONObject>(this, JSONObject.class) {
                        @Override
                        public void result(boolean success, JSONObject result, int code, VolleyError error) {
                            if (success && result != null) {
                                try {
                                    JSONObject model = result.optJSONObject("model");
                                    // The reward dialog is only constructed for a positive coin
                                    // reward; with success and zero coins the window stays open.
                                    if (model != null && model.optInt("coin") > 0)
                                        new CheckinRewardDialog(ddyuxslmj6.this, model.optInt("coin"), model.optInt("multiple"), videoCode, feedAdCode) {
                                            @Override
                                            final void onMultipleCallback() {
                                                ddyuxslmj6.this.sendStatistics(12, "普通签到监听多倍奖励");
                                            }
                                        };
                                } catch (Exception e) {
                                    // Any parse failure or a failed request closes the window
                                    // rather than leaving it in a half-updated state.
                                    finish();
                                }
                            } else {
                                finish();
                            }
                        }
                    });
        });
    }

    /**
     * 更新红包按钮状态
     */
    private void updatePacketBtn() {
        // In red-packet mode the button is either the animated check-in button or the earn-more
        // button, and outside that mode it is hidden.
        if (mRedPackageCheckEnable) { // 红包按钮的权限
            if (!isCheckEnable()) {
                redPacketBtn.setBackgroundResource(R.drawable.sign_more_btn);
            } else {
                animScaleIn(redPacketBtn);
                redPacketBtn.setBackgroundResource(R.drawable.sign_red_btn_bg);
            }
        } else {
            redPacketBtn.setVisibility(View.GONE);
        }
        redPacketBtn.setOnClickListener(v -> {
            // Cancels the scheduled auto check-in so that it cannot open a second screen after
            // this click.
            if (mClickRunnable != null) {
                handler.removeCallbacks(mClickRunnable);
            }
            if (isCheckEnable()) {
                sendStatistics(0, "红包签到点击");
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.setClass(ddyuxslmj6.this, obbi4.class);
                startActivity(intent);
            } else {
                sendStatistics(0, "赚取更多金币点击");
            }
            // Closes the window on both branches, unlike the auto click, which stays open when
            // check-in is not possible.
            finish();
        });
    }

    /**
     * 更新倒计时状态(倒计时结束后，需要调用到fillData中去刷新状态)
     */
    private void updateWaitingState() {
        // Shows either a come-back-tomorrow text or a live countdown while check-in is blocked.
        if (!isCheckEnable()) {
            nextCheckInInfoTv.setVisibility(View.VISIBLE);
            // No remaining check-ins means no countdown is shown, whatever its value.
            if (setting.getCheckinRemain() == 0) {
                nextCheckInInfoTv.setText("明日再来吧");
            } else {
                nextCheckInInfoTv.setText("距离下次签到：" + TimeFormatter.getInstance(getApplicationContext()).timeConversion(setting.getCheckinCountdown()));
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The duration is the countdown in seconds times 1000 with a tick every second;
                // for a countdown of 90 the label starts near 90 seconds and counts down.
                countDownTimer = new CountDownTimer(setting.getCheckinCountdown() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The cast applies before the division, so the milliseconds become whole
                        // seconds, for example 59999 becomes 59.
                        int second = (int) millisUntilFinished / 1000;
                        nextCheckInInfoTv.setText("距离下次签到：" + TimeFormatter.getInstance(getApplicationContext()).timeConversion(second));
                    }

                    @Override
                    public void onFinish() {
                        //刷新一次界面
                        setting.setCheckinCountdown(0);
                        // Resets the countdown in the stored setting so that isCheckEnable can
                        // turn true, then redraws everything through fillData.
                        fillData();
                    }
                }.start();
            }

        } else {
            nextCheckInInfoTv.setVisibility(View.GONE);
        }
    }

    /**
     * 更新可签到数量、连续签到天数（领取会变化）
     *
     * @param checkinKeepDays 连续签到天数
     */
    private void updateCoinState(int checkinKeepDays) {
        // Guards direct calls made before a setting has arrived.
        if (setting == null) {
            return;
        }
        updateCoin();
        updateCheckInStateWithDay(checkinKeepDays);
    }

    /**
     * 更新每日金币数
     */
    private void updateCoin() {
        // Requires exactly seven coin values, one per day; any other size leaves the coin labels
        // untouched.
        if (setting.getCheckinCoinList() == null || setting.getCheckinCoinList().size() != 7) {
            return;
        }

        // Days 3 and 7 are not written here, so their labels keep whatever the layout provides.
        setTextView(R.id.tv_day1_coin, String.valueOf(setting.getCheckinCoinList().get(0)));
        setTextView(R.id.tv_day2_coin, String.valueOf(setting.getCheckinCoinList().get(1)));
        setTextView(R.id.tv_day4_coin, String.valueOf(setting.getCheckinCoinList().get(3)));
        setTextView(R.id.tv_day5_coin, String.valueOf(setting.getCheckinCoinList().get(4)));
        setTextView(R.id.tv_day6_coin, String.valueOf(setting.getCheckinCoinList().get(5)));
    }

    /**
     * 通过连续签到天数来更新领取状态
     *
     * @param keepDays 连续签到天数
     */
    private void updateCheckInStateWithDay(int keepDays) {
        // With none remaining, even the current day is drawn as already claimed.
        boolean noneRemaining = setting.getCheckinRemain() == 0;
        // Caps the loop at seven tiles: for keepDays 10, len is 7, and since no day equals 10, all
        // seven tiles show as claimed.
        int len = keepDays > dayBottomTvArr.length ? dayBottomTvArr.length : keepDays;
        for (int i = 0; i < len; i++) {
            int currentDay = i + 1;
            boolean lastDay = currentDay == 7;
            TextView tv = dayBottomTvArr[i];
            ImageView iv = dayIvArr[i];
            // For example, keepDays 3 with remain 2 marks days 1 and 2 as claimed and day 3 green
            // with "可领2次".
            if (currentDay == keepDays && !noneRemaining) {
                if (lastDay) {
                    tv.setBackgroundResource(R.drawable.ten_green_big);
                } else {
                    tv.setBackgroundResource(R.drawable.tian_green_bottom);
                }
                tv.setText("可领" + setting.getCheckinRemain() + "次");
                LottieAnimationView lv = dayLvArr[i];
                lv.setVisibility(View.VISIBLE);
                lv.playAnimation();
                // The repeat count is set after playAnimation, so the looping takes effect on the
                // running animation.
                lv.setRepeatCount(ValueAnimator.INFINITE);
            } else {
                // Day 3 and day 7 use their own gray tile artwork, while the other days share a
                // common dark tile.
                if (currentDay == 3) {
                    iv.setBackgroundResource(R.drawable.five_gray);
                } else {
                    if (lastDay) {
                        iv.setBackgroundResource(R.drawable.ten_gray);
                    } else {
                        iv.setBackgroundResource(R.drawable.tian_dark);
                    }
                }
                if (lastDay) {
                    tv.setBackgroundResource(R.drawable.ten_gray_big);
                } else {
                    tv.setBackgroundResource(R.drawable.tian_gray_bottom);
                }
                tv.setText("已领取");
            }
        }
    }

    /**
     * Plays the rewarded video for videoCode and, only when it reports success, claims the
     * multiplied reward for code.
     */
    final void showVideo(String code, String videoCode, String feedAdCode) {
        AdLoaderHelper.loadRewardedVideo(this, videoCode, true, false, new VideoShowListener() {

            @Override
            public void onResponse(boolean success, String msg) {
                if (success) {
                    multipleDo(code, feedAdCode);
                }
            }

            @Override
            public void onVideoShow() {
                // Pre-caches the feed for the popup that multipleDo shows once the claim succeeds.
                if (!AdIndexStore.isCacheFeed(ddyuxslmj6.this, feedAdCode)) {
                    AdIndexStore.cacheFeed(ddyuxslmj6.this, feedAdCode);
                }
            }
        });
    }

    private void multipleDo(String code, String feedAdCode) {
        JSONObject params = new JSONObject();
        try {
            // put only throws for a null key or non-finite number, so the catch just logs it and
            // the request is sent anyway.
            params.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QfqApiManager.getApiManager().postAppCompatDataWithPath(QfqApiUrls.getQfqHomeApi(), "Charge/MultipleDo", params, new ApiRequestCallbacks.AppCompatRespListener() {
            @Override
            public void onResponse(JSONObject response) {
                // Every outcome except a shown popup closes the window, so the user is never left
                // on a stale screen.
                if (response == null) {
                    ddyuxslmj6.this.finish();
                    return;
                }
                int status = response.optInt("status");
                JSONObject model = response.optJSONObject("model");
                int coin = 0;
                if (model != null) {
                    coin = model.optInt("coin");
                }
                // Status 0 with a positive model coin counts as success; a missing model leaves
                // coin at 0 and goes to the else branch.
                if (status == 0 && model != null && coin > 0) {
                    try {
                        // ext supplies the account total for the description, for example coin
                        // 1000 and cash 0.1 give "1000≈0.10元"; a missing ext or coin key throws
                        // and the catch closes the window.
                        JSONObject ext = response.optJSONObject("ext");
                        AdLoaderHelper.loadPopWindow(ddyuxslmj6.this, qfqNotificationName(), new PopWindowData()
                                .setTitle("获得奖励")
                                .setRewardCount(coin)
                                .setAdCode(feedAdCode)
                                .setCoinDesc(String.format("%d≈%.2f元", ext.getInt("coin"), ext.optDouble("cash")))
                                .setCloseBtnVisible(true)
                                .setNoCache(true), btnText -> ddyuxslmj6.this.finish());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ddyuxslmj6.this.finish();
                    }
                } else {
                    ddyuxslmj6.this.finish();
                }
            }

            @Override
            public void onErrorResponse(String error) {
                ddyuxslmj6.this.finish();
            }
        });
    }

    /**
     * 发送统计
     *
     * @param coin  获得的金币数，为0时不上报
     * @param event 事件名称，为空时不上报
     */
    final void sendStatistics(int coin, String event) {
        // Reads setting without a null check, so it must only be called once a setting has been
        // accepted, as the listeners and fillData do.
        QfqStatistics statistics = QfqStatistics.create("checkinWindows")
                .params("checkin_times", setting.getCheckinTimes())
                .params("continuous_checkin_days", setting.getCheckinKeepDays())
                .params("account_coins", QfqUserData.getInstance().getCoin())
                .params("windows_type", setting.getCheckinCountdown() != 0 ? "不可签到" : "可签到");

        // A zero coin count and an empty event name are both left out of the report.
        if (coin != 0) {
            statistics.params("checkin_goldearned_number", coin);
        }
        if (!QfqStringUtil.isStringEmpty(event)) {
            statistics.params("checkin_event", event);
        }
        statistics.send();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the broadcast loop and any pending auto check-in so that they do not touch views
        // after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 放大缩小透明度->1.1->0.9动画
     */
    public static void animScaleIn(View view) {
        // Scales from 1 to 1.1 around the view centre, then reverses forever, giving a 500 ms
        // pulse each way.
        ScaleAnimation scale = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(500);
        scale.setFillAfter(true);
        scale.setRepeatMode(Animation.REVERSE);
        scale.setRepeatCount(Animation.INFINITE);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.9f);
        alphaAnimation.setDuration(500);
        // The later setRepeatCount(INFINITE) replaces this 1, so the fade between 1 and 0.9 also
        // repeats forever.
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);
        // true makes both animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scale);
        set.addAnimation(alphaAnimation);
        // A null view still builds the animation but starts nothing.
        if (view != null) {
            view.startAnimation(set);
        }
    }

    /**
     * 设置TextView信息
     */
    private TextView setTextView(int id, CharSequence text) {
        // Looks the view up on each call; the id must exist in the current layout, since the
        // result is used directly.
        TextView textView = findViewById(id);
        textView.setText(text);
        return textView;
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path goes through here, so the window always leaves without an exit
        // animation.
        overridePendingTransition(0, 0);
    }
}
