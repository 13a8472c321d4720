package unnamed;

/**
 * A named task; performAction runs it once and answers the delay in nanoseconds before it runs
 * again, or -1 for never.
 */
public abstract class DurationTask {
    public final String taskName;
    public final boolean cancelable;

    public DurationTask(String taskName, boolean cancelable) {
        this.taskName = taskName;
        this.cancelable = cancelable;
    }

    public abstract long performAction();
}
