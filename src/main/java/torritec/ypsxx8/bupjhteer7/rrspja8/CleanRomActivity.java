/*
 * Runs the cleaning screen for the packages named in the "selected" extra. It matches those names
 * against the manager's cache list and asks the manager to clean the matching records, which
 * reports back through the clean callbacks. Spin and shake animations run the whole time.
 * onPreClean shows the total, and onCleanFinish counts it down to zero over six to ten seconds.
 * The ad-or-success step is called both by a three-second timer and by the end of the countdown.
 * It only proceeds once the cleaning flag is cleared, which happens at the countdown end. The
 * clean time is saved in preferences, and the back key does nothing here.
 */
package torritec.ypsxx8.bupjhteer7.rrspja8;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import vip.qqf.common.utils.QfqPreferencesUtil;

import torritec.hseynylnxl7.vyvqkqdv6.veaycy7.AdLoaderHelper;
import torritec.ypsxx8.bupjhteer7.CleanSuccessPage;
import torritec.ypsxx8.bupjhteer7.cwssl8.CleanerBaseActivity;
import torritec.ypsxx8.bupjhteer7.CleanerConfig;
import torritec.ypsxx8.bupjhteer7.iqhi5.CleanerFileUtil;
import torritec.ypsxx8.bupjhteer7.kgsb1.CleanerManager;
import torritec.ypsxx8.bupjhteer7.kgsb1.rrspja8.CleanJunkCallback;
import torritec.ypsxx8.bupjhteer7.mxx4.CacheInfo;
import torritec.ypsxx8.bupjhteer7.R;

/**
 * Description: 垃圾文件 - 清理
 */
public class CleanRomActivity extends CleanerBaseActivity implements CleanJunkCallback {
    //最小动画播放时间
    private static final int MIN_ANIM_TIME = 3000;
    private Animation spin, shake;//动画
    private Handler mHandler = new Handler();
    private TextView tvStatus, tvValue, tvValueUnit;
    private ImageView ivSpin, ivBroom;
    //是否正在清理缓存
    boolean cleaning = true;
    //清理的总大小
    private long totalSize;
    //清理数值递减动画
    private ValueAnimator cleanAnimator;
    /**
     * Only used to pick the countdown length in onCleanFinish.
     */
    private Random random = new Random();

    @Override
    protected void init() {
        ivBroom = findViewById(R.id.iv_broom);
        ivSpin = findViewById(R.id.iv_spin);
        tvStatus = findViewById(R.id.tv_status);
        tvValue = findViewById(R.id.tv_value);
        tvValueUnit = findViewById(R.id.tv_value_unit);
        tvStatus.setText("正在清理");

        // Turns the view a full circle around its centre every 500 ms, at constant speed and
        // without end.
        spin = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(500);
        spin.setFillAfter(true);
        spin.setRepeatMode(Animation.RESTART);
        spin.setInterpolator(new LinearInterpolator());
        spin.setRepeatCount(Animation.INFINITE);
        ivSpin.startAnimation(spin);
        // Swings the broom between -15 and 15 degrees, reversing every 500 ms, so it rocks back
        // and forth.
        shake = new RotateAnimation(-15f, 15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shake.setDuration(500);
        shake.setFillAfter(true);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setInterpolator(new LinearInterpolator());
        shake.setRepeatCount(Animation.INFINITE);
        ivBroom.startAnimation(shake);
        //3秒后打开广告页
        mHandler.postDelayed(() -> openAdFragment(), MIN_ANIM_TIME);


        // This list stays empty when there is no intent or no selection, and it is still handed to
        // the manager below.
        List<CacheInfo> list = new ArrayList<>();
        Intent intent = getIntent();
        //选中
        if (intent != null) {
            ArrayList<String> selectedArray = intent.getStringArrayListExtra("selected");
            if (selectedArray != null && !selectedArray.isEmpty()) {
                // A record is kept only when its package name is in the selection. Names with no
                // matching record are dropped, and a name matching several records selects all of
                // them.
                for (CacheInfo cacheInfo : CleanerManager.getInstance().getCacheList()) {
                    if (selectedArray.contains(cacheInfo.getPackageName())) {
                        list.add(cacheInfo);
                    }
                }
            }
        }

        //清理选中的垃圾文件
        CleanerManager.getInstance().cleanJunkFiles(list, this);
        //保存清理垃圾的时间
        QfqPreferencesUtil.putLong(this, "LAST_CLEAN_JUNK_FILE", System.currentTimeMillis());
    }

    /**
     * Splits the formatted size at spaces into the number and the unit. If the text has no space,
     * both views keep their previous text.
     */
    private void updateCacheSize(long cacheSize) {
        //格式化缓存大小
        String value = CleanerFileUtil.formatFileSize(cacheSize);
        String[] values = value.split(" ");
        if (values.length > 1) {
            tvValue.setText(values[0]);
            tvValueUnit.setText(values[1]);
        }

    }

    @Override
    protected int[] getBackgroundColors() {
        return new int[]{Color.parseColor("#FFB600"), Color.parseColor("#F77E00")};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clean_rom;
    }


    @Override
    public void onPreClean(long totalSize) {
        // The callback may arrive off the main thread, so the field and view updates are posted to
        // it.
        runOnUiThread(() -> {
            //清理
            cleaning = true;
            //清理的总大小
            this.totalSize = totalSize;
            updateCacheSize(totalSize);
        });
    }

    /**
     * Per-item amounts are ignored; the screen only shows the total and then the countdown.
     */
    @Override
    public void onClean(long cacheSize) {

    }

    @Override
    public void onCleanFinish() {
        runOnUiThread(() -> {
            // nextInt(4000) yields 0 to 3999, so the countdown lasts between 6000 and 9999 ms.
            long duration = random.nextInt(4000) + 6000;
            //值动画
            cleanAnimator = ValueAnimator.ofFloat(1f, 0f);
            cleanAnimator.setDuration(duration);
            cleanAnimator.addUpdateListener(animation -> {
                float value = (Float) animation.getAnimatedValue();
                updateCacheSize((long) (totalSize * value));
            });
            cleanAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    //清理完成
                    cleaning = false;
                    // The flag is cleared first so that this call goes on to the ad or success
                    // page instead of returning.
                    openAdFragment();
                }
            });
            // The manager's stored junk total is zeroed right after the start, not when the
            // countdown ends.
            cleanAnimator.start();
            //清理后总大小
            CleanerManager.getInstance().setTotalJunkSize(0l);
        });

    }

    /**
     * 打开广告页
     */
    final void openAdFragment() {
        //未清理完成，直接返回
        if (cleaning) {
            return;
        }

        Intent intent = getIntent();
        // The video shows unless the intent sets no_video to true. A missing intent counts as
        // showing it.
        boolean showVideo = intent != null ? !intent.getBooleanExtra("no_video", false) : true;
        //不移除广告，添加广告
        if (showVideo && !CleanerConfig.REMOVE_AD) {
            //使用全屏广告
            AdLoaderHelper.loadVideo(this, 5, "cleaner_rom_fullscreen", (success, msg) -> {
                // The success page opens whether the ad loaded or not.
                gotoSuccessActivity();
            });
        } else {
            //不显示广告，直接成功界面
            gotoSuccessActivity();
        }
    }

    /**
     * 打开清理成功页面
     */
    private void gotoSuccessActivity() {
        // Passes the title, message, the same two colours as the background, and a feed tag, then
        // closes this screen so back does not return to it.
        CleanSuccessPage.open(this,
                "垃圾清理", "清理完成",
                "#FFB600", "#F77E00", "cleaner_rom_feed");
        finish();
    }

    /**
     * The empty body keeps the back key from leaving while cleaning runs.
     */
    @Override
    public void onBackPressed() {

    }

    //取消动画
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
            // Listeners are removed before cancel, because cancelling fires onAnimationEnd, which
            // would clear the flag and open the next page from a destroyed screen.
            cleanAnimator.removeAllListeners();
            cleanAnimator.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending three-second timer.
        mHandler.removeCallbacksAndMessages(null);
        cancelCleanAnimation();
        super.onDestroy();
    }


}
