package unnamed;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The RxJava scheduler for blocking work such as database reads.
 */
public final class BackgroundSchedulers {

    public static Scheduler io() {
        return Schedulers.io();
    }
}
