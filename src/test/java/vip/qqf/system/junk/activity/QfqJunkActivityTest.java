/*
 * Runs the slimming flow in three steps: the junk screen scans, the user deselects one package and
 * presses clear, and the clean screen deletes the selected cache files and then opens the success
 * page after its countdown. A second test destroys the clean screen mid-countdown and expects no
 * success page.
 */
package vip.qqf.system.junk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import vip.qqf.system.MainLooperIdler;
import vip.qqf.system.QfqSuccessActivity;
import vip.qqf.system.QfqSystem;
import vip.qqf.system.QfqSystemManager;
import vip.qqf.system.R;
import vip.qqf.system.junk.JunkFile;
import vip.qqf.system.junk.QfqScanJunkFilesRunnableTest;

@RunWith(RobolectricTestRunner.class)
public class QfqJunkActivityTest {

    @Test
    public void selectedJunkIsCleanedAndCountDownEndsOnSuccessPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowChoreographer.setPaused(true); // 无限循环的动画只随 idleFor 推进
        // Both storage permissions are granted before the junk screen is launched.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QfqScanJunkFilesRunnableTest.install("com.example.game");
        QfqScanJunkFilesRunnableTest.install("com.example.keep");
        File cleaned = QfqScanJunkFilesRunnableTest.junk("Android/data/com.example.game/cache/a.tmp", 2048);
        // A 2048-byte file should be cleaned and a 100-byte file should be kept.
        File kept = QfqScanJunkFilesRunnableTest.junk("Android/data/com.example.keep/cache/b.tmp", 100);

        // The arguments are the feed ad code, a coin value of 5, the video ad code and 0; the call
        // starts QfqJunkActivity.
        QfqSystemManager.getInstance().slimming(app, "feed", 5, "video", 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        QfqJunkActivity junk = Robolectric.buildActivity(QfqJunkActivity.class, intent).setup().get();
        View clear = junk.findViewById(R.id.btn_clear);
        // The clear button becomes visible once the scan has finished.
        MainLooperIdler.idleUntil(() -> clear.getVisibility() == View.VISIBLE);
        ListView list = junk.findViewById(R.id.lv_app_list);
        assertEquals(2, list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            if ("com.example.keep".equals(((JunkFile) list.getItemAtPosition(i)).getPackageName())) {
                // Clicking the row of com.example.keep deselects it, leaving only the game's cache
                // selected.
                list.performItemClick(null, i, i);
            }
        }
        // Only 2048 bytes stay selected, which shows as 2.00 (2048 / 1024).
        assertEquals("2.00", ((TextView) junk.findViewById(R.id.tv_rom_value)).getText().toString());
        clear.performClick();

        Intent cleanIntent = shadowOf(junk).getNextStartedActivity();
        assertEquals(QfqCleanRomActivity.class.getName(), cleanIntent.getComponent().getClassName());
        // The intent carries the cache directory, not the file, and only the selected package's
        // directory.
        assertEquals(Collections.singletonList(cleaned.getParent()),
                cleanIntent.getStringArrayListExtra(QfqSystem.Intent.SELECTED_JUNK_PATH));
        assertEquals(2048, cleanIntent.getLongExtra(QfqSystem.Intent.TOTAL_JUNK_FILE_SIZE, 0));
        assertEquals("feed", cleanIntent.getStringExtra(QfqSystem.Intent.FEED_CODE));

        QfqCleanRomActivity clean = Robolectric.buildActivity(QfqCleanRomActivity.class, cleanIntent).setup().get();
        // Deletion happens off the main thread, so frames are pumped until the file is gone.
        MainLooperIdler.idleUntil(() -> !cleaned.exists());
        assertTrue(kept.exists());
        // Only the contents are removed; the cache directory itself must remain.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.game/cache").isDirectory());
        MainLooperIdler.idleFrames(Duration.ofSeconds(5));
        assertFalse(clean.isFinishing()); // 倒计时 6~10 秒
        // A total of 11 seconds is past the longest countdown, so the success page must have been
        // started.
        MainLooperIdler.idleFrames(Duration.ofSeconds(6));

        Intent success = shadowOf(clean).getNextStartedActivity();
        assertEquals(QfqSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("清理完成", success.getStringExtra(QfqSystem.Intent.STATUS_TEXT));
        assertTrue(clean.isFinishing());
    }

    @Test
    public void cleanScreenClosedDuringCountDownOpensNoSuccessPage() throws Exception {
        ShadowChoreographer.setPaused(true);
        // Only the junk size is supplied, which is enough to start the clean screen's countdown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QfqCleanRomActivity.class)
                .putExtra(QfqSystem.Intent.TOTAL_JUNK_FILE_SIZE, 100L);
        ActivityController<QfqCleanRomActivity> controller = Robolectric.buildActivity(QfqCleanRomActivity.class, intent).setup();
        TextView value = controller.get().findViewById(R.id.tv_value);
        MainLooperIdler.idleUntil(() -> "99".equals(value.getText().toString())); // 倒计时已开始
        // The screen is destroyed while its countdown is running.
        controller.destroy();

        // Once the screen is destroyed, the countdown must not open the success page.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
