/*
 * Returns the lifecycle owner for the whole app process, taken from ProcessLifecycleOwner.
 */
package torritec.hseynylnxl7.vyvqkqdv6.osnja5.xurgt6;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * 整个应用进程的生命周期
 */
public class ProcessLifecycle {

    public static LifecycleOwner get() {
        return ProcessLifecycleOwner.get();
    }
}
