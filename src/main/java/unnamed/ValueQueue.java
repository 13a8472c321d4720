package unnamed;

/**
 * A queue of values between a producer and a consumer.
 */
public interface ValueQueue<T> {
    boolean offer(T value);

    T poll();

    boolean isEmpty();

    void clear();
}
