package syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
public class dchgvt9 extends Handler {

    public dchgvt9() {
        super(Looper.getMainLooper());
    }
}
