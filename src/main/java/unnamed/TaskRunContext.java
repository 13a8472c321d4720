package unnamed;

/**
 * The context a TaskNode runs in; cleanup releases it after each run.
 */
public interface TaskRunContext {
    void cleanup();
}
