package unnamed;

/**
 * Holds the value that DefaultSupplier supplies.
 */
public final class ValueSource {
    public static Object current;

    public static Object getValue() {
        return current;
    }
}
