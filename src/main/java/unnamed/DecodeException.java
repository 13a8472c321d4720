package unnamed;

/**
 * Base of decoding exceptions: with captureStackTrace off, one preallocated instance is thrown.
 */
public abstract class DecodeException extends Exception {
    public static boolean captureStackTrace;
    public static final StackTraceElement[] EMPTY_TRACE = new StackTraceElement[0];
}
