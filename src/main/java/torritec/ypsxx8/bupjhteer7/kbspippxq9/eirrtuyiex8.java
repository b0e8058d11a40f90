/*
 * Shows the result screen of the memory boost. It reads the memory figure stored in the shared
 * CleanerManager singleton, splits it into a number and a unit for two text views, and plays two
 * expanding, fading ripples that repeat until the screen is destroyed. The second ripple starts
 * 800 ms after the first, so the two rings stay out of phase. An ad feed fills the ad container
 * unless ads are switched off in CleanerConfig.
 */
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
import torritec.hseynylnxl7.vyvqkqdv6.veaycy7.SimpleFeedAdListener;
import torritec.ypsxx8.bupjhteer7.cwssl8.CleanerBaseActivity;
import torritec.ypsxx8.bupjhteer7.CleanerConfig;
import torritec.ypsxx8.bupjhteer7.iqhi5.CleanerFileUtil;
import torritec.ypsxx8.bupjhteer7.kgsb1.CleanerManager;
import torritec.ypsxx8.bupjhteer7.R;

/**
 * 内存加速
 */
public class eirrtuyiex8 extends CleanerBaseActivity {

    private View ripple1;
    View ripple2;

    private AnimationSet rippleAnim1;

    private AnimationSet rippleAnim2;

    @Override
    protected void init() {
        loadAd();
        ripple1 = findViewById(R.id.ripple1);
        ripple2 = findViewById(R.id.ripple2);
        // The formatted size is split on spaces, and only a result of exactly two parts (a number
        // and a unit) is shown. Any other shape leaves both text views as the layout defines them.
        String[] array = CleanerFileUtil.formatFileSize(CleanerManager.getInstance().getFakeMemory())
                .split(" ");
        if(array.length == 2){
            ((TextView)findViewById(R.id.tv_value)).setText(array[0]);
            ((TextView)findViewById(R.id.tv_value_unit)).setText(array[1]);
        }
        startAnimation();
    }


    private void loadAd(){
        // The container is final because the error callback below hides it later.
        final ViewGroup container = findViewById(R.id.ad_container);
        if(CleanerConfig.REMOVE_AD){
            // INVISIBLE keeps the container's space in the layout, whereas the error path uses
            // GONE and lets the rest of the layout take that space.
            container.setVisibility(View.INVISIBLE);
        } else {
            AdLoaderHelper.loadFeed(this, container, "cleaner_ram_feed", new SimpleFeedAdListener(){

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    container.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Each ripple becomes VISIBLE only when its animation actually starts, so ripple2 turns
     * visible after the 800 ms delay rather than at once.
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
        // rippleAnim2 stays null until this delayed task runs, which is why cancelAnimation checks
        // it before cancelling.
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

    /**
     * Builds a new set on every call, so the two ripples never share one animation object and each
     * keeps its own timing.
     */
    private AnimationSet newRippleAnimation() {
        // Scales from nothing to three times the view's size about its centre (pivot 0.5, 0.5
        // relative to itself) over 3000 ms, restarting without end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 3f, 0f, 3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        // Fades over the same 3000 ms with the same endless restart, so size and fade stay in step
        // and each ring fades as it grows.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.5f, 0.0f);
        alphaAnimation.setDuration(3000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    /**
     * Every reference is null-checked, so this can run before the delayed second ripple exists.
     * Cancelling stops the sets, and clearAnimation detaches them from the views.
     */
    public void cancelAnimation() {
        if(rippleAnim1 != null){
            rippleAnim1.cancel();
        }
        if(rippleAnim2 != null){
            rippleAnim2.cancel();
        }
        if(ripple1 != null){
            ripple1.clearAnimation();
        }
        if(ripple2 != null){
            ripple2.clearAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the endlessly repeating ripples before the activity goes away.
        cancelAnimation();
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
}
