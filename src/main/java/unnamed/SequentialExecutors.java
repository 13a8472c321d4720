/*
 * Wraps the given executor in a SerialExecutor, returned as an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public class SequentialExecutors {

    public static Executor createSequentialExecutor(Executor normalExecutor) {
        return new SerialExecutor(normalExecutor);
    }
}
