package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The RxJava scheduler of the main thread.
 */
public final class MainScheduler {

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
