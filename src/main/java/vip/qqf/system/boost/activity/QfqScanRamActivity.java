/*
 * Runs a scripted scan-and-boost sequence. init calls QfqBoostManager.startBoost, takes
 * getFakeMemory, and drives a 5 to 7 second animator that counts the displayed size up to that
 * value before telling ScanView the scan is finished. ScanView then reports states through its
 * callback: STATE_SPEED_UP starts the smog drawable and a 3 second count-down to zero, and
 * STATE_SPEED_UP_FINISH flies the rocket out and shrinks the content. When the rocket animation
 * ends, the activity's own onAnimationEnd loads a rewarded video. Its callback reaches
 * boostFinish, which opens QfqBoostActivity with the memory amount, ad codes and coins earned,
 * then closes this screen.
 */
package vip.qqf.system.boost.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.loader.QfqAdLoader;
import vip.qqf.common.loader.QfqNetworkLoader;
import vip.qqf.system.QfqSystem;
import vip.qqf.system.QfqSystemManager;
import vip.qqf.system.R;
import vip.qqf.system.boost.QfqBoostManager;
import vip.qqf.system.utils.FileUtil;
import vip.qqf.system.views.ScanView;

/**
 * 手机加速扫描页
 */
public class QfqScanRamActivity extends AppCompatActivity implements Animation.AnimationListener {
    /**
     * Used only to randomise the scan duration.
     */
    private final Random random = new Random();

    private TextView tvValue;
    private TextView tvValueUnit;
    private TextView tvStatus;
    private ImageView animSmog;

    private ImageView ivRocket;

    private QfqBoostManager boostManager;
    private AnimationDrawable animationDrawable;
    private Animation translate;
    private Animation scale;
    private ValueAnimator speedUpAnimator;
    private ValueAnimator scanAnimator;
    private ScanView scanView;
    /**
     * Highest value shown so far during the scan; it only grows, so the label never steps
     * backwards.
     */
    private long animMemory = 0;
    /**
     * Read once right after startBoost; it is the target of the scan count-up, the start of the
     * speed-up count-down, and the amount passed to the result screen.
     */
    private long fakeMemory = 0;

    private String feedCode;
    private String videoCode;
    /**
     * Defaults to 4 when the extra is missing and is passed unchanged to the ad loader.
     */
    private int videoType;
    /**
     * Decides whether the video is shown with the reward dialog, and is the amount boostFinish
     * receives when the video succeeds.
     */
    private int coin;

    private View scanContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Window window = this.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#02BEFF"));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_scan_ram);
        init();
        QfqStatistics.create("phoneaccelerate")
                .params("accelerate_event", "手机加速页面展示").send();
    }

    private void init() {
        boostManager = new QfqBoostManager();

        scanView = findViewById(R.id.scan_view);
        animSmog = findViewById(R.id.anim_smog);
        ivRocket = findViewById(R.id.iv_rocket);
        scanContent = findViewById(R.id.scan_content);

        tvStatus = findViewById(R.id.tv_status);
        tvValue = findViewById(R.id.tv_value);
        tvValueUnit = findViewById(R.id.tv_value_unit);
        // The cast requires anim_smog to hold an AnimationDrawable; it is started on speed-up and
        // stopped in onDestroy.
        animationDrawable = (AnimationDrawable) animSmog.getDrawable();

        tvStatus.setText("正在扫描");
        // Each state is tested separately, so the screen's progress is driven entirely by the
        // order in which ScanView reports states.
        scanView.setOnScanCallback(state -> {
            //扫描完毕
            if (state == ScanView.STATE_ZOOM_IN) {
                tvStatus.setText("扫描完毕");
            }
            //开始加速
            if (state == ScanView.STATE_SPEED_UP) {
                onSpeedUp();
            }
            //加速完毕
            if (state == ScanView.STATE_SPEED_UP_FINISH) {
                onSpeedUpFinish();
            }
        });

        // Missing extras leave both codes null, videoType 4 and coin 0.
        Intent intent = getIntent();
        if (intent != null) {
            feedCode = intent.getStringExtra(QfqSystem.Intent.FEED_CODE);
            videoCode = intent.getStringExtra(QfqSystem.Intent.VIDEO_CODE);
            videoType = intent.getIntExtra(QfqSystem.Intent.VIDEO_TYPE, 4);
            coin = intent.getIntExtra(QfqSystem.Intent.REWARD_COIN, 0);
        }

        // fakeMemory is read immediately after startBoost returns, and both animators work from
        // that single value.
        boostManager.startBoost(this, QfqSystemManager.getInstance().executorService(), null);
        fakeMemory = boostManager.getFakeMemory();

        scanAnimator = ValueAnimator.ofFloat(0, 1);
        // nextInt(2000) yields 0 to 1999, so the scan lasts between 5000 and 6999 ms.
        scanAnimator.setDuration(5000 + random.nextInt(2000));
        scanAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        scanAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // With fakeMemory 1000 and fraction 0.42 this gives 420; the labels are reformatted
            // only when the value exceeds animMemory, which skips frames that repeat a value.
            long value = (long) (fakeMemory * fraction);
            if (value > animMemory) {
                animMemory = value;
                String fileSize = FileUtil.formatFileSize(animMemory);
                String[] sizeParts = fileSize.split(" ");
                if (sizeParts.length == 2) {
                    tvValue.setText(sizeParts[0]);
                    tvValueUnit.setText(sizeParts[1]);
                }
            }
        });
        scanAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hands control to ScanView, whose later state callbacks drive the rest of the
                // sequence.
                scanView.scanFinish();
            }
        });
        scanAnimator.start();
    }

    //加速进行中
    private void onSpeedUp() {
        tvStatus.setText("正在加速");
        animSmog.setVisibility(View.VISIBLE);
        ivRocket.setVisibility(View.VISIBLE);

        if (animationDrawable != null) {
            animationDrawable.start();
        }
        // If STATE_SPEED_UP arrives again, the earlier count-down is stopped and detached so two
        // animators never write the labels at once.
        if (speedUpAnimator != null) {
            speedUpAnimator.cancel();
            speedUpAnimator.removeAllUpdateListeners();
        }
        // Counts from full down to zero: at a value of 0.25, a fakeMemory of 1000 shows 250.
        speedUpAnimator = ValueAnimator.ofFloat(1, 0);
        speedUpAnimator.setDuration(3000);
        speedUpAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        speedUpAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            long value = (long) (fakeMemory * fraction);
            String fileSize = FileUtil.formatFileSize(value);
            String[] sizeParts = fileSize.split(" ");
            if (sizeParts.length == 2) {
                tvValue.setText(sizeParts[0]);
                tvValueUnit.setText(sizeParts[1]);
            }
        });
        speedUpAnimator.start();
    }

    //加速完毕
    private void onSpeedUpFinish() {
        animSmog.setVisibility(View.GONE);
        // Both animations are loaded once and reused; only translate has this activity as
        // listener, so the video loads when the rocket finishes, not when the scale ends.
        if (translate == null) {
            translate = AnimationUtils.loadAnimation(this, R.anim.translate_out);
            translate.setAnimationListener(this);
        }
        ivRocket.startAnimation(translate);
        if (scale == null) {
            scale = AnimationUtils.loadAnimation(this, R.anim.scale_zoom_out);
        }
        scanContent.startAnimation(scale);
    }

    /**
     * The empty override without a super call makes the back key do nothing, so the sequence
     * cannot be left midway.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed first because cancel would otherwise fire onAnimationEnd and call
        // scanView.scanFinish on a screen being destroyed.
        if (scanAnimator != null && scanAnimator.isRunning()) {
            scanAnimator.removeAllListeners();
            scanAnimator.cancel();
        }
        if (speedUpAnimator != null && speedUpAnimator.isRunning()) {
            speedUpAnimator.cancel();
        }
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        // Detaching the listener stops a cancelled rocket animation from reaching onAnimationEnd
        // and loading a video after destroy.
        if (translate != null) {
            translate.setAnimationListener(null);
            translate.cancel();
        }
        if (scale != null) {
            scale.cancel();
        }
        super.onDestroy();
    }

    /**
     * 火箭飞出动画完成回调
     * 拉起激励视频
     *
     * @param animation Animation
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        loadVideo();
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    private void loadVideo() {
        QfqAdLoader adLoader = QfqSystemManager.getInstance().getAdLoader();
        if (adLoader == null) {
            boostFinish(0);
            return;
        }
        // Success passes the coin field on, and failure passes 0, so no reward is reported.
        QfqAdLoader.QfqVideoCallback videoCallback = success -> boostFinish(success ? coin : 0);
        Toast.makeText(this, "正在瘦身中...\n先看段有趣视频吧", Toast.LENGTH_LONG).show();
        // With a positive reward, the dialog variant shows "+", the coin count and the unit text;
        // otherwise the plain video is loaded.
        if (coin > 0) {
            QfqStatistics.create("phoneaccelerate")
                    .params("accelerate_event", "视频播放蒙板展示").send();
            adLoader.loadVideoWithDialog(this, videoType, videoCode, "+", coin, "金币", videoCallback);
        } else {
            QfqStatistics.create("phoneaccelerate")
                    .params("accelerate_event", "视频播放没有蒙版展示").send();
            adLoader.loadVideo(this, videoType, videoCode, videoCallback);
        }

    }

    /**
     * Skips reporting when no network loader is available; the body carries type 3, and the null
     * callback means the response is ignored.
     */
    private void postReward() {
        QfqNetworkLoader networkLoader = QfqSystemManager.getInstance().getNetworkLoader();
        if (networkLoader == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        networkLoader.postQfqDataWithPath("http://webapp.beta.example/", "api/power-saving/award", jsonObject, null);
    }

    /**
     * The parameter shadows the coin field and is either that field or 0, so the result screen
     * shows coins only for a successful video.
     */
    private void boostFinish(int coin) {
        if (coin > 0) {//如果有奖励金币，请求一次接口上报
            postReward();
        }
        Intent intent = new Intent(this, QfqBoostActivity.class);
        intent.putExtra(QfqSystem.Intent.FAKE_MEMORY, fakeMemory);
        intent.putExtra(QfqSystem.Intent.FEED_CODE, feedCode);
        intent.putExtra(QfqSystem.Intent.VIDEO_CODE, videoCode);
        intent.putExtra(QfqSystem.Intent.REWARD_COIN, coin);
        // Finishing after the start removes this screen from the back stack, so leaving the result
        // screen does not return to the scan.
        startActivity(intent);
        finish();
    }
}
