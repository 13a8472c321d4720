package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A task around a Runnable: holds the Future that runs it, or FINISHED once it ran, and the
 * thread that is running it.
 */
public abstract class BaseRunnableTask extends AtomicReference<Future<?>> {
    public static final FutureTask<Void> FINISHED = new FutureTask<>(() -> { }, null);
    public final Runnable runnable;
    public Thread runner;

    public BaseRunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }
}
