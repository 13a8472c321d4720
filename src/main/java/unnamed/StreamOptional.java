package unnamed;

/**
 * A value that may be absent, as a stream's findFirst gives it. get returns null when absent.
 */
public class StreamOptional<T> {
    private final T value;

    public StreamOptional(T value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        return value;
    }
}
