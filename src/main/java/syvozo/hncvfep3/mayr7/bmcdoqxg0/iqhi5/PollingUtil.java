/*
 * Repeats a task on a given Handler. Each run reposts itself after period milliseconds, so the
 * interval counts from the end of one run to the start of the next.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import android.os.Handler;

/** Runs a task every period on a handler. */
public class PollingUtil {
    private final Handler handler;

    public PollingUtil(Handler handler) {
        this.handler = handler;
    }

    public void startPolling(final Runnable task, final long period, boolean runNow) {
        Runnable loop = new Runnable() {
            @Override
            public void run() {
                task.run();
                // Reposting the same runnable keeps the loop going. If task throws, this repost is
                // skipped and polling stops.
                handler.postDelayed(this, period);
            }
        };
        if (runNow) {
            handler.post(loop);
        } else {
            handler.postDelayed(loop, period);
        }
    }
}
