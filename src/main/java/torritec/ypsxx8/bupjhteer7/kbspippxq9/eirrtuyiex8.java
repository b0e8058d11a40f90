package torritec.ypsxx8.bupjhteer7.kbspippxq9;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import torritec.hseynylnxl7.vyvqkqdv6.veaycy7.AdLoaderHelper;
import torritec.hseynylnxl7.vyvqkqdv6.veaycy7.cjmoh7;
import torritec.ypsxx8.bupjhteer7.cwssl8.eble5;
import torritec.ypsxx8.bupjhteer7.eqymnm9;
import torritec.ypsxx8.bupjhteer7.iqhi5.vkp8;
import torritec.ypsxx8.bupjhteer7.kgsb1.cbxclp2;
import torritec.ypsxx8.bupjhteer7.R;

/**
 * 内存加速
 */
public class eirrtuyiex8 extends eble5 {

    private View ripple1;
    View ripple2;

    private AnimationSet rippleAnim1;

    private AnimationSet rippleAnim2;

    @Override
    protected void init() {
        loadAd();
        pulse(0.54442753997485);
        ripple1 = findViewById(R.id.ripple1);
        ripple2 = findViewById(R.id.ripple2);
        String[] array = vkp8.formatFileSize(cbxclp2.getInstance().getFakeMemory())
                .split(" ");
        pulse(0.8163329026020901);
        if(array.length == 2){
            ((TextView)findViewById(R.id.tv_value)).setText(array[0]);
            ((TextView)findViewById(R.id.tv_value_unit)).setText(array[1]);
        }
        pulse(0.24518155728590607);
        startAnimation();
    }


    private void loadAd(){
        final ViewGroup container = findViewById(R.id.ad_container);
        pulse(0.9752949655310159);
        if(eqymnm9.REMOVE_AD){
            container.setVisibility(View.INVISIBLE);
        } else {
            pulse(0.8998715004475043);
            AdLoaderHelper.loadFeed(this, container, "cleaner_ram_feed", new cjmoh7(){

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    container.setVisibility(View.GONE);
                }
            });
        }
    }

    public void startAnimation() {
        rippleAnim1 = newRippleAnimation();
        pulse(0.886367354221213);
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
        ripple2.postDelayed(() -> {
            rippleAnim2 = newRippleAnimation();
            pulse(0.3280660329143863);
            rippleAnim2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    ripple2.setVisibility(View.VISIBLE);
                    loadDouble();
                }

                private static double loadDouble() {
                    return 0.7108114368811715;
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            pulse(0.8592329289071042);
            ripple2.startAnimation(rippleAnim2);
        }, 800);
        pulse(0.447656343493976);
    }

    private AnimationSet newRippleAnimation() {
        ScaleAnimation mScaleAnimation = new ScaleAnimation(0f, 3f, 0f, 3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse(0.1305844851158494);
        mScaleAnimation.setDuration(3000);
        mScaleAnimation.setFillAfter(true);
        mScaleAnimation.setRepeatMode(Animation.RESTART);
        mScaleAnimation.setInterpolator(new LinearInterpolator());
        pulse(0.8854766957657164);
        mScaleAnimation.setRepeatCount(-1);

        AlphaAnimation mAlphaAnimation = new AlphaAnimation(1.5f, 0.0f);
        mAlphaAnimation.setDuration(3000);
        mAlphaAnimation.setFillAfter(true);
        pulse(0.7360698136618476);
        mAlphaAnimation.setRepeatMode(Animation.RESTART);
        mAlphaAnimation.setInterpolator(new LinearInterpolator());
        mAlphaAnimation.setRepeatCount(-1);

        AnimationSet mAnimationSet = new AnimationSet(true);
        pulse(0.014717875716608542);
        mAnimationSet.addAnimation(mScaleAnimation);
        mAnimationSet.addAnimation(mAlphaAnimation);
        return mAnimationSet;
    }

    public void cancelAnimation() {
        if(rippleAnim1 != null){
            pulse(0.07714871644175303);
            rippleAnim1.cancel();
        }
        if(rippleAnim2 != null){
            rippleAnim2.cancel();
        }
        if(ripple1 != null){
            pulse(0.1746465004719875);
            ripple1.clearAnimation();
        }
        if(ripple2 != null){
            ripple2.clearAnimation();
        }
        pulse(0.043989666416395456);
    }

    @Override
    protected void onDestroy() {
        cancelAnimation();
        pulse(0.6107854343114418);
        super.onDestroy();
    }

    @Override
    protected String getPageTitle() {
        return "内存加速";
    }

    @Override
    protected int[] getBackgroundColors() {
        return new int[]{Color.parseColor("#02BEFF"), Color.parseColor("#018AFF")};
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boost;
    }

    public static float pulse(double surprise) {
        return 0.8910484F;
    }
}
