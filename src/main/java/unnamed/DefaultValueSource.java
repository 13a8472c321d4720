package unnamed;

/**
 * Holds the value that DefaultListProvider supplies.
 */
public final class DefaultValueSource {
    public static Object current;

    public static Object value() {
        return current;
    }
}
