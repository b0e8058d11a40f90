/*
 * Exercises the ChargeManager singleton through battery broadcasts. Plugging in starts a charging
 * session whose coins grow while the looper idles, unplugging ends it, and postChargeReward claims
 * the coins with a toast. A BatteryView card and the nitfo3 service's notification reflect the
 * state. setUp starts the BackendServer, inits the manager, reports a discharging battery and
 * claims leftover coins, so each test starts at zero. Task-change callbacks are counted in
 * answers, and that count is how the helpers wait for server replies.
 */
package torritec.ypsxx8.agado7.iywvluy4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import qfq.server.BackendServer;
import taurus.banana.charge.R;
import torritec.ypsxx8.agado7.sgc5.BatteryView;
import vip.qqf.system.MainLooperIdler;

@RunWith(RobolectricTestRunner.class)
public class ChargeManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * ChargeManager is a singleton, so sessions and coins carry over between tests unless setUp
     * resets them.
     */
    private final ChargeManager manager = ChargeManager.getInstance();
    /**
     * Made before init, so the card takes part in the charging state the tests read back from it.
     */
    private BatteryView card;
    private int answers;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        card = new BatteryView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        manager.init(app, true);
        // Each server-driven task change increments answers, which answered() waits on.
        manager.setTaskChangeCallback(task -> answers++);
        // Starts every test unplugged at 50% and waits for the server to answer that report.
        answered(() -> battery(false, 50));
        settle(); // the first init also syncs through Start2
        claim(); // the server keeps the user's coins across tests
    }

    /** 领取充电收益, 等提示 */
    private void claim() throws InterruptedException {
        // The count is taken before the claim, so the wait ends only on the toast this claim
        // produces.
        int toasts = ShadowToast.shownToastCount();
        manager.postChargeReward();
        MainLooperIdler.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
    }

    private void settle() throws InterruptedException {
        // Idles the main looper until 300 ms of wall clock have passed, giving pending replies
        // time to land.
        long end = System.currentTimeMillis() + 300;
        MainLooperIdler.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** 做一步, 等服务器的充电接口返回 */
    private void answered(Runnable step) throws InterruptedException {
        // Snapshots the counter before the step; a step that triggers no callback keeps this
        // waiting.
        int n = answers;
        step.run();
        MainLooperIdler.idleUntil(() -> answers > n);
    }

    /** 插拔电源: POWER_CONNECTED/DISCONNECTED 随后 BATTERY_CHANGED */
    private void battery(boolean plugged, int level) {
        app.sendBroadcast(new Intent(plugged ? Intent.ACTION_POWER_CONNECTED : Intent.ACTION_POWER_DISCONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100)
                .putExtra("status", plugged ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING));
        // Runs the queued receivers now, so the manager has seen both broadcasts when this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances one second at a time, so per-second timers fire once for each second instead of
     * being skipped by one large jump.
     */
    private void idleSeconds(int s) {
        for (int i = 0; i < s; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private float coins() {
        return manager.getCurChargeCoins();
    }

    private ServiceController<nitfo3> plugInWithService() throws InterruptedException {
        // The service is created before plugging in, so its notification exists when the session
        // starts.
        ServiceController<nitfo3> service = Robolectric.buildService(nitfo3.class).create();
        answered(() -> battery(true, 50));
        return service;
    }

    private String notificationText() {
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(nitfo3.NOTIFICATION_ID);
        // Reads the notification that nitfo3 posts under its NOTIFICATION_ID; it fails if that
        // notification is missing.
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void plugInStartsSessionAndCardCharges() throws Exception {
        answered(() -> battery(true, 59)); // 0.59f × 100 is 58.999996: the card rounds it
        assertFalse(manager.isMaxReward());
        assertTrue(manager.isCharging());
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_reward_anim).getVisibility());
        assertEquals("59%", ((TextView) card.findViewById(R.id.tv_power)).getText().toString());
    }

    @Test
    public void coinsGrowWhileChargingAndStopAtLimit() throws Exception {
        plugInWithService();
        float start = coins();
        idleSeconds(50); // one segment of 50 slices, slot 0 included
        // Fifty seconds of charging at 10 coins per segment gives start + 10, within 0.05 for
        // float drift.
        assertEquals(start + 10, coins(), 0.05);
        long end = System.currentTimeMillis() + 20_000;
        // Keeps idling until the manager reports the maximum, or fails after 20 s of wall clock.
        while (!manager.isMaxReward() && System.currentTimeMillis() < end) {
            idleSeconds(1);
            Thread.sleep(1);
        }
        assertEquals(100, coins(), 0.001);
        // At the 100-coin limit, increaseCoins refuses, and five more seconds add nothing.
        assertFalse(manager.increaseCoins());
        idleSeconds(5);
        assertEquals(100, coins(), 0.001);
    }

    @Test
    public void unplugEndsCharging() throws Exception {
        plugInWithService();
        float start = coins();
        idleSeconds(60);
        int n = answers;
        answered(() -> battery(false, 50)); // the server credits the segments gone through
        settle();
        assertEquals(n + 1, answers); // no new session started on the battery broadcast after unplugging
        idleSeconds(10);
        // Sixty seconds reach into a second 50-second segment; after the unplug, the total is
        // start + 20, two segments of 10, and the ten idle seconds after unplugging add none.
        assertEquals(start + 20, coins(), 0);
        assertFalse(manager.isCharging());
        assertEquals(View.INVISIBLE, card.findViewById(R.id.iv_reward_anim).getVisibility());
    }

    @Test
    public void claimAddsCoinsOnceAndResetsCard() throws Exception {
        plugInWithService();
        idleSeconds(50);
        answered(() -> battery(false, 50));
        // The toast shows the credited amount cut to an int, and the claim then resets the card to
        // 0.
        float credited = coins();
        claim();
        assertEquals(0, coins(), 0);
        assertEquals("领取成功 +" + (int) credited + "金币", ShadowToast.getTextOfLatestToast());
        // A second claim with nothing left must give the empty-claim toast instead of crediting
        // again.
        claim();
        assertEquals("暂无可领取的充电收益", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationTextFollowsState() throws Exception {
        plugInWithService();
        idleSeconds(1);
        // One second of idling lets the service update its text after each change in charging
        // state.
        assertEquals("手机正在充电，点击可领取收益", notificationText());
        battery(false, 50);
        idleSeconds(1);
        assertEquals("随时充电，随时赚金币", notificationText());
    }

    @Test
    public void lowBattery() throws Exception {
        Robolectric.buildService(nitfo3.class).create();
        // Level 8 while discharging must count as low battery, switch the card to the empty icon
        // and show the low-battery notification text.
        battery(false, 8);
        idleSeconds(1);
        assertTrue(manager.getCurChargeStatus().isLowBattery());
        assertEquals("8%", ((TextView) card.findViewById(R.id.tv_power)).getText().toString());
        assertEquals(R.mipmap.qfq_charge_empty, shadowOf(((android.widget.ImageView) card.findViewById(R.id.iv_battery)).getDrawable()).getCreatedFromResId());
        assertEquals("手机电量偏低，建议尽快充电", notificationText());
    }
}
