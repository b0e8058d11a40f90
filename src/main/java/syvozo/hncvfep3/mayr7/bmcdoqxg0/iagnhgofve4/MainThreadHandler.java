/*
 * Handler bound to the main looper, so posted work runs on the UI thread.
 */
package syvozo.hncvfep3.mayr7.bmcdoqxg0.iagnhgofve4;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler
 */
public class MainThreadHandler extends Handler {

    public MainThreadHandler() {
        super(Looper.getMainLooper());
    }
}
