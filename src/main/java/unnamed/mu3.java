package unnamed;

/**
 * Adds every number of an Iterable to a sy3 list.
 */
public final class mu3 {
    public static void e(Iterable values, sy3 list) {
        for (Object value : values) {
            list.add(((Number) value).longValue());
        }
    }
}
