package unnamed;

/**
 * A task to run at taskTime in the given context.
 */
public abstract class TaskNode implements Runnable {
    public final long taskTime;
    public final TaskRunContext taskContext;

    public TaskNode(long taskTime, TaskRunContext taskContext) {
        this.taskTime = taskTime;
        this.taskContext = taskContext;
    }
}
