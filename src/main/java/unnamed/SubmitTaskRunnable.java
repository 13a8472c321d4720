/*
 * Hands a task to the host's TaskProcessor: it prepares the processor, confirms it is on the
 * scheduler's worker thread and initialized, requires a non-empty task id, then submits the task.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class SubmitTaskRunnable implements Runnable {
    public final MainPresenter host;
    public final Callback task;

    @Override
    public final void run() {
        MainPresenter.getProcessor(host).prepare();
        TaskProcessor processor = MainPresenter.getProcessor(host);
        Callback task = this.task;
        processor.getScheduler().checkOnWorkerThread();
        processor.checkInitialized();
        // An empty id stops the task before submit is reached.
        Preconditions.checkNotEmpty(task.id);
        processor.submit(task);
    }

    public SubmitTaskRunnable(MainPresenter host, Callback task) {
        this.host = host;
        this.task = task;
    }
}
