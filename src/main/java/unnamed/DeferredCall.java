/*
 * Runnable that, when run, hands its stored scheduler and timestamp to TaskScheduler.runDeferred,
 * so that call waits until execution.
 */
package unnamed;

public final class DeferredCall implements Runnable {
   public final TaskScheduler owner;
   public final long timestamp;

   public DeferredCall(TaskScheduler owner, long timestamp) {
      this.owner = owner;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      TaskScheduler.runDeferred(owner, timestamp);
   }

}
