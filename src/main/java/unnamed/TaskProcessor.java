/*
 * Holds an initialized flag, set by prepare and checked by checkInitialized, a list of submitted
 * callbacks, and a Worker that fixes which thread counts as the worker.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes submitted tasks on its worker thread once prepared.
 */
public class TaskProcessor {
    public final Worker scheduler = new Worker();
    public final List<Callback> submitted = new ArrayList<>();
    /**
     * Stays false until prepare. checkInitialized throws IllegalStateException until then.
     */
    public boolean initialized;

    public void prepare() {
        initialized = true;
    }

    public Worker getScheduler() {
        return scheduler;
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void submit(Callback task) {
        // Tasks are only stored, whether or not prepare has run.
        submitted.add(task);
    }

    /**
     * The worker thread, fixed by the first check made on it.
     */
    public static class Worker {
        public Thread thread;

        /**
         * synchronized so that two threads making the first check at once cannot both claim the
         * worker thread. After that, any other thread gets IllegalStateException.
         */
        public synchronized void checkOnWorkerThread() {
            if (thread == null) {
                thread = Thread.currentThread();
            } else if (thread != Thread.currentThread()) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }
}
