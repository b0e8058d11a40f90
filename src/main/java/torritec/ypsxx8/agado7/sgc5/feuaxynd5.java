/*
 * Shows a red packet entry: an open label when the packet can open, otherwise a countdown updated
 * each second that runs the callback when it reaches zero.
 */
package torritec.ypsxx8.agado7.sgc5;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import torritec.ypsxx8.agado7.ooifulgxe7.TimeUtil;
import torritec.ypsxx8.agado7.umlhwv4.RedPacketItem;

/**
 * 首页红包入口: 可开时显示"开红包", 否则倒计时, 倒计时结束回调(重新取红包)
 */
public class feuaxynd5 extends TextView {
    private Runnable callback;
    private RedPacketItem params;
    private long left;
    /**
     * Posted on this view's own queue. Each run shows the current value and then decrements it, so
     * a countdown of 3 shows 00:03, 00:02 and 00:01, and the fourth run calls back without
     * changing the text.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left <= 0) {
                if (callback != null) {
                    callback.run();
                }
                return;
            }
            setText(params.title + " " + params.amount + "\n" + TimeUtil.getTimeString(left--) + "后可开");
            postDelayed(this, 1000);
        }
    };

    public feuaxynd5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParams(RedPacketItem params) {
        this.params = params;
        // Cancels any running countdown first so that two ticks never run at once.
        removeCallbacks(tick);
        if (params.canOpen) {
            setText(params.title + " " + params.amount + "\n开红包");
        } else {
            left = params.countdown;
            // The first tick runs immediately; a countdown of 0 or less calls back at once without
            // setting text.
            tick.run();
        }
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }
}
