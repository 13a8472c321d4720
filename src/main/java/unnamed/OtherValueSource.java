package unnamed;

/**
 * Holds the value that OtherListProvider supplies.
 */
public final class OtherValueSource {
    public static Object current;

    public static Object value() {
        return current;
    }
}
