package torritec.ypsxx8.agado7.iywvluy4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.SdkStarter;
import taurus.banana.charge.R;
import torritec.ypsxx8.agado7.MainActivity;
import vip.qqf.system.MainLooperIdler;

/** 首页(主界面的第一个模块)按后端替身的数据工作 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** the view showing this text (prefix) under root */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** waits for a dialog showing this text and clicks it */
    static void clickInDialog(String text) throws InterruptedException {
        View[] found = new View[1];
        MainLooperIdler.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && (found[0] = find(d.getWindow().getDecorView(), text)) != null;
        });
        found[0].performClick();
    }

    /** the video dialog, then the video, then back on the page */
    static void watchVideo() throws InterruptedException {
        clickInDialog("看视频领奖励");
        MainLooperIdler.idleFrames(Duration.ofMillis(500));
    }

    @Before
    public void start() throws Exception {
        assertEquals("ok", SdkStarter.start("10001", "20002"));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        MainLooperIdler.idleUntil(() -> view(R.id.rewardTv1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void thePageFillsFromTheAccountInfoAndTheBubblesAndTreasurePay() throws Exception {
        assertEquals("看视频领金币", text(R.id.rewardTv1));
        assertEquals("幸运福利", text(R.id.rewardTv2));
        View bottom = view(R.id.bottom_panel);
        assertTrue(((TextView) find(bottom, "每日签到 已连续签到")).getText().length() > 0);
        assertTrue(find(bottom, "看视频领金币 (") != null);

        view(R.id.rewardTv1).performClick();
        watchVideo();
        MainLooperIdler.idleUntil(() -> text(R.id.rewardTv1).equals("04:59"));
        clickInDialog("我知道了");

        view(R.id.rewardTv2).performClick();
        watchVideo();
        MainLooperIdler.idleUntil(() -> text(R.id.rewardTv2).equals("09:59"));
        clickInDialog("我知道了");

        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        controller.pause().resume();
        assertEquals(View.VISIBLE, view(R.id.treasurePnl).getVisibility());
        view(R.id.treasurePnl).performClick();
        shadowOf(nm).setNotificationsEnabled(true);
        clickInDialog("立即领取");
        watchVideo();
        clickInDialog("我知道了");
        assertEquals(View.GONE, view(R.id.treasurePnl).getVisibility());
    }
}
