package unnamed;

/**
 * An ObservableSource of U built over an upstream source of T.
 */
public abstract class UpstreamObservable<T, U> implements ObservableSource<U> {
    public final ObservableSource<T> source;

    public UpstreamObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribe(Observer<? super U> observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(Observer<? super U> observer);
}
