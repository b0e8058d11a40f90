/*
 * Runs the memory-boost flow from speedUp through the scanning screen to the boost result page,
 * with fixed memory figures. A second test queues two boosts on a blocked single-thread pool to
 * check that a boost stopped while queued reports nothing. Callbacks reach the test through the
 * manager's main-thread Handler, so the main looper is idled before checking them.
 */
package vip.qqf.system.boost.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import vip.qqf.system.MainLooperIdler;
import vip.qqf.system.QfqSystem;
import vip.qqf.system.QfqSystemManager;
import vip.qqf.system.R;
import vip.qqf.system.boost.QfqBoostManager;
import vip.qqf.system.boost.QfqBoostRunnable;
import vip.qqf.system.utils.FileUtil;

@RunWith(RobolectricTestRunner.class)
public class QfqScanRamActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Total is 4 GiB and available is 2 GiB; the info is returned so the test can put an upper
     * bound on the reported freed amount.
     */
    private ActivityManager.MemoryInfo givenMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = 4L << 30;
        memoryInfo.availMem = 2L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    @Test
    public void speedUpScansThenShowsFreedMemoryOnBoostPage() {
        ShadowChoreographer.setPaused(true); // 无限循环的动画只随 idleFor 推进
        ActivityManager.MemoryInfo memoryInfo = givenMemory();

        // The arguments are the feed ad code, a coin value of 4 and the video ad code; the call
        // starts the scan screen, whose intent is taken from the shadow application.
        QfqSystemManager.getInstance().speedUp(app, "feed", 4, "video");
        Intent intent = shadowOf(app).getNextStartedActivity();
        QfqScanRamActivity scan = Robolectric.buildActivity(QfqScanRamActivity.class, intent).setup().get();
        // Twenty seconds is 1250 frames, enough for the paused-Choreographer animations to finish
        // and open the boost page.
        MainLooperIdler.idleFrames(Duration.ofSeconds(20));

        Intent boostIntent = shadowOf(scan).getNextStartedActivity();
        assertEquals(QfqBoostActivity.class.getName(), boostIntent.getComponent().getClassName());
        assertTrue(scan.isFinishing());
        long freed = boostIntent.getLongExtra(QfqSystem.Intent.FAKE_MEMORY, 0);
        // The freed figure must be positive and below the 2 GiB reported as available.
        assertTrue(freed > 0 && freed < memoryInfo.availMem);
        // The -1 default would show a missing extra; the coin extra must be present and 0.
        assertEquals(0, boostIntent.getIntExtra(QfqSystem.Intent.REWARD_COIN, -1));

        QfqBoostActivity boost = Robolectric.buildActivity(QfqBoostActivity.class, boostIntent).setup().get();
        // formatFileSize returns a number and a unit separated by a space, and the page shows each
        // part in its own view.
        String[] size = FileUtil.formatFileSize(freed).split(" ");
        assertEquals(size[0], ((TextView) boost.findViewById(R.id.tv_value)).getText().toString());
        assertEquals(size[1], ((TextView) boost.findViewById(R.id.tv_value_unit)).getText().toString());
        assertEquals(View.INVISIBLE, boost.findViewById(R.id.ad_container).getVisibility());
        // On arrival the ad container is invisible and the finish button is gone.
        assertEquals(View.GONE, boost.findViewById(R.id.btn_finish).getVisibility());
    }

    @Test
    public void aBoostStoppedWhileQueuedNeitherRunsNorReports() throws Exception {
        givenMemory();
        QfqSystemManager.getInstance().init(app); // 回调经它的主线程 Handler 送出
        ExecutorService pool = Executors.newSingleThreadExecutor();
        CountDownLatch busy = new CountDownLatch(1);
        // This task blocks the only pool thread until the latch opens, so both boosts below stay
        // queued behind it.
        pool.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException ignored) {
            }
        });
        List<String> events = new ArrayList<>();
        QfqBoostRunnable.OnBoostCallback callback = new QfqBoostRunnable.OnBoostCallback() {
            @Override
            public void onStartScan() {
                events.add("scan");
            }

            @Override
            public void onScanPackage(String packageName, long boostMemory, long totalBoostMemory) {
            }

            @Override
            public void onStartBoost() {
                events.add("boost");
            }

            @Override
            public void onBoostFinish() {
                events.add("finish");
            }
        };
        QfqBoostManager boostManager = new QfqBoostManager();
        // Each startBoost submits a job; the second call stops the first before it ever starts.
        boostManager.startBoost(app, pool, callback);
        boostManager.startBoost(app, pool, callback); // 第一个还在排队就被停止
        busy.countDown();
        pool.shutdown();
        // Waiting for the pool to drain makes sure every queued job has run or been skipped before
        // the check.
        assertTrue(pool.awaitTermination(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();

        // A single scan, boost and finish sequence shows that only the second boost ran and
        // reported.
        assertEquals(List.of("scan", "boost", "finish"), events);
    }
}
