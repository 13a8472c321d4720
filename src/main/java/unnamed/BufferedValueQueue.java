package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * An unbounded queue of values; bufferSize is the expected number of values in flight.
 */
public final class BufferedValueQueue<T> implements ValueQueue<T> {
    public final int bufferSize;
    public final ConcurrentLinkedQueue<T> values = new ConcurrentLinkedQueue<>();

    public BufferedValueQueue(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    @Override
    public boolean offer(T value) {
        return values.offer(value);
    }

    @Override
    public T poll() {
        return values.poll();
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public void clear() {
        values.clear();
    }
}
