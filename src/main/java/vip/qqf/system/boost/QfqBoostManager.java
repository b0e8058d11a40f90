/*
 * Starts and stops boost tasks on a caller-supplied executor and computes the memory figure to
 * show. Each startBoost stops the previous task, recomputes fakeMemory from current memory use and
 * the time of the last boost, and submits a new runnable made by QfqBoostFactory.
 */
package vip.qqf.system.boost;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;
import java.util.concurrent.ExecutorService;

import vip.qqf.system.utils.MemoryUtil;

public class QfqBoostManager {
    private QfqBoostRunnable runnable;
    private long fakeMemory;

    public void startBoost(Context context, ExecutorService executorService, QfqBoostRunnable.OnBoostCallback callback) {
        // Missing inputs still call onBoostFinish, directly on the calling thread, so the caller
        // is never left waiting.
        if (context == null || executorService == null) {
            if (callback != null) {
                callback.onBoostFinish();
            }
            return;
        }
        // The old task only sees the cleared flag at its next check, so it may still be running
        // briefly beside the new one.
        stopBoost();//停止当前的加速，执行下一个加速
        createFakeMemory(context);
        runnable = QfqBoostFactory.create(context, callback);
        executorService.execute(runnable);
    }

    public void stopBoost() {
        if (runnable != null) {
            runnable.setRunning(false);
            runnable = null;
        }
    }

    public long getFakeMemory() {
        return fakeMemory;
    }

    public void createFakeMemory(Context context) {
        if (context == null) {
            return;
        }
        // Reads LAST_SPEED_UP, which QfqBoostRunnable.run writes after each finished boost, from
        // the same "vipcSystem" preferences.
        ActivityManager.MemoryInfo memoryInfo = MemoryUtil.getMemoryInfo(context);
        //如果间隔大于12小时，算出一个虚拟加速内存。
        long twelveHoursAgo = (long) ((System.currentTimeMillis() - 12 * 3600 * 1000 * 1.0f));
        // Used share of total memory in whole percent, e.g. total 4000 with 1000 available gives
        // 75.
        int usePercent = (int) ((memoryInfo.totalMem - memoryInfo.availMem) * 100 / memoryInfo.totalMem);
        int randomPercent = new Random().nextInt(20) + 50;
        // With 75% used and a random divisor of 50 (range 50 to 69): 25/50 × 0.75 × 25 × 4000 /
        // 100 = 375, in the units of totalMem.
        long estimatedMemory = (long) ((100 - usePercent) * 1.0f / randomPercent * (usePercent * 1.0f / 100) * (100 - usePercent) * memoryInfo.totalMem / 100);
        SharedPreferences sp = context.getSharedPreferences("vipcSystem", Context.MODE_PRIVATE);
        long lastBoost = sp.getLong("LAST_SPEED_UP", 0L);
        // A boost within the last twelve hours cuts the figure to 5%, so 375 becomes 18.
        fakeMemory = lastBoost >= twelveHoursAgo ? (long) (estimatedMemory * 0.05f) : estimatedMemory;
    }

}
