package unnamed;

/**
 * Makes sentinel objects, each equal only to itself.
 */
public final class Sentinels {
    public static Object create() {
        return new Object();
    }
}
