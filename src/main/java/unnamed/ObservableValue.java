package unnamed;

/**
 * A LiveData whose value is set with set(value) on the main thread.
 */
public class ObservableValue<T> extends androidx.lifecycle.MutableLiveData<T> {

    public void set(T value) {
        setValue(value);
    }
}
