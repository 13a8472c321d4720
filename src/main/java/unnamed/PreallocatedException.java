/*
 * Hands out either a new exception or one shared instance whose stack trace is set once to
 * EMPTY_TRACE, depending on DecodeException.captureStackTrace.
 */
package unnamed;

public final class PreallocatedException extends DecodeException {
    public static final PreallocatedException preallocated = new PreallocatedException();

    public static PreallocatedException obtain() {
        return DecodeException.captureStackTrace ? new PreallocatedException() : preallocated;
    }

    static {
        preallocated.setStackTrace(DecodeException.EMPTY_TRACE);
    }
}
