/*
 * Drives QfqFunctionUtil's keyed throttle and debounce on Robolectric's main looper. Bursts of
 * calls are issued at one instant, then the looper clock is advanced to show which calls actually
 * run.
 */
package vip.qqf.common.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QfqFunctionUtilTest {

    @Test
    public void throttleRunsTheFirstCallOfABurstAndAgainAfterTheDelay() {
        AtomicInteger runs = new AtomicInteger();
        // All five calls share the key "tap" and the same clock instant, so the throttle lets only
        // the first one through.
        for (int i = 0; i < 5; i++) QfqFunctionUtil.throttle("tap", runs::incrementAndGet, 800L);
        assertEquals(1, runs.get());
        // The throttle window is timed on the main looper clock, so advancing it by the full 800
        // ms lets the same key run again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        QfqFunctionUtil.throttle("tap", runs::incrementAndGet, 800L);
        assertEquals(2, runs.get());
    }

    @Test
    public void debounceRunsOnlyTheLastCallOfABurstAfterTheDelay() {
        AtomicInteger last = new AtomicInteger();
        for (int i = 1; i <= 5; i++) {
            // The lambda needs an effectively final copy of the loop counter.
            int value = i;
            QfqFunctionUtil.debounce("search", () -> last.set(value), 300L);
        }
        // Each call under "search" restarts the 300 ms delay, so 1 ms short of it nothing has run
        // yet; one more millisecond fires only the last call, value 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertEquals(0, last.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(5, last.get());
    }
}
