package unnamed;

/**
 * Holds the current value of a numeric flag.
 */
public final class FlagValues {
    public static long current;

    public static long currentValue() {
        return current;
    }
}
