/*
 * Lets an observer take its subscription as a SubscriptionHandle rather than an RxJava Disposable.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An RxJava observer that takes its subscription as a SubscriptionHandle.
 */
public interface StreamObserver<T> extends Observer<T> {

    void onSubscribe(SubscriptionHandle d);

    @Override
    default void onSubscribe(Disposable d) {
        onSubscribe(new SubscriptionHandle() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        });
    }
}
