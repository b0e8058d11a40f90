/*
 * Renders a sign-in card with the streak text on the left and a claim button on the right. refresh
 * copies canSignIn, days and reward from account data, reading missing keys as false or 0, then
 * redraws. updateAnimation must be called separately to start or stop the pulsing button. A tap
 * posts the sign-in only while canSignIn is true. On success the card flips locally to signed in
 * with one more day, then opens any dialog and runs the callback.
 */
package torritec.ypsxx8.agado7.sgc5;

import android.app.Activity;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import retrofit2.Response;
import torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6.QfqUserData;
import torritec.ypsxx8.agado7.umlhwv4.RewardResult;
import torritec.ypsxx8.agado7.veaycy7.HomeDialogs;
import torritec.ypsxx8.agado7.wogkivnv4.ApiCallback;
import torritec.ypsxx8.agado7.wogkivnv4.ApiClient;

/**
 * 首页签到卡片: 连续签到天数与今日奖励, 可签到时按钮跳动
 */
public class SignInView extends LinearLayout {
    private final TextView title;
    private final TextView button;
    private Runnable callback;
    private boolean canSignIn;
    private int days;
    private int reward;

    public SignInView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        title = new TextView(context);
        button = new TextView(context);
        // Zero width with weight 1 lets the title take whatever space the button leaves in the
        // row.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(button);
        button.setOnClickListener(v -> signIn());
        // Before any refresh, the card shows 0 days and the already-signed-in label.
        show();
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public boolean isCanSignIn() {
        return canSignIn;
    }

    public void updateAnimation() {
        if (canSignIn) {
            // Scales from 1.0 to 1.1 about the centre over 500 ms, then reverses, repeating until
            // clearAnimation is called.
            Animation animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(500);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            button.startAnimation(animation);
        } else {
            button.clearAnimation();
        }
    }

    /** 账户信息里的签到: canSignIn, days, reward */
    public void refresh(JsonObject signIn) {
        // A null object leaves the previous state and text as they were.
        if (signIn == null) {
            return;
        }
        canSignIn = signIn.has("canSignIn") && signIn.get("canSignIn").getAsBoolean();
        days = signIn.has("days") ? signIn.get("days").getAsInt() : 0;
        reward = signIn.has("reward") ? signIn.get("reward").getAsInt() : 0;
        show();
    }

    private void show() {
        title.setText("每日签到 已连续签到" + days + "天");
        button.setText(canSignIn ? "签到+" + reward + "金币" : "今日已签到");
    }

    public void signIn() {
        // Also blocks taps after a successful sign-in, since canSignIn is cleared there.
        if (!canSignIn) {
            return;
        }
        ApiClient.getInstance().postSignIn(new ApiCallback<RewardResult>() {
            @Override
            protected void onSuccess(Response<RewardResult> response) {
                RewardResult result = response.body();
                if (result == null || result.ok != 1) {
                    return;
                }
                QfqUserData.getInstance().setQfqUserExt(result.ext);
                // Updated locally instead of fetched again, so days goes for example from 3 to 4.
                // The button keeps pulsing until updateAnimation is called again.
                canSignIn = false;
                days++;
                show();
                if (result.dialog != null && getContext() instanceof Activity) {
                    HomeDialogs.openDialog((Activity) getContext(), 1, result.dialog, null);
                }
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }
}
