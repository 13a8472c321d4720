package unnamed;

/**
 * A queue that a consumer may drain itself: requestFusion answers the mode agreed on, 1 for
 * synchronous, 2 for asynchronous, 0 for none.
 */
public interface FusableQueue<T> extends ValueQueue<T> {
    int requestFusion(int mode);
}
