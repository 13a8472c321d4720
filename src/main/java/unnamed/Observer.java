package unnamed;

/**
 * Receives a subscription, then values, then an error or the completion.
 */
public interface Observer<T> {
    void onSubscribe(DismissListener d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
