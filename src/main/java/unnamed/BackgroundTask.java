package unnamed;

/**
 * Work for the measurement registry, stamped with the time it was made. Subclasses give the work
 * under one of run's step names, and what to tell their caller when it fails under one of its
 * failure names; the steps they don't give do nothing.
 */
public abstract class BackgroundTask implements Runnable {
    public final ActivityLifecycleRegistry registry;
    public final boolean timed;
    public final long timestamp;

    public BackgroundTask(ActivityLifecycleRegistry registry, boolean timed) {
        this.registry = registry;
        this.timed = timed;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public void run() {
        try {
            onDestroy();
            generateEventId2();
            doInBackground();
        } catch (RuntimeException e) {
            clearCallback();
            onPostExecute();
        }
    }

    public void onDestroy() {
    }

    public void generateEventId2() {
    }

    public void doInBackground() {
    }

    public void clearCallback() {
    }

    public void onPostExecute() {
    }
}
