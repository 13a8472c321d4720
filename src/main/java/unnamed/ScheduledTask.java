/*
 * Wraps a Runnable as a timed task node; run executes it and then calls cleanup on the task
 * context in a finally block, so cleanup happens even when the runnable throws.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ScheduledTask extends TaskNode {
  @NotNull
  public final Runnable runnable;

  public ScheduledTask(@NotNull Runnable runnable, long taskTime, @NotNull TaskRunContext taskContext) {
    super(taskTime, taskContext);
    this.runnable = runnable;
  }

  @Override
  public void run() {
    try {
      this.runnable.run();
    } finally {
      this.taskContext.cleanup();
    }
  }

  @Override
  @NotNull
  public String toString() {
    return "Task[" + Debug.getSimpleName(this.runnable) + "@" + Debug.identityHashCode(this.runnable)
            + ", " + this.taskTime + ", " + this.taskContext + "]";
  }
}
