package unnamed;

/**
 * A configuration whose options can be read.
 */
public interface ReadableConfig {
}
