package syvozo.hncvfep3.mayr7.bmcdoqxg0.iqhi5;

import com.tencent.mmkv.MMKV;

/** SDK helpers for other modules: stored switches and ids. */
public class dvgj6 {

    /** Ad pop confirm is on when the config said so; the store keeps "dd" = 1 when it is off. */
    public static boolean isAdPopConfirm() {
        return MMKV.defaultMMKV().decodeInt("dd", 1) == 0;
    }
}
