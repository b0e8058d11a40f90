/*
 * Test helpers that move Robolectric's main looper forward in 16 ms frames. idleUntil keeps going
 * until a condition holds or ten seconds of real time pass. idleFrames advances the looper clock
 * by a set duration.
 */
package vip.qqf.system;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * 后台线程池的结果经主线程 Handler 回调：逐帧运行主线程直到条件成立，最多 10 秒。
 * Choreographer 暂停时，界面遍历的同步屏障要等下一帧才撤掉，所以每次推进一帧。
 */
public final class MainLooperIdler {

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is measured in wall-clock time, because the looper clock is virtual and
        // only moves when it is idled.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The frame is advanced before the check, so even a condition that already holds costs
            // one frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the background executor");
            }
            // The real-time sleep lets background threads make progress between frames.
            Thread.sleep(10);
        }
    }

    /** Choreographer 暂停时每次 idleFor 只走一帧：按帧推进主线程时钟 */
    public static void idleFrames(Duration duration) {
        // The frame count rounds up: 5 s is 5000 / 16 = 312.5, so 313 frames move the clock 5008
        // ms.
        for (long ms = 0; ms < duration.toMillis(); ms += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private MainLooperIdler() {
    }
}
