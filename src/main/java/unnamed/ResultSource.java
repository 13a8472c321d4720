package unnamed;

/**
 * A source of Resource-wrapped T results that builds an action from decode options.
 */
public interface ResultSource<T> extends ResultObservable<Resource<T>>{
    ResultAction createAction(DecodeOptions options);
}
