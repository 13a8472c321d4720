package unnamed;

/**
 * Holds the value that ObjectValueSupplier supplies.
 */
public final class ObjectValueSource {
    public static Object current;

    public static Object get() {
        return current;
    }
}
