/*
 * Builds a check-in reward dialog in code and shows it from the constructor. It then loads a feed
 * ad into the empty container at the bottom and sends a statistics event for the coin amount. A
 * subclass supplies onMultipleCallback, which runs when the user picks the video boost: after the
 * dialog is dismissed and before the host activity starts the video.
 */
package torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import torritec.hseynylnxl7.vyvqkqdv6.ooifulgxe7.ScreenUtil;
import torritec.hseynylnxl7.vyvqkqdv6.veaycy7.AdLoaderHelper;

/**
 * 签到奖励弹窗（创建即显示）：显示签到获得的金币和信息流广告；multiple大于1时可看视频把奖励翻倍
 * （签到页的 showVideo，翻倍接口的奖励代码为 "checkin"），或直接收下并关闭签到页
 */
abstract class CheckinRewardDialog extends Dialog {

    /** 翻倍接口（Charge/MultipleDo）里签到奖励的代码 */
    static final String MULTIPLE_CODE = "checkin";

    CheckinRewardDialog(ddyuxslmj6 activity, int coin, int multiple, String videoCode, String feedAdCode) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = ScreenUtil.dip2px(activity, 16);
        root.setPadding(padding, padding, padding, padding);
        TextView coinTv = new TextView(activity);
        coinTv.setTextSize(20);
        coinTv.setText("签到成功 +" + coin + "金币");
        root.addView(coinTv);
        // A multiple of 1 or less means no boost, so the video button is left out. With multiple 3
        // the button reads 看视频奖励翻3倍.
        if (multiple > 1) {
            Button multipleBtn = new Button(activity);
            multipleBtn.setText("看视频奖励翻" + multiple + "倍");
            // Dismisses first so the dialog does not stay over the video, then runs the subclass
            // hook before showVideo.
            multipleBtn.setOnClickListener(v -> {
                dismiss();
                onMultipleCallback();
                activity.showVideo(MULTIPLE_CODE, videoCode, feedAdCode);
            });
            root.addView(multipleBtn);
        }
        Button closeBtn = new Button(activity);
        closeBtn.setText("收下");
        // Accepting closes both the dialog and the host activity.
        closeBtn.setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
        root.addView(closeBtn);
        FrameLayout adContainer = new FrameLayout(activity);
        root.addView(adContainer);
        setContentView(root);
        // Back presses and outside taps do not close it, so the two buttons are the only ways out.
        setCancelable(false);
        show();
        // Runs after show with a null listener, so nothing here reacts to the ad's result.
        AdLoaderHelper.loadFeed(activity, adContainer, feedAdCode, null);
        activity.sendStatistics(coin, "签到成功");
    }

    /** 点击看视频翻倍时回调 */
    abstract void onMultipleCallback();
}
