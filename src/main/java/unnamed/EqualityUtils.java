/*
 * Null-safe equality test in which two nulls count as equal.
 */
package unnamed;

public final class EqualityUtils {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
