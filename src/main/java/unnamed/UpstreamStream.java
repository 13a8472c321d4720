package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;

/**
 * A stream of U built over an upstream source of T.
 */
public abstract class UpstreamStream<T, U> {
    public final ObservableSource<T> source;

    public UpstreamStream(ObservableSource<T> source) {
        this.source = source;
    }

    public abstract void subscribeActual(StreamObserver<? super U> observer);
}
