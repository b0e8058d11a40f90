/*
 * Shows a withdraw tip line. With a positive countdown it appends a timer updated each second and,
 * at zero, restores the plain tip and passes the config to onTimeUp. A tap passes the current
 * config to onClick whenever one is set.
 */
package torritec.ypsxx8.agado7.sgc5;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import torritec.ypsxx8.agado7.ooifulgxe7.TimeUtil;
import torritec.ypsxx8.agado7.umlhwv4.WithdrawGuideConfig;

/**
 * 提现提示条: 显示提示与倒计时, 倒计时结束或点击时交给回调(弹出提现引导)
 */
public class voi4 extends TextView {

    public interface WithdrawTipsCallback {
        void onTimeUp(WithdrawGuideConfig config);

        void onClick(WithdrawGuideConfig config);
    }

    private WithdrawTipsCallback callback;
    private WithdrawGuideConfig config;
    private long left;
    /**
     * Each run shows the value and then decrements it; a countdown of 2 shows 00:02 and 00:01,
     * then the third run restores the plain tip and calls onTimeUp.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left <= 0) {
                setText(config.tips);
                if (callback != null) {
                    callback.onTimeUp(config);
                }
                return;
            }
            setText(config.tips + " " + TimeUtil.getTimeString(left--));
            postDelayed(this, 1000);
        }
    };

    public voi4(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (callback != null && config != null) {
                callback.onClick(config);
            }
        });
    }

    public void setCallback(WithdrawTipsCallback callback) {
        this.callback = callback;
    }

    /** null 时隐藏; 倒计时为0时不再到时弹出 */
    public void setWithGuideConfig(WithdrawGuideConfig config) {
        // Cancelling first stops a tick from the previous config from counting on or firing
        // onTimeUp with the new one.
        removeCallbacks(tick);
        this.config = config;
        setVisibility(config == null ? GONE : VISIBLE);
        if (config == null) {
            return;
        }
        setText(config.tips);
        // A countdown of zero or less leaves the plain tip shown and never calls onTimeUp.
        if (config.countdown > 0) {
            left = config.countdown;
            tick.run();
        }
    }
}
