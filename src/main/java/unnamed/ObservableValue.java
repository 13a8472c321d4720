package unnamed;

/**
 * A LiveData whose value is set with set(value), from any thread (off the main thread it is
 * posted).
 */
public class ObservableValue<T> extends MutableLiveData<T> {

    public void set(T value) {
        setValue(value);
    }
}
