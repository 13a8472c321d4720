package unnamed;

/**
 * An enum whose constants stand for int codes.
 */
public interface ValueEnum {
}
