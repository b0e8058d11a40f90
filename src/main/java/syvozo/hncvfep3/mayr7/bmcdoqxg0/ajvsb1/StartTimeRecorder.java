package syvozo.hncvfep3.mayr7.bmcdoqxg0.ajvsb1;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/** Marks a successful SDK start: keeps the time of the first one and the time of the last one. */
public class StartTimeRecorder {

    public static void start(Context context) {
        long now = System.currentTimeMillis();
        MMKV mmkv = MMKV.defaultMMKV();
        // A stored 0 means unset. The first start is written once, and the last start on every
        // call.
        if (mmkv.decodeLong("qfq_first_start") == 0) {
            mmkv.encode("qfq_first_start", now);
        }
        mmkv.encode("qfq_last_start", now);
    }
}
