package unnamed;

/**
 * A subscription whose values can also be drained as a FusableQueue.
 */
public interface FusableQueueHandle<T> extends FusableQueue<T>, SubscriptionHandle {
}
