package unnamed;

/**
 * A scheduler that DeferredCall hands a deferred run to, with the time it was deferred to.
 */
public class TaskScheduler {
    public long deferredTimestamp;

    public static void runDeferred(TaskScheduler owner, long timestamp) {
        owner.deferredTimestamp = timestamp;
    }
}
