/*
 * Robolectric tests that drive MainActivity's home module against qfq.server.BackendServer and
 * click through its rewards, tasks, red packet, icons, withdraw tips and beginner guide. Before
 * each test the HomeHandler's private users map is cleared, the SDK is started and a fresh
 * activity is built, and the test waits until rewardTv1 becomes visible. Each step clicks a view
 * and then waits on the main looper with MainLooperIdler until the expected text, dialog or
 * started Intent appears. find searches a view tree by text prefix, clickInDialog searches every
 * shown dialog the same way, and nextStarted reads the next Intent the activity started.
 * Reflection reaches the private fields the tests need: the handler's users, SwipeRefreshLayout's
 * listener and GuideView's curRect.
 */
package torritec.ypsxx8.agado7.iywvluy4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import vip.qqf.common.bottom_tab.BottomTabManager;
import vip.qqf.system.MainLooperIdler;

/** 首页(主界面的第一个模块)按后端替身的数据工作 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Built in start and run down in finish, so each test works on its own activity instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * The type parameter lets a caller assign the result to any View subtype without a cast; if
     * the type is wrong, the ClassCastException comes at that assignment.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        // Casts without a check, so the id must belong to a TextView or one of its subclasses.
        return ((TextView) view(id)).getText().toString();
    }

    /** the view showing this text (prefix) under root */
    static View find(View root, String text) {
        // Depth-first search in child order that returns the first match, and any TextView
        // subclass such as a Button can match. Because the match is on a prefix, a short query can
        // hit a longer label. A leaf that does not match ends the loop at once because the
        // instanceof test fails, and the method returns null when nothing under root matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** waits for a dialog showing this text and clicks it */
    static void clickInDialog(String text) throws InterruptedException {
        // A one-element array lets the lambda hand the match out, since captured locals must be
        // effectively final.
        View[] found = new View[1];
        MainLooperIdler.idleUntil(() -> { // another dialog (e.g. the withdraw tips) may have opened after it
            // The search runs again on every idle pass instead of once. The isShowing check skips
            // listed dialogs that have since closed.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && (found[0] = find(d.getWindow().getDecorView(), text)) != null) return true;
            }
            return false;
        });
        // Clicks the matched text view itself and not its parent, so that view must carry the
        // click listener.
        found[0].performClick();
    }

    /** the video dialog, then the video, then back on the page */
    static void watchVideo() throws InterruptedException {
        clickInDialog("看视频领奖励");
        // Runs 500 ms of frames so the video can play and the page can come back before the
        // caller's next wait.
        MainLooperIdler.idleFrames(Duration.ofMillis(500));
    }

    @org.junit.After
    public void finish() {
        // Runs the activity down through pause, stop and destroy so its callbacks end before the
        // next test builds a new one.
        controller.pause().stop().destroy();
    }

    @Before
    public void start() throws Exception {
        // The map is private, so it is read by reflection from the handler of the server that
        // BackendServer.start() returns.
        java.lang.reflect.Field users = qfq.server.HomeHandler.class.getDeclaredField("users"); // a new home page user
        users.setAccessible(true);
        ((java.util.Map<?, ?>) users.get(qfq.server.BackendServer.start().handler(qfq.server.HomeHandler.class))).clear();
        // Fails here if the SDK does not start, instead of later in a view wait that would never
        // end.
        assertEquals("ok", SdkStarter.start("10001", "20002"));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Every test relies on this wait: a visible rewardTv1 is the first sign that the home data
        // has been shown.
        MainLooperIdler.idleUntil(() -> view(R.id.rewardTv1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void thePageFillsFromTheAccountInfoAndTheBubblesAndTreasurePay() throws Exception {
        assertEquals("看视频领金币", text(R.id.rewardTv1));
        assertEquals("幸运福利", text(R.id.rewardTv2));
        View bottom = view(R.id.bottom_panel);
        // Checks only that a label with this prefix exists and is not empty, not its count.
        assertTrue(((TextView) find(bottom, "每日签到 已连续签到")).getText().length() > 0);
        assertTrue(find(bottom, "看视频领金币 (") != null);
        MainLooperIdler.idleUntil(() -> ((ImageView) view(R.id.iv_other)).getDrawable() != null); // the server's icon URL
        assertTrue(((ImageView) view(R.id.luckyTurntableIv)).getDrawable() != null);

        // Each reward label opens the video dialog. After the video the label turns into a
        // countdown, and the wait ends once it reads "04:59" (or "09:59" for rewardTv2). The
        // result dialog is then closed.
        view(R.id.rewardTv1).performClick();
        watchVideo();
        MainLooperIdler.idleUntil(() -> text(R.id.rewardTv1).equals("04:59"));
        clickInDialog("我知道了");

        view(R.id.rewardTv2).performClick();
        watchVideo();
        MainLooperIdler.idleUntil(() -> text(R.id.rewardTv2).equals("09:59"));
        clickInDialog("我知道了");

        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are switched off, and the activity is paused and resumed, before
        // treasurePnl is checked. They are switched back on before its dialog button is clicked,
        // and the test relies on this order.
        shadowOf(nm).setNotificationsEnabled(false);
        controller.pause().resume();
        assertEquals(View.VISIBLE, view(R.id.treasurePnl).getVisibility());
        view(R.id.treasurePnl).performClick();
        shadowOf(nm).setNotificationsEnabled(true);
        clickInDialog("立即领取");
        watchVideo();
        clickInDialog("我知道了");
        // Once the chest has been claimed, the panel is gone from the layout.
        assertEquals(View.GONE, view(R.id.treasurePnl).getVisibility());
    }

    private String nextStarted() {
        // The 100 ms of frames let a pending startActivity run. Each call takes one Intent off the
        // queue, so calls must follow the clicks one for one, and the result is null, causing an
        // NPE, if nothing was started.
        MainLooperIdler.idleFrames(Duration.ofMillis(100));
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        // String concatenation turns a missing extra into "null", so callers match on contains.
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("ext_webView_from_url") + " "
                + intent.getStringExtra("ext_webView_pageconfig");
    }

    @Test
    public void signInDailyTasksAndTheHdTask() throws Exception {
        ViewGroup bottom = view(R.id.bottom_panel);
        find(bottom, "签到+100金币").performClick();
        clickInDialog("我知道了");
        assertTrue(find(bottom, "今日已签到") != null);
        // After sign-in, the signed-in label's row is the bottom panel's last child.
        assertEquals(bottom.getChildAt(bottom.getChildCount() - 1), find(bottom, "今日已签到").getParent());
        MainLooperIdler.idleUntil(() -> find(bottom, "每日签到 (1/1) +100金币 领取") != null); // the task list refreshes after
        find(bottom, "每日签到 (1/1) +100金币 领取").performClick();
        clickInDialog("我知道了");
        MainLooperIdler.idleUntil(() -> find(bottom, "每日签到 (1/1) +100金币 已完成") != null);

        // The task opens the turntable web page, and the task row shows as done only after the
        // following result dialog is closed.
        find(bottom, "幸运大转盘 +200金币 去参与").performClick();
        assertTrue(nextStarted().contains("web3/game/turntable"));
        clickInDialog("我知道了");
        MainLooperIdler.idleUntil(() -> find(bottom, "幸运大转盘 +200金币 已完成") != null);
    }

    @Test
    public void redPacketsGamesOtherIconWithdrawTipsAndPullToRefresh() throws Exception {
        // feuaxynd5View waits for punch_view before returning it.
        feuaxynd5View().performClick();
        MainLooperIdler.idleFrames(Duration.ofMillis(200));
        torritec.ypsxx8.agado7.goxw5.xwkp5.Page page = null;
        // Keeps the last Page in the fragment manager. If there is none, page stays null and the
        // assertion below throws.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof torritec.ypsxx8.agado7.goxw5.xwkp5.Page) page = (torritec.ypsxx8.agado7.goxw5.xwkp5.Page) f;
        }
        assertTrue(page.isResumed() && !page.isHidden());
        View root = page.getView();
        MainLooperIdler.idleUntil(() -> find(root, "开红包") != null);
        find(root, "开红包").performClick();
        // Opening the red packet rewrites punch_view's text, and the test waits for that prefix.
        MainLooperIdler.idleUntil(() -> text(R.id.punch_view).startsWith("充电红包 1000金币"));
        feuaxynd5View().performClick();
        MainLooperIdler.idleFrames(Duration.ofMillis(200));
        // A second click on punch_view opens a dialog, which is dismissed without clicking any of
        // its buttons.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        BottomTabManager.getInstance().putValue("QFQ_HOME"); // a module's tab call reaches the main screen
        // The tab call switches away from the module, so the Page fragment ends up hidden.
        assertTrue(page.isHidden());
        view(R.id.luckyTurntableIv).performClick();
        assertTrue(nextStarted().contains("web3/game/turntable"));
        view(R.id.cardIv).performClick();
        assertTrue(nextStarted().contains("web3/game/scratchcard"));
        view(R.id.iv_other).performClick();
        assertTrue(nextStarted().contains(".WebViewActivity http"));

        // The withdraw tips open a dialog whose button starts the withdraw web page.
        View tips = view(R.id.tv_withdraw_tips);
        assertTrue(text(R.id.tv_withdraw_tips).startsWith("你的金币可提现"));
        tips.performClick();
        clickInDialog("去提现");
        assertTrue(nextStarted().contains("web3/withdraw"));

        qfq.server.HomeHandler home = qfq.server.BackendServer.start().handler(qfq.server.HomeHandler.class);
        // The value is set before refresh so the refreshed data carries it. With 4, the refresh
        // opens a dialog that leads back to the Page module, and a later iv_other click enqueues
        // exactly one download request.
        home.otherAction = 4;
        refresh();
        clickInDialog("去开红包");
        assertTrue(page.isResumed() && !page.isHidden());
        view(R.id.iv_other).performClick();
        assertEquals(1, shadowOf((android.app.DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        home.otherAction = 1;
        refresh();
        // After the refresh with 1, the test waits until swipeLayout is enabled again.
        MainLooperIdler.idleUntil(() -> view(R.id.swipeLayout).isEnabled());
        // No refresh follows this change; the click alone leads to a started page whose extras
        // contain the expected text.
        home.otherAction = 3;
        view(R.id.iv_other).performClick();
        assertTrue(nextStarted().contains("百亿补贴"));
    }

    /** pull to refresh */
    private void refresh() throws Exception {
        // The listener is read from SwipeRefreshLayout's private mListener field and invoked
        // directly, which skips the swipe gesture. If no listener is set, the call fails with an
        // NPE.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(view(R.id.swipeLayout))).onRefresh();
    }

    private View feuaxynd5View() throws InterruptedException {
        // punch_view shows only once the home data arrives, so callers get it only after that.
        MainLooperIdler.idleUntil(() -> view(R.id.punch_view).getVisibility() == View.VISIBLE);
        return view(R.id.punch_view);
    }

    /** touches the guide's mask inside the rect it points at (taken when the step showed: the bubbles float) */
    private void touchGuideOn(int id) throws Exception {
        // Reads curRect from the guide view as it is when called. It sends a single ACTION_UP with
        // time 0 and no DOWN to rl_content at the rect's centre; for a rect of (20,20,80,80) that
        // point is (50,50).
        java.lang.reflect.Field field = torritec.ypsxx8.agado7.sgc5.GuideView.class.getDeclaredField("curRect");
        field.setAccessible(true);
        android.graphics.Rect rect = (android.graphics.Rect) field.get(view(R.id.guide_view));
        view(R.id.rl_content).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP,
                rect.centerX(), rect.centerY(), 0));
    }

    @Test
    public void theBeginnerGuideStepsThroughDialogVideoAndCard() throws Exception {
        View guide = view(R.id.guide_view);
        vip.qqf.common.utils.QfqPreferencesUtil.remove(activity, "qfq_guide_step"); // a new user: the guide from its start
        // The refresh after the stored step is removed brings up the guide's first dialog.
        refresh();
        MainLooperIdler.idleUntil(() -> view(R.id.rl_dialog).getVisibility() == View.VISIBLE);
        assertEquals("+3000金币", text(R.id.tv_coin));
        view(R.id.btn_dialog).performClick();
        // 3100 ms of frames pass before the video tips are expected to show.
        MainLooperIdler.idleFrames(Duration.ofMillis(3100));
        assertEquals(View.VISIBLE, view(R.id.rl_video_tips).getVisibility());
        touchGuideOn(R.id.rewardTv1);
        MainLooperIdler.idleFrames(Duration.ofMillis(1000));
        touchGuideOn(R.id.rewardTv1); // tapped again while the guide waits: no second step
        watchVideo();
        // After the video, another 3100 ms pass before the card step is expected, with the guide
        // still visible.
        MainLooperIdler.idleFrames(Duration.ofMillis(3100));
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(View.VISIBLE, view(R.id.rl_card_tips).getVisibility());
        touchGuideOn(R.id.cardIv);
        assertTrue(nextStarted().contains("web3/game/scratchcard"));
        MainLooperIdler.idleFrames(Duration.ofMillis(300));
        // Once the scratch card page has started and 300 ms of frames have run, the guide is gone.
        assertEquals(View.GONE, guide.getVisibility());
    }
}
