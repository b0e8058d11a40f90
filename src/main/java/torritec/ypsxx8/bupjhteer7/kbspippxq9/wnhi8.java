/*
 * Runs the memory scan and boost screen. init computes an invented memory figure from the device's
 * memory state, stores it in the shared CleanerManager, and counts it up on screen over five to
 * seven seconds; when that count ends it calls scanView.scanFinish. The scan view reports states
 * back through a callback. Zoom-in relabels the status, speed-up counts the figure back down to
 * zero while smoke and a rocket animate, and speed-up-finish flies the rocket out and zooms the
 * content away. When the rocket animation ends, the activity opens eirrtuyiex8, which shows the
 * same stored figure, sometimes after a full-screen video ad.
 */
package torritec.ypsxx8.bupjhteer7.kbspippxq9;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

import vip.qqf.common.utils.QfqPreferencesUtil;

import torritec.hseynylnxl7.vyvqkqdv6.veaycy7.AdLoaderHelper;
import torritec.ypsxx8.bupjhteer7.cwssl8.CleanerBaseActivity;
import torritec.ypsxx8.bupjhteer7.CleanerConfig;
import torritec.ypsxx8.bupjhteer7.gfrpwdm9.ScanAnimationView;
import torritec.ypsxx8.bupjhteer7.iqhi5.CleanerFileUtil;
import torritec.ypsxx8.bupjhteer7.kgsb1.CleanerManager;
import torritec.ypsxx8.bupjhteer7.R;

//清理页动画
public class wnhi8 extends CleanerBaseActivity implements Animation.AnimationListener {

    /**
     * Supplies both the random divisor of 50 to 69 in initMemory and the random 5000 to 6999 ms
     * length of the counting-up animation.
     */
    private Random random = new Random();

    private AnimationDrawable animationDrawable;

    private ScanAnimationView scanView;

    private ImageView animSmog;

    private ImageView ivRocket;

    private View scanContent;

    private TextView tvStatus;

    private TextView tvValue;

    /**
     * Holds the counting-up animator first and, once onSpeedUp replaces it, the counting-down one,
     * so onDestroy tears down whichever is current.
     */
    private ValueAnimator valueAnimator;

    private TextView tvValueUnit;
    
    private Animation translate;
    
    private Animation scale;

    @Override
    protected void init() {
        scanView = findViewById(R.id.scan_view);
        animSmog = findViewById(R.id.anim_smog);
        ivRocket = findViewById(R.id.iv_rocket);
        scanContent = findViewById(R.id.scan_content);
        tvStatus = findViewById(R.id.tv_status);
        tvValue = findViewById(R.id.tv_value);
        tvValueUnit = findViewById(R.id.tv_value_unit);
        animationDrawable = (AnimationDrawable) animSmog.getDrawable();
        tvStatus.setText("正在扫描");
        // The three status checks are independent ifs, and a status that matches none of them is
        // ignored.
        scanView.setOnScanCallback(status -> {
            if (status == ScanAnimationView.STATE_ZOOM_IN) {
                tvStatus.setText("扫描完毕");
            }
            if (status == ScanAnimationView.STATE_SPEED_UP) {
                onSpeedUp();
            }
            if (status == ScanAnimationView.STATE_SPEED_UP_FINISH) {
                onSpeedUpFinish();
            }
        });
        // Must run before the animator below, which reads the figure this stores.
        initMemory();
        CleanerManager.getInstance().startBoost(this, null);
        ActivityManager.MemoryInfo memoryInfo = CleanerManager.getInstance().getMemoryInfo(this);
        // The animator runs from 0 to the figure as a fraction of total memory, and each frame
        // multiplies back by totalMem, so the text climbs from zero to the stored figure. For
        // example, 375,000,000 bytes out of 4,000,000,000 gives an end value of 0.09375.
        valueAnimator = ValueAnimator.ofFloat(0, CleanerManager.getInstance()
                .getFakeMemory() * 1.0f / memoryInfo.totalMem);
        valueAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        // nextInt(2000) yields 0 to 1999, so the count lasts 5000 to 6999 ms.
        valueAnimator.setDuration(random.nextInt(2000) + 5000);
        valueAnimator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            String[] array = CleanerFileUtil.formatFileSize((long) (memoryInfo.totalMem * value)).split(" ");
            if (array.length == 2) {
                tvValue.setText(array[0]);
                tvValueUnit.setText(array[1]);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                scanView.scanFinish();
            }
        });
        valueAnimator.start();
        // Written after initMemory has read the previous timestamp, so the time check there
        // compares against the earlier run, not this one.
        QfqPreferencesUtil.putLong(this,"LAST_SPEED_UP",System.currentTimeMillis());
    }

    //初始化假数据
    private void initMemory() {
        ActivityManager.MemoryInfo memoryInfo = CleanerManager.getInstance().getMemoryInfo(this);
        //上次加速在12小时以内，那么fake内存只取5%
        long halfDayAgo = (long) (System.currentTimeMillis() - 86400 * 500f);
        // The cutoff above is 86400 × 500 = 43,200,000 ms before now. The used percentage here is
        // truncated by long division, and a totalMem of zero would make it throw
        // ArithmeticException.
        int memoryPercent = (int) ((100 * (memoryInfo.totalMem - memoryInfo.availMem)) / memoryInfo.totalMem);
        int percent = random.nextInt(20) + 50;//系数，50%-70%获取随机
        float freePercent = 100 - memoryPercent;
        // Worked example: totalMem 4,000,000,000 and availMem 1,000,000,000 give memoryPercent 75
        // and freePercent 25. With percent 50, the figure is 25/50 × 0.75 × 25 × 4,000,000,000 /
        // 100 = 375,000,000 bytes.
        long fakeMemory = (long) (( freePercent * 1.0f / percent) * (memoryPercent * 1.0f / 100.0f) * freePercent * memoryInfo.totalMem / 100.0f);
        // In the example, 375,000,000 becomes 18,750,000. With no stored value, the default of 0
        // never passes this check.
        if (QfqPreferencesUtil.getLong(this, "LAST_SPEED_UP", 0) >= halfDayAgo) {
            fakeMemory = (long) (fakeMemory * 0.05f);
        }
        CleanerManager.getInstance().setFakeMemory(fakeMemory);
    }

    //立即加速
    private void onSpeedUp() {
        tvStatus.setText("正在加速");
        animSmog.setVisibility(View.VISIBLE);
        ivRocket.setVisibility(View.VISIBLE);
        if (animationDrawable != null) {
            animationDrawable.start();
        }
        if (valueAnimator != null) {
            // Cancelling stops the climb, and removing the update listeners keeps the old animator
            // from writing to the text views alongside the new one.
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
        }
        // Counts down from the full figure to zero over 3000 ms. Halfway, at value 0.5, the
        // example shows 187,500,000 bytes.
        valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimator.setDuration(3000);
        valueAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        valueAnimator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            String[] array = CleanerFileUtil.formatFileSize((long) (value * CleanerManager.getInstance().getFakeMemory())).split(" ");
            if (array.length == 2) {
                tvValue.setText(array[0]);
                tvValueUnit.setText(array[1]);
            }

        });
        valueAnimator.start();
    }

    //加速完成
    private void onSpeedUpFinish() {
        animSmog.setVisibility(View.GONE);
        // Both animations are loaded once and reused if this runs again. Only the rocket's
        // translate animation has this activity as its listener, so only its end triggers
        // onAnimationEnd.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_ram;
    }

    @Override
    protected int[] getBackgroundColors() {
        return new int[]{Color.parseColor("#02BEFF"), Color.parseColor("#018AFF")};
    }

    /**
     * Back press does nothing here because super is not called, so the user stays on this screen
     * until the flow moves on by itself.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        if (translate != null) {
            translate.cancel();
        }
        if (scale != null) {
            scale.cancel();
        }
        if (valueAnimator != null) {
            // Listeners are removed first because cancelling a running animator reports its end to
            // them. Otherwise the end listener would call scanView.scanFinish while the screen is
            // being destroyed.
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * This is reached only when the rocket animation ends, as wired in onSpeedUpFinish.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        Intent intent = getIntent();
        boolean noVideo = false;
        if (intent != null) {
            noVideo = intent.getBooleanExtra("no_video", false);
        }
        // A true no_video extra, or ads switched off, skips the video and goes straight to the
        // result screen.
        if (noVideo || CleanerConfig.REMOVE_AD) {
            startActivity(new Intent(this, eirrtuyiex8.class));
            finish();
        } else {
            //播放广告
            AdLoaderHelper.loadVideo(this, 5, "cleaner_ram_fullscreen", (success, msg) -> {
                // The callback ignores success, so the result screen opens and this activity
                // finishes whether the video plays or fails.
                startActivity(new Intent(this, eirrtuyiex8.class));
                finish();
            });
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
