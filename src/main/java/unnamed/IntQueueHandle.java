package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A FusableQueueHandle with an int counter; values come from the upstream, so offer is refused.
 */
public abstract class IntQueueHandle<T> extends AtomicInteger implements FusableQueueHandle<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
