package unnamed;

/**
 * A source that hands out results of type T; ResultSource narrows it to Resource-wrapped results.
 */
public interface ResultObservable<T> {
}
