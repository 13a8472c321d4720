package unnamed;

/**
 * Runs work somewhere else; the returned DismissListener cancels it.
 */
public interface Scheduler {
    DismissListener scheduleDirect(Runnable run);
}
