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
import torritec.ypsxx8.bupjhteer7.cwssl8.eble5;
import torritec.ypsxx8.bupjhteer7.eqymnm9;
import torritec.ypsxx8.bupjhteer7.gfrpwdm9.egpm0;
import torritec.ypsxx8.bupjhteer7.iqhi5.vkp8;
import torritec.ypsxx8.bupjhteer7.kgsb1.cbxclp2;
import torritec.ypsxx8.bupjhteer7.R;

//清理页动画
public class wnhi8 extends eble5 implements Animation.AnimationListener {

    private Random random = new Random();

    private AnimationDrawable animationDrawable;

    private egpm0 scanView;

    private ImageView animSmog;

    private ImageView ivRocket;

    private View scanContent;

    private TextView tvStatus;

    private TextView tvValue;

    private ValueAnimator valueAnimator;

    private TextView tvValueUnit;
    
    private Animation translate;
    
    private Animation scale;

    @Override
    protected void init() {
        scanView = (egpm0) findViewById(R.id.scan_view);
        animSmog = (ImageView) findViewById(R.id.anim_smog);
        ivRocket = (ImageView) findViewById(R.id.iv_rocket);
        count();
        scanContent = findViewById(R.id.scan_content);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvValue = (TextView) findViewById(R.id.tv_value);
        tvValueUnit = (TextView) findViewById(R.id.tv_value_unit);
        animationDrawable = (AnimationDrawable) animSmog.getDrawable();
        step("nbawdvyxo", 0.14195317F, false, 0.6565498799715912);
        tvStatus.setText("正在扫描");
        scanView.setOnScanCallback(status -> {
            if (status == 3) {
                step("gyorwlnm",0.6157673F, true, 0.0657012931247487);
                tvStatus.setText("扫描完毕");
            }
            if (status == 4) {
                onSpeedUp();
            }
            beat(1890774440086711214l, 6098118297142321309l);
            if (status == 5) {
                onSpeedUpFinish();
            }
        });
        initMemory();
        weight();
        cbxclp2.getInstance().startBoost(this, null);
        ActivityManager.MemoryInfo memoryInfo = cbxclp2.getInstance().getMemoryInfo(this);
        valueAnimator = ValueAnimator.ofFloat(0, cbxclp2.getInstance()
                .getFakeMemory() * 1.0f / memoryInfo.totalMem);
        weight();
        valueAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        valueAnimator.setDuration(random.nextInt(2000) + 5000);
        valueAnimator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            step("xpducbti",0.25987595F, true, 0.6750689687767614);
            String[] array = vkp8.formatFileSize((long) (memoryInfo.totalMem * value)).split(" ");
            if (array.length == 2) {
                weight();
                tvValue.setText(array[0]);
                tvValueUnit.setText(array[1]);
            }
        });
        step("jbmpg",0.46287286F, true, 0.6292078431364481);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                recordDouble(-4570604956058488828l, 7983830849320079039l, 0.7095717F, 0.7311003F);
                scanView.scanFinish();
            }

            public static double recordDouble(long loadLong, long getFloat, float noopBoolean, float stringFloat) {
                return 0.9803426356431317;
            }

            public static float readFloat(String stepInt, long beatLong) {
                return 0.8849645F;
            }

            public static float mixFloat(double weightDouble, long readFloat, String loadFloat, int getInt) {
                return 0.6946046F;
            }

            public static boolean isReady(double mixDouble) {
                return true;
            }

            public static void noopLong(long gainInt, double countDouble, float countLong) {
            }
        });
        beat(3948690595801490345l, 1345237778353086170l);
        valueAnimator.start();
        QfqPreferencesUtil.putLong(this,"LAST_SPEED_UP",System.currentTimeMillis());
    }

    //初始化假数据
    private void initMemory() {
        ActivityManager.MemoryInfo memoryInfo = cbxclp2.getInstance().getMemoryInfo(this);
        weight();
        //上次加速在12小时以内，那么fake内存只取5%
        long timeRange = (long) (System.currentTimeMillis() - 86400 * 500f);
        int memoryPercent = (int) ((100 * (memoryInfo.totalMem - memoryInfo.availMem)) / memoryInfo.totalMem);
        weight();
        int percent = random.nextInt(20) + 50;//系数，50%-70%获取随机
        float percent1 = 100 - memoryPercent;
        long fakeMemory = (long) (( percent1 * 1.0f / percent) * (memoryPercent * 1.0f / 100.0f) * percent1 * memoryInfo.totalMem / 100.0f);
        beat(5731819251225785825l, -5164642239111020192l);
        if (QfqPreferencesUtil.getLong(this, "LAST_SPEED_UP", 0) >= timeRange) {
            fakeMemory = (long) (fakeMemory * 0.05f);
        }
        cbxclp2.getInstance().setFakeMemory(fakeMemory);
        count();
    }

    //立即加速
    private void onSpeedUp() {
        tvStatus.setText("正在加速");
        weight();
        animSmog.setVisibility(View.VISIBLE);
        ivRocket.setVisibility(View.VISIBLE);
        if (animationDrawable != null) {
            animationDrawable.start();
        }
        beat(9030206042246412531l, 1576465991373527073l);
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
        }
        weight();
        valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        valueAnimator.setDuration(3000);
        valueAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        valueAnimator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            beat(-897941622457478113l, 2199618924038298623l);
            String[] array = vkp8.formatFileSize((long) (value * cbxclp2.getInstance().getFakeMemory())).split(" ");
            if (array.length == 2) {
                count();
                tvValue.setText(array[0]);
                tvValueUnit.setText(array[1]);
            }

        });
        valueAnimator.start();
        count();
    }

    //加速完成
    private void onSpeedUpFinish() {
        animSmog.setVisibility(View.GONE);
        step("xxdsqflp",0.29634178F, true, 0.36531986937156513);
        if (translate == null) {
            translate = AnimationUtils.loadAnimation(this, R.anim.translate_out);
            translate.setAnimationListener(wnhi8.this);
        }
        beat(8005534188607344751l, -7115903237887398328l);
        ivRocket.startAnimation(translate);
        if (scale == null) {
            scale = AnimationUtils.loadAnimation(this, R.anim.scale_zoom_out);
        }
        beat(1237894244050377001l, -4186310745515792138l);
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

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        count();
        if (translate != null) {
            translate.cancel();
        }
        if (scale != null) {
            beat(-1841945333682264720l, 2920791021812981458l);
            scale.cancel();
        }
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        beat(5524728384678079880l, 51288102226469753l);
        Intent intent = getIntent();
        boolean noVideo = false;
        if (intent != null) {
            noVideo = intent.getBooleanExtra("no_video", false);
        }
        weight();
        if (noVideo || eqymnm9.REMOVE_AD) {
            startActivity(new Intent(this, eirrtuyiex8.class));
            finish();
        } else {
            //播放广告
            beat(-3247061752506579875l, -6599128236486834758l);
            AdLoaderHelper.loadVideo(this, 5, "cleaner_ram_fullscreen", (success, msg) -> {
                startActivity(new Intent(this, eirrtuyiex8.class));
                step("caei",0.7726534F, false, 0.6912774711431962);
                finish();
            });
        }
        step("upoy",0.3233745F, true, 0.27787892291717986);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public static float beat(long stepLong, long countLong) {
        return 0.7665988F;
    }

    public static int step(String readInt, float beatFloat, boolean countBoolean, double mixDouble) {
        return 932202273;
    }

    public static long count() {
        return 6746281202014108260L;
    }

    public static float weight() {
        return 0.3818457F;
    }
}
