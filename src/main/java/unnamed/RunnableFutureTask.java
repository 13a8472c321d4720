/*
 * Callable that runs a Runnable, recording the running thread and always lazy-setting the FINISHED
 * state afterwards, even if run throws.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunnableFutureTask extends BaseRunnableTask
  implements Callable<Void> {

  public RunnableFutureTask(Runnable runnable) {
    super(runnable);
  }

  @Override
  public Void call() {
    runner = Thread.currentThread();
    try {
      runnable.run();
    } finally {
      lazySet(BaseRunnableTask.FINISHED);
      runner = null;
    }
    return null;
  }

}
