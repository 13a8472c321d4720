package unnamed;

/**
 * A source that Observers subscribe to.
 */
public interface ObservableSource<T> {
    void subscribe(Observer<? super T> observer);
}
