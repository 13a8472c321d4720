package unnamed;

/**
 * androidx's LiveData Observer under the project's name.
 */
public interface LiveDataObserver<T> extends androidx.lifecycle.Observer<T> {
}
