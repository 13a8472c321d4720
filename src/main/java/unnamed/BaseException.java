package unnamed;

/**
 * Base of the decoding exceptions that are thrown as shared instances without a stack trace.
 */
public abstract class BaseException extends Exception {
    public static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];
}
