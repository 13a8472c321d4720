package unnamed;

/**
 * Short names for objects in debug strings.
 */
public final class Debug {
    public static String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    public static String identityHashCode(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
}
