/*
 * Shows the result screen after a boost. onCreate reads the memory amount, coin reward and feed ad
 * code from the launching Intent. init then loads a feed ad, splits the formatted memory size into
 * number and unit labels, and starts two staggered, endlessly repeating ripple animations. The
 * coin tip and finish button appear only when the reward is positive, and onDestroy cancels both
 * ripples so no repeating animation outlives the activity.
 */
package vip.qqf.system.boost.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.loader.QfqAdLoader;
import vip.qqf.system.QfqSystem;
import vip.qqf.system.QfqSystemManager;
import vip.qqf.system.R;
import vip.qqf.system.utils.FileUtil;

/**
 * 完成提速页
 */
public class QfqBoostActivity extends AppCompatActivity {
    /**
     * When null or empty, the ad container is hidden and no ad is requested.
     */
    private String feedCode;//信息流广告代码位
    /**
     * Passed to FileUtil.formatFileSize for display; 0 when the extra is absent.
     */
    private long fakeMemory;//提速的内存大小
    /**
     * Only a value above zero reveals the coin views and the finish button.
     */
    private int coin;//提速后奖励金币数

    private View ripple1;
    View ripple2;
    /**
     * Kept in fields so cancelAnimation can stop them; rippleAnim2 stays null until the delayed
     * runnable in startAnimation has run.
     */
    private AnimationSet rippleAnim1;
    private AnimationSet rippleAnim2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Clearing the translucent flag and adding the system bar background flag are both needed
        // for setStatusBarColor to take effect.
        Window window = this.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#02BEFF"));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_boost);

        // Extras must be read before init, which depends on all three; with no Intent they keep
        // null, 0 and 0, so the ad and coin views stay hidden.
        Intent intent = getIntent();
        if (intent != null) {
            feedCode = intent.getStringExtra(QfqSystem.Intent.FEED_CODE);
            fakeMemory = intent.getLongExtra(QfqSystem.Intent.FAKE_MEMORY, 0);
            coin = intent.getIntExtra(QfqSystem.Intent.REWARD_COIN, 0);
        }
        init();
        QfqStatistics.create("phoneaccelerate")
                .params("accelerate_event", "加速成功页面展示").send();
    }

    protected void init() {
        loadFeedAd();
        ripple1 = findViewById(R.id.ripple1);
        ripple2 = findViewById(R.id.ripple2);

        String fileSize = FileUtil.formatFileSize(fakeMemory);
        // Expects exactly one space between number and unit, so a string such as "1.5 GB" gives
        // "1.5" and "GB"; any other shape leaves both labels with their layout text.
        String[] sizeParts = fileSize.split(" ");
        if (sizeParts.length == 2) {
            ((TextView) findViewById(R.id.tv_value)).setText(sizeParts[0]);
            ((TextView) findViewById(R.id.tv_value_unit)).setText(sizeParts[1]);
        }
        startAnimation();

        // The back text always closes the screen, while the finish button is only wired up when
        // coin > 0.
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());

        if (coin > 0) {
            findViewById(R.id.tv_coin_tips).setVisibility(View.VISIBLE);
            TextView tvCoin = findViewById(R.id.tv_coin);
            tvCoin.setText(String.valueOf(coin));
            tvCoin.setVisibility(View.VISIBLE);

            Button btnFinish = findViewById(R.id.btn_finish);
            btnFinish.setVisibility(View.VISIBLE);
            btnFinish.setOnClickListener(v -> finish());
        }
    }

    private void loadFeedAd() {
        QfqAdLoader adLoader = QfqSystemManager.getInstance().getAdLoader();
        ViewGroup container = findViewById(R.id.ad_container);
        // INVISIBLE keeps the container's space in the layout here, whereas an ad error uses GONE
        // and collapses it.
        if (adLoader == null || TextUtils.isEmpty(feedCode)) {
            container.setVisibility(View.INVISIBLE);
            return;
        }
        adLoader.loadFeed(this, container, feedCode, new QfqAdLoader.QfqFeedCallback() {
            @Override
            public void onAdShow() {
                // The white rounded background is applied only once an ad is actually shown, so an
                // empty container has no visible card.
                container.setBackgroundResource(R.drawable.shape_round_rectangle_white);
            }

            @Override
            public void onAdError(int code, String msg) {
                container.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 开启波纹动画
     */
    public void startAnimation() {
        rippleAnim1 = newRippleAnimation();
        rippleAnim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ripple1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ripple1.startAnimation(rippleAnim1);

        // The 800 ms delay offsets the second ring from the first, so the two expanding circles
        // are never in step.
        ripple2.postDelayed(() -> {
            rippleAnim2 = newRippleAnimation();
            rippleAnim2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    ripple2.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            ripple2.startAnimation(rippleAnim2);

        }, 800);
    }

    private AnimationSet newRippleAnimation() {
        // Scales from 0 to 3 times the view size around its centre while the alpha fades over the
        // same 3000 ms; INFINITE repeats with RESTART make each ring grow from nothing again every
        // 3 s, and the linear interpolator keeps the growth rate constant.
        Animation scaleAnim = new ScaleAnimation(0, 3, 0, 3, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(3000);
        scaleAnim.setFillAfter(true);
        scaleAnim.setRepeatMode(Animation.RESTART);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.setRepeatCount(Animation.INFINITE);

        AlphaAnimation alphaAnim = new AlphaAnimation(1.5f, 0.0f);
        alphaAnim.setDuration(3000);
        alphaAnim.setFillAfter(true);
        alphaAnim.setRepeatMode(AlphaAnimation.RESTART);
        alphaAnim.setInterpolator(new LinearInterpolator());
        alphaAnim.setRepeatCount(Animation.INFINITE);


        // Passing true makes both children use the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnim);
        animationSet.addAnimation(alphaAnim);

        return animationSet;
    }

    /**
     * Cancels the animation objects and also clears them from the views; each null check covers
     * teardown before the fields were set, such as rippleAnim2 before its delayed start.
     */
    public void cancelAnimation() {
        if (rippleAnim1 != null) {
            rippleAnim1.cancel();
        }
        if (rippleAnim2 != null) {
            rippleAnim2.cancel();
        }
        if (ripple1 != null) {
            ripple1.clearAnimation();
        }
        if (ripple2 != null) {
            ripple2.clearAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        cancelAnimation();
        super.onDestroy();
    }
}
