/*
 * Runs the clean of the paths passed in the intent while showing spinning and shaking animations,
 * then leads to a reward video and the success screen. init starts the animations, reads the
 * intent and asks QfqSystemManager to clean, registering this activity as the callback. When
 * cleaning finishes, a 6 to 10 second animator counts the displayed size down to zero. Only when
 * it ends is cleaning cleared and the video loaded. The video result sets the coin reward passed
 * to QfqSuccessActivity, which replaces this screen.
 */
package vip.qqf.system.junk.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.loader.QfqAdLoader;
import vip.qqf.common.loader.QfqNetworkLoader;
import vip.qqf.system.QfqSuccessActivity;
import vip.qqf.system.QfqSystem;
import vip.qqf.system.QfqSystemManager;
import vip.qqf.system.R;
import vip.qqf.system.junk.QfqCleanJunkFilesCallback;
import vip.qqf.system.utils.FileUtil;

/**
 * 一键清理
 */
public class QfqCleanRomActivity extends AppCompatActivity implements QfqCleanJunkFilesCallback {

    /**
     * Milliseconds before the delayed loadVideoIfCleaned check, which loads only if cleaning is
     * already false by then.
     */
    private static final int MIN_ANIM_TIME = 3 * 1000;

    private ImageView ivBroom;
    private ImageView ivSpin;
    private TextView tvValue;
    private TextView tvValueUnit;
    private TextView tvStatus;

    private Handler mHandler = new Handler();

    private String feedCode;
    private int videoType;
    private String videoCode;

    private Animation spin;
    private Animation shake;
    /**
     * Starts true so that no video loads before the countdown animation ends.
     */
    private boolean cleaning = true;
    private long totalSize;
    private int coin;
    private Random random = new Random();
    private ValueAnimator cleanAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate; setStatusBarColor takes effect only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared.
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#FFB600"));
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_clean_rom);
        init();
    }

    protected void init() {
        ivBroom = findViewById(R.id.iv_broom);
        ivSpin = findViewById(R.id.iv_spin);
        tvStatus = findViewById(R.id.tv_status);
        tvValue = findViewById(R.id.tv_value);
        tvValueUnit = findViewById(R.id.tv_value_unit);
        tvStatus.setText("正在清理");
        // One full turn every 500 ms about the view centre, repeated forever.
        spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        spin.setDuration(500);
        spin.setFillAfter(true);
        spin.setRepeatMode(Animation.RESTART);
        spin.setInterpolator(new LinearInterpolator());
        spin.setRepeatCount(ValueAnimator.INFINITE);
        ivSpin.startAnimation(spin);
        // Swings between -15 and 15 degrees and back, repeated forever.
        shake = new RotateAnimation(-15, 15, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        shake.setDuration(500);
        shake.setFillAfter(true);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setInterpolator(new LinearInterpolator());
        shake.setRepeatCount(ValueAnimator.INFINITE);
        ivBroom.startAnimation(shake);
        mHandler.postDelayed(() -> loadVideoIfCleaned(), MIN_ANIM_TIME);

        Intent intent = getIntent();
        ArrayList<String> selectedList = null;
        if (intent != null) {
            feedCode = intent.getStringExtra(QfqSystem.Intent.FEED_CODE);
            videoType = intent.getIntExtra(QfqSystem.Intent.VIDEO_TYPE, 4);
            videoCode = intent.getStringExtra(QfqSystem.Intent.VIDEO_CODE);
            // Falls back to the field's current value, 0 at this point, when the extra is absent.
            totalSize = intent.getLongExtra(QfqSystem.Intent.TOTAL_JUNK_FILE_SIZE, totalSize);
            coin = intent.getIntExtra(QfqSystem.Intent.REWARD_COIN, 0);
            selectedList = intent.getStringArrayListExtra(QfqSystem.Intent.SELECTED_JUNK_PATH);
        }
        // selectedList stays null when there is no intent or no such extra.
        QfqSystemManager.getInstance().cleanJunkFile(selectedList, this);
    }

    private void updateCacheSize(long total) {
        // Expects the formatted size as a value and a unit separated by a space; any other shape
        // leaves the text unchanged.
        String[] values = FileUtil.formatFileSize(total).split(" ");
        if (values.length > 1) {
            tvValue.setText(values[0]);
            tvValueUnit.setText(values[1]);
        }
    }

    @Override
    public void onPreClean() {
        cleaning = true;
        updateCacheSize(totalSize);
    }

    @Override
    public void onCleanFinish() {
        // Gives 6000 to 9999 ms, since nextInt(4000) returns 0 to 3999.
        long animTime = random.nextInt(4000) + 6000;
        cleanAnimator = ValueAnimator.ofFloat(1f, 0f);
        cleanAnimator.setDuration(animTime);
        cleanAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // The shown size is totalSize scaled by the animated value; for example, 200,000,000
            // bytes at 0.25 displays 50,000,000.
            updateCacheSize((long) (totalSize * value));
        });
        cleanAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cleaning = false;
                loadVideoIfCleaned();
            }
        });
        cleanAnimator.start();
    }

    private void loadVideoIfCleaned() {
        if (cleaning) {
            return;
        }
        loadVideo();
    }

    private void loadVideo() {
        QfqAdLoader adLoader = QfqSystemManager.getInstance().getAdLoader();
        if (adLoader != null) {
            // A false result from the ad loader grants 0 coins.
            QfqAdLoader.QfqVideoCallback callback = success -> gotoSuccessActivity(success ? coin : 0);
            Toast.makeText(this, "正在瘦身中...\n先看段有趣视频吧", Toast.LENGTH_LONG).show();
            // With a reward, the video is shown with a dialog giving the coin amount; without one
            // it plays with no dialog. Each branch logs its own statistics event.
            if (coin > 0) {
                QfqStatistics.create("phoneclean").params("clean_event", "视频播放蒙板展示").send();
                adLoader.loadVideoWithDialog(this, videoType, videoCode, "+", coin, "金币", callback);
            } else {
                QfqStatistics.create("phoneclean").params("clean_event", "视频播放没有蒙板展示").send();
                adLoader.loadVideo(this, videoType, videoCode, callback);
            }
        } else {
            // Without an ad loader, the success screen opens at once with no reward.
            gotoSuccessActivity(0);
        }
    }

    private void postReward() {
        QfqNetworkLoader networkLoader = QfqSystemManager.getInstance().getNetworkLoader();
        if (networkLoader != null) {
            JSONObject param = new JSONObject();
            try {
                param.put("type", 4);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posts reward type 4 with no response callback; nothing is posted without a network
            // loader.
            networkLoader.postQfqDataWithPath("http://server.example/", "api/power-saving/award", param, null);
        }
    }

    private void gotoSuccessActivity(int coin) {
        if (coin > 0) {
            postReward();
        }
        QfqSuccessActivity.open(this, "垃圾清理", "清理完成",
                feedCode, coin, "#FFB600", "#F77E00");
        // Finishing lets the success screen replace this one.
        finish();
    }

    /**
     * Back does nothing; the screen closes only through gotoSuccessActivity.
     */
    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    private void cancelCleanAnimation() {
        if (spin != null) {
            spin.cancel();
        }
        if (shake != null) {
            shake.cancel();
        }
        if (ivSpin != null) {
            ivSpin.clearAnimation();
        }
        if (ivBroom != null) {
            ivBroom.clearAnimation();
        }
        if (cleanAnimator != null) {
            // Listeners are removed before cancel because cancel fires onAnimationEnd, which would
            // otherwise clear cleaning and start loading a video on a destroyed activity.
            cleanAnimator.removeAllListeners();
            cleanAnimator.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed check so that it cannot run after destruction.
        mHandler.removeCallbacksAndMessages(null);
        cancelCleanAnimation();
        super.onDestroy();
    }
}
