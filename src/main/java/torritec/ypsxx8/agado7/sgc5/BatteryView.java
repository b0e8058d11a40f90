/*
 * Displays a battery gauge and a reward area that follow charge updates. The constructor inflates
 * the layout, builds a looping rotation for the reward ring and, when the context is a
 * LifecycleOwner, subscribes updateStatus to ChargeManager's charge status, so updates stop with
 * that owner's lifecycle. Each update writes the percent text, then applies one of three looks: a
 * fill level while discharging, a running charge animation while charging, or a full battery
 * otherwise. Callers set the reward texts and start or stop a separate rising-coin animation,
 * which is cancelled when the view leaves the window.
 */
package torritec.ypsxx8.agado7.sgc5;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import java.util.Locale;

import taurus.banana.charge.R;

import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.ScreenUtil;
import torritec.ypsxx8.agado7.iywvluy4.ChargeReceiver;
import torritec.ypsxx8.agado7.iywvluy4.ChargeManager;
import torritec.ypsxx8.agado7.iywvluy4.ChargeStatus;

public class BatteryView extends FrameLayout {
    private static final String TAG = "noeqyukod1";

    private ImageView ivBattery, ivRewardAnim, ivRewardCenter, ivCoinAnim;
    private TextView tvPower, tvReward, tvRewardDesc;
    /**
     * Built once and reused for every charging update; started on ivRewardAnim in
     * startBatteryAnimation and cleared in stopBatteryAnimation.
     */
    private RotateAnimation rotateAnimation;
    private ViewGroup llReward;
    /**
     * Kept so a running coin animation is not started twice and can be cancelled; null whenever
     * none is running.
     */
    private AnimatorSet coinAnimator;

    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.view_battery, this);
        ivBattery = findViewById(R.id.iv_battery);
        tvPower = findViewById(R.id.tv_power);
        tvReward = findViewById(R.id.tv_reward);

        llReward = findViewById(R.id.ll_reward);
        ivRewardAnim = findViewById(R.id.iv_reward_anim);
        ivRewardCenter = findViewById(R.id.iv_reward_center);
        tvRewardDesc = findViewById(R.id.tv_reward_desc);

        ivCoinAnim = findViewById(R.id.iv_coin_anim);
        // One full turn every 600 ms around the image's own center, repeating at constant speed
        // until cleared.
        rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(600);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());


        // Without a LifecycleOwner context no observer is added, so the view never reacts to
        // charge changes and keeps its inflated look.
        if (context instanceof LifecycleOwner) {
            Log.i(TAG, "add observer");
            ChargeManager.getInstance().getChargeStatus().observe((LifecycleOwner) context, this::updateStatus);
        }
    }

    /**
     * Returns the reward container so callers can attach their own click handling to it.
     */
    public View getButtonView() {
        return llReward;
    }

    public void updateDesc(String desc) {
        tvReward.setText(desc);
    }

    public String getRewardText() {
        return tvReward.getText().toString();
    }

    public String getRewardDescText() {
        return tvRewardDesc.getText().toString();
    }

    public void updateRewardDesc(String desc) {
        tvRewardDesc.setText(desc);
    }

    /**
     * A color of 0 leaves the current text color untouched, so fully transparent black cannot be
     * set through this overload.
     */
    public void updateRewardDesc(String desc, int color) {
        tvRewardDesc.setText(desc);
        if (color != 0) {
            tvRewardDesc.setTextColor(color);
        }
    }

    /**
     * Returns early while a set is running so repeated calls cannot stack animations. The 400 ms
     * set on the AnimatorSet applies to both children, and both repeat forever, so the set runs
     * until stopCoinAnimator cancels it.
     */
    public void startCoinAnimator() {
        if (coinAnimator != null && coinAnimator.isStarted()) {
            return;
        }

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(ivCoinAnim, "translationY", 0, -120F);
        anim1.setRepeatMode(ObjectAnimator.RESTART);
        anim1.setRepeatCount(ObjectAnimator.INFINITE);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(ivCoinAnim, "alpha", 1, 0.2F);
        anim2.setRepeatMode(ObjectAnimator.RESTART);
        anim2.setRepeatCount(ObjectAnimator.INFINITE);
        coinAnimator = new AnimatorSet();
        coinAnimator.setDuration(400);
        coinAnimator.setInterpolator(new LinearInterpolator());
        coinAnimator.playTogether(anim1, anim2);
        coinAnimator.start();
        ivCoinAnim.setVisibility(VISIBLE);
    }

    public void stopCoinAnimator() {
        // Cancelling and clearing the field lets the next start build a fresh set; the coin is
        // hidden even when nothing was running.
        if (coinAnimator != null) {
            coinAnimator.cancel();
            coinAnimator = null;
        }
        ivCoinAnim.setVisibility(GONE);
    }

    /**
     * 根据充电状态展示充电余额布局
     */
    private void updateStatus(ChargeStatus chargeStatus) {
        Log.i(TAG, "updateStatus-status:" + chargeStatus.getStatus() + " action:" + chargeStatus.getAction());
        // The percent text is refreshed for every status first; then exactly one layout is
        // applied, and discharge wins over charging when both flags are true.
        updatePower(chargeStatus.getStatus(), chargeStatus.getPercent());
        if (chargeStatus.isDisCharged()) {
            discharge(chargeStatus.getPercent());
        } else if (chargeStatus.isCharging()) {
            charging();
        } else {
            fullCharge();
        }
    }

    private void updatePower(int status, float percent) {
        // percent is a fraction: 0.456 becomes Math.round(45.6) = 46 and shows as 46%, with %%
        // producing the literal percent sign.
        tvPower.setText(String.format(Locale.getDefault(), "%d%%", Math.round(percent * 100)));
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {//充电状态
            // The lightning icon follows the raw BatteryManager status value rather than the flags
            // that updateStatus uses to pick the layout.
            tvPower.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.qfq_lightning_white, 0, 0, 0);
        } else {
            tvPower.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void charging() {
        Log.i(TAG, "charging");
        startBatteryAnimation();
        ivRewardCenter.setImageResource(R.mipmap.qfq_charging);
        int padding = ScreenUtil.dip2px(getContext(), 5);
        // Comparing the top padding first skips a setPadding call, and the relayout it requests,
        // on repeated updates.
        if (ivRewardCenter.getPaddingTop() != padding) {
            ivRewardCenter.setPadding(padding, padding, padding, padding);
        }
    }

    private void fullCharge() {
        Log.i(TAG, "fullCharge");
        // This must run before the battery image is replaced, because stopBatteryAnimation stops
        // whatever drawable is current.
        stopBatteryAnimation();
        ivBattery.setImageResource(R.mipmap.qfq_charge_full);
        ivRewardCenter.setImageResource(R.drawable.shape_main_qfq_charging);
        // Only a positive top padding triggers the reset, relying on charging and discharge always
        // setting all four sides together.
        if (ivRewardCenter.getPaddingTop() > 0) {
            ivRewardCenter.setPadding(0, 0, 0, 0);
        }
    }


    private void discharge(float percent) {
        Log.i(TAG, "discharge:" + percent);
        stopBatteryAnimation();
        int res;
        // Six levels with inclusive upper bounds; for example 0.25 fails <= 0.1 and passes <= 0.3,
        // giving qfq_charging_1, while anything above 0.9 shows the full image.
        if (percent <= 0.1) {
            res = R.mipmap.qfq_charge_empty;
        } else if (percent <= 0.3) {
            res = R.mipmap.qfq_charging_1;
        } else if (percent <= 0.5) {
            res = R.mipmap.qfq_charging_2;
        } else if (percent <= 0.7) {
            res = R.mipmap.qfq_charging_3;
        } else if (percent <= 0.9) {
            res = R.mipmap.qfq_charging_4;
        } else {
            res = R.mipmap.qfq_charge_full;
        }
        ivBattery.setImageResource(res);
        ivRewardCenter.setImageResource(R.mipmap.qfq_charge_waiting);
        // A 3 dp inset here against 5 dp while charging; the same equality check avoids redundant
        // padding updates.
        int padding = ScreenUtil.dip2px(getContext(), 3);
        if (ivRewardCenter.getPaddingTop() != padding) {
            ivRewardCenter.setPadding(padding, padding, padding, padding);
        }
    }


    private void startBatteryAnimation() {
        ivBattery.setImageResource(R.drawable.shape_main_qfq_charging_bg);
        Drawable drawable = ivBattery.getDrawable();
        // The charging resource is only started if it resolves to an AnimationDrawable; any other
        // drawable type is shown static.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        ivRewardAnim.startAnimation(rotateAnimation);
        ivRewardAnim.setVisibility(VISIBLE);
    }

    private void stopBatteryAnimation() {
        Drawable drawable = ivBattery.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        ivRewardAnim.clearAnimation();
        // INVISIBLE rather than GONE keeps the ring's space in the layout, so the battery does not
        // shift when charging stops.
        ivRewardAnim.setVisibility(INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        ChargeReceiver.unregisterChargeCallback(TAG);
        // Cancels the infinite coin animation so it does not keep running for a view that is no
        // longer shown.
        stopCoinAnimator();
        super.onDetachedFromWindow();
    }
}
