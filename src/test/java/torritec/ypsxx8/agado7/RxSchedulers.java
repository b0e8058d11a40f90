package torritec.ypsxx8.agado7;

import rx.Scheduler;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.Schedulers;

/**
 * RxJava 1 reads the SDK level from android.os.Build of the system class loader; under Robolectric that is the plain
 * android-all class, whose static init needs native code. Its default schedulers would do that (via NewThreadWorker);
 * the tests (surefire -Drxjava.plugin.RxJavaSchedulersHook.implementation) run Rx on the calling thread instead.
 */
public class RxSchedulers extends RxJavaSchedulersHook {
    /**
     * All three schedulers run work on the calling thread, so Rx results are delivered before the
     * call that started them returns.
     */
    @Override
    public Scheduler getComputationScheduler() {
        return Schedulers.immediate();
    }

    @Override
    public Scheduler getIOScheduler() {
        return Schedulers.immediate();
    }

    @Override
    public Scheduler getNewThreadScheduler() {
        return Schedulers.immediate();
    }
}
