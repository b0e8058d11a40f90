/*
 * Robolectric tests for junk cleaning. Two installed packages each get one cache file, of 2048 and
 * 100 bytes. JunkCleanActivity scans, lists and totals the selection, then hands the selected
 * package names to CleanRomActivity. CleanRomActivity deletes their files, counts down, requests a
 * video ad unless no_video is set, and starts QfqSuccessActivity. ads() reads ad requests back
 * from the log, and wnhi8Test uses it too. Without storage permission, a tips dialog asks for it
 * first.
 */
package torritec.ypsxx8.bupjhteer7.rrspja8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import torritec.ypsxx8.bupjhteer7.R;
import vip.qqf.system.MainLooperIdler;
import vip.qqf.system.QfqSuccessActivity;
import vip.qqf.system.QfqSystem;
import vip.qqf.system.junk.QfqScanJunkFilesRunnableTest;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File game;
    private File keep;

    @Before
    public void junk() throws Exception {
        // With the choreographer paused, frames advance only when the test moves the clock.
        ShadowChoreographer.setPaused(true); // 无限循环的动画只随 idleFor 推进
        QfqScanJunkFilesRunnableTest.install("com.example.game");
        QfqScanJunkFilesRunnableTest.install("com.example.keep");
        game = QfqScanJunkFilesRunnableTest.junk("Android/data/com.example.game/cache/a.tmp", 2048);
        keep = QfqScanJunkFilesRunnableTest.junk("Android/data/com.example.keep/cache/b.tmp", 100);
    }

    private JunkCleanActivity scan() throws Exception {
        // Both permissions are granted, so the permission tips dialog does not appear.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, JunkCleanActivity.class).putExtra("no_video", true);
        JunkCleanActivity junk = Robolectric.buildActivity(JunkCleanActivity.class, intent).setup().get();
        View clear = junk.findViewById(R.id.btn_clear);
        // btn_clear showing marks the end of the scan.
        MainLooperIdler.idleUntil(() -> clear.getVisibility() == View.VISIBLE);
        return junk;
    }

    @Test
    public void scanListsAppsWithJunkAndTotalsTheSelection() throws Exception {
        JunkCleanActivity junk = scan();
        ListView list = junk.findViewById(R.id.lv_app_list);
        assertEquals(2, list.getCount());
        assertEquals("建议清理", ((TextView) junk.findViewById(R.id.tv_ram_tips)).getText().toString());
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("com.example.keep".equals(((JunkItem) list.getItemAtPosition(i)).getPackageName())) {
                assertEquals("100 B", ((TextView) row.findViewById(R.id.tv_size)).getText().toString());
                // Clicking the keep row's checkbox leaves only com.example.game selected. That
                // gives a count of 1 and 2048 bytes, which is 2048 / 1024 = 2.00 KB.
                row.findViewById(R.id.cb_select).performClick();
            }
        }
        assertEquals("1", ((TextView) junk.findViewById(R.id.tv_boost_count)).getText().toString());
        assertEquals("2.00", ((TextView) junk.findViewById(R.id.tv_rom_value)).getText().toString());
        assertEquals("KB", ((TextView) junk.findViewById(R.id.tv_rom_unit)).getText().toString());

        junk.findViewById(R.id.btn_clear).performClick();
        Intent clean = shadowOf(junk).getNextStartedActivity();
        assertEquals(CleanRomActivity.class.getName(), clean.getComponent().getClassName());
        assertEquals(Collections.singletonList("com.example.game"), clean.getStringArrayListExtra("selected"));
        assertTrue(clean.getBooleanExtra("no_video", false));
        assertTrue(junk.isFinishing());
    }

    @Test
    public void cleanDeletesSelectedCountsDownThenVideoAsNoVideoSaysAndSuccess() throws Exception {
        // A scan runs and its activity is finished before the cleaning screens are built directly
        // from intents.
        scan().finish();
        for (boolean noVideo : new boolean[]{true, false}) {
            // Clears the log so ads() sees only this pass's requests.
            ShadowLog.clear();
            Intent intent = new Intent(app, CleanRomActivity.class)
                    .putStringArrayListExtra("selected", new ArrayList<>(Collections.singletonList("com.example.game")))
                    .putExtra("no_video", noVideo);
            CleanRomActivity clean = Robolectric.buildActivity(CleanRomActivity.class, intent).setup().get();
            // Only the selected package's file is deleted; keep's file must still exist.
            MainLooperIdler.idleUntil(() -> !game.exists());
            assertTrue(keep.exists());
            MainLooperIdler.idleFrames(Duration.ofSeconds(5));
            // After 5 seconds nothing has started yet and the value has not reached "0". After 6
            // more seconds (11 in total) the success page must have started.
            assertEquals(null, shadowOf(clean).getNextStartedActivity()); // 倒计时 6~10 秒
            assertFalse("0".equals(((TextView) clean.findViewById(R.id.tv_value)).getText().toString()));
            MainLooperIdler.idleFrames(Duration.ofSeconds(6));

            assertEquals(noVideo ? Collections.emptyList() : Collections.singletonList("loadFullScreenVideo:cleaner_rom_fullscreen"), ads());
            Intent success = shadowOf(clean).getNextStartedActivity();
            assertEquals(QfqSuccessActivity.class.getName(), success.getComponent().getClassName());
            assertEquals("清理完成", success.getStringExtra(QfqSystem.Intent.STATUS_TEXT));
            assertEquals("cleaner_rom_feed", success.getStringExtra(QfqSystem.Intent.FEED_CODE));
            assertTrue(clean.isFinishing()); // back from the success page does not land on the cleaning screen
            // Recreates the deleted file so the next pass has something to clean.
            game = QfqScanJunkFilesRunnableTest.junk("Android/data/com.example.game/cache/a.tmp", 2048);
        }
    }

    /** AdLoaderHelper 记下的广告请求 */
    public static List<String> ads() {
        // Collects INFO-level messages under tag AdLoaderHelper in log order and skips every other
        // level. The list is empty if nothing was logged since the last clear.
        List<String> ads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdLoaderHelper")) {
            if (item.type == Log.INFO) {
                ads.add(item.msg);
            }
        }
        return ads;
    }

    @Test
    public void withoutStoragePermissionTheTipsDialogAsksForIt() {
        // No permission is granted here, so the tips dialog shows on start.
        JunkCleanActivity junk = Robolectric.buildActivity(JunkCleanActivity.class).setup().get();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        tips.findViewById(R.id.btn_clean).performClick();
        assertFalse(tips.isShowing());
        assertEquals(0, shadowOf(junk).getLastRequestedPermission().requestCode);

        // Empty arrays mean nothing was granted, and the activity finishes.
        junk.onRequestPermissionsResult(0, new String[0], new int[0]);
        assertTrue(junk.isFinishing());
    }
}
