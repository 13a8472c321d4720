package unnamed;

/**
 * Runtime exception with a message and a cause.
 */
public class WrappedRuntimeException extends RuntimeException {
	/**
	 * Unchecked, so callers need not declare it; the cause stays reachable through getCause().
	 */
	public WrappedRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
