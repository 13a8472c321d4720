package unnamed;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Observable;

/**
 * The project's name for a one-value RxJava stream: create runs the callable when subscribed and
 * emits its result.
 */
public final class AsyncStream {

    public static <T> Observable<T> create(Callable<T> source) {
        return Observable.fromCallable(source);
    }
}
