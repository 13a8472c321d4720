package unnamed;

/**
 * Holds the value that AltListProvider supplies.
 */
public final class AltValueSource {
    public static Object current;

    public static Object value() {
        return current;
    }
}
