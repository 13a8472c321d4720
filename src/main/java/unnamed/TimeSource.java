package unnamed;

/**
 * A source of monotonic time readings in nanoseconds.
 */
public abstract class TimeSource {
    public abstract long nanoTime();
}
