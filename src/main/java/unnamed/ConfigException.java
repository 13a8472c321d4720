package unnamed;

/**
 * Exception carrying an {@link ErrorCode} that tells why a config request failed.
 */
public class ConfigException extends MessageRequiredException {
	public enum ErrorCode {
		BAD_CONFIG,
		UNAVAILABLE,
		TOO_MANY_REQUESTS,
	}

	public final ErrorCode code;

	public ConfigException(String message, ErrorCode code) {
		super(message);
		this.code = code;
	}

	/**
	 * No message reaches the parent here, so only the code tells the cause.
	 */
	public ConfigException(ErrorCode code) {
		this.code = code;
	}
}
