package syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4;

import android.os.Handler;
import android.os.Looper;

/** Delayed tasks on the main thread that can all be called off. */
public class dchgvt9 {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
