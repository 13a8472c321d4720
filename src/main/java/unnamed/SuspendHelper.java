package unnamed;

/**
 * Holds the value that SharedSupplier supplies.
 */
public final class SuspendHelper {
    public static Object current;

    public static Object getValue() {
        return current;
    }
}
