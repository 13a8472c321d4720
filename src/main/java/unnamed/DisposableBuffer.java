package unnamed;

/**
 * A buffer that holds memory to release once it is no longer used.
 */
public interface DisposableBuffer {
    void dispose();
}
