package unnamed;

/**
 * Holds the value that ConstantValueSupplier supplies.
 */
public final class ConstantValueSource {
    public static Object current;

    public static Object get() {
        return current;
    }
}
