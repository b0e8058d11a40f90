/*
 * Drives the check-in activity ddyuxslmj6 and the red packet activity obbi4 against the SDK's
 * server: daily check-in, the doubling reward and the red packet flow. Calling open(true) stores a
 * new device id and restarts the SDK, so the server sees a new user. open(false) keeps that user,
 * which lets one test hold two screens of the same user. Views and dialogs are found by their
 * text, and MainLooperIdler waits for server replies.
 */
package torritec.hseynylnxl7.vyvqkqdv6.eqivpspy6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import syvozo.hncvfep3.mayr7.bmcdoqxg0.SdkStarter;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.QfqApiManager;
import syvozo.hncvfep3.mayr7.bmcdoqxg0.aqs5.ApiRequestCallbacks;
import torritec.hseynylnxl7.vyvqkqdv6.R;
import vip.qqf.common.QfqStatistics;
import vip.qqf.system.MainLooperIdler;

@RunWith(RobolectricTestRunner.class)
public class CheckinTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true); // the looping animations only go on with idleFor
    }

    /** A new device (so a new user on the backend stand-in) with the SDK started, and the check-in panel open. */
    private ddyuxslmj6 open(boolean newUser) throws Exception {
        if (newUser) {
            // A random qfq_unique makes this device unknown to the server, so the start registers
            // a new user; the start must answer "ok".
            MMKV.defaultMMKV().encode("qfq_unique", UUID.randomUUID().toString());
            assertEquals("ok", SdkStarter.start("10001", "qfq"));
        }
        ddyuxslmj6 screen = Robolectric.buildActivity(ddyuxslmj6.class).setup().get();
        // The day-1 label keeps its initial text "第1天" until the check-in state arrives, so
        // waiting for it to change waits for that load.
        MainLooperIdler.idleUntil(() -> !"第1天".contentEquals(text(screen, R.id.tv_day1_state)));
        return screen;
    }

    private static CharSequence text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText();
    }

    private static View find(View view, String text) {
        // Depth-first search of the view tree for the first TextView whose text equals the given
        // string; it returns null when none matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View inDialog(String text) throws Exception {
        // Dialogs appear only after server replies, so this waits until the latest dialog exists
        // and holds the text.
        MainLooperIdler.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    @Test
    public void thePanelShowsTheWeekAndTodayAndChecksInOnceADay() throws Exception {
        ddyuxslmj6 screen = open(true);
        assertEquals("可领1次", text(screen, R.id.tv_day1_state));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lv_day1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lv_day2).getVisibility());
        // The coin labels for days 1, 2, 4, 5 and 6 read 10, 20, 30, 40 and 60.
        assertEquals("10 20 30 40 60", text(screen, R.id.tv_day1_coin) + " " + text(screen, R.id.tv_day2_coin) + " "
                + text(screen, R.id.tv_day4_coin) + " " + text(screen, R.id.tv_day5_coin) + " " + text(screen, R.id.tv_day6_coin));
        assertEquals("普通签到(5金币)", text(screen, R.id.btn_normal).toString());
        // A second screen for the same user, opened before checking in, so its state goes stale
        // after the first screen checks in.
        ddyuxslmj6 stale = open(false);

        screen.findViewById(R.id.btn_normal).performClick();
        inDialog("签到成功 +5金币");
        // Checking in again from the stale screen is refused by the server: a toast explains why
        // and the screen finishes.
        stale.findViewById(R.id.btn_normal).performClick();
        MainLooperIdler.idleUntil(stale::isFinishing);
        assertEquals("今天已经签到过了，明天再来吧", ShadowToast.getTextOfLatestToast());

        ddyuxslmj6 again = open(false);
        // Reopening shows day 1 as claimed, since the check-in was stored on the server.
        assertEquals("已领取", text(again, R.id.tv_day1_state));
        assertEquals("明日再来吧", text(again, R.id.tv_check_in_info));
        List<String> events = new ArrayList<>();
        // Collects the checkin_event field of every reported statistics event.
        QfqStatistics.init((key, params) -> events.add(params.optString("checkin_event")));
        // Once today's check-in is done, the red packet button only reports one event and
        // finishes. It starts no other activity.
        again.findViewById(R.id.btn_red_packet).performClick();
        assertTrue(again.isFinishing());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
        assertEquals(Collections.singletonList("赚取更多金币点击"), events);
    }

    @Test
    public void theVideoDoublesTheRewardOnce() throws Exception {
        ddyuxslmj6 screen = open(true);
        screen.findViewById(R.id.btn_normal).performClick();
        // The 5-coin check-in is doubled by the video, so the reward dialog shows 10 coins with
        // their money value.
        inDialog("看视频奖励翻2倍").performClick();
        inDialog("获得奖励");
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "10≈0.00元") != null);
        inDialog("我知道了").performClick();
        MainLooperIdler.idleUntil(screen::isFinishing);

        JSONObject[] again = new JSONObject[1];
        // Posts the doubling request again with the same MULTIPLE_CODE; the server must refuse a
        // second doubling with this message.
        QfqApiManager.getApiManager().postAppCompatDataWithPath(QfqApiUrls.getQfqHomeApi(), "Charge/MultipleDo",
                new JSONObject().put("code", CheckinRewardDialog.MULTIPLE_CODE), new ApiRequestCallbacks.AppCompatRespListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        again[0] = response;
                    }

                    @Override
                    public void onErrorResponse(String error) {
                    }
                });
        MainLooperIdler.idleUntil(() -> again[0] != null);
        assertEquals("奖励已经翻倍过了", again[0].optString("message"));
    }

    @Test
    public void theRedPacketOpensItsScreenWhichChecksInWithTheDayCoins() throws Exception {
        ddyuxslmj6 screen = open(true);
        // For a user who has not checked in, the red packet button opens obbi4 and finishes the
        // panel.
        screen.findViewById(R.id.btn_red_packet).performClick();
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(obbi4.class.getName(), next.getComponent().getClassName());
        obbi4 packet = Robolectric.buildActivity(obbi4.class, next).setup().get();
        find(packet.getWindow().getDecorView(), "开").performClick();
        // Opening the packet checks in with day 1's 10 coins, shown once the reply arrives;
        // accepting finishes the screen.
        MainLooperIdler.idleUntil(() -> find(packet.getWindow().getDecorView(), "恭喜获得10金币") != null);
        find(packet.getWindow().getDecorView(), "收下").performClick();
        assertTrue(packet.isFinishing());
    }
}
