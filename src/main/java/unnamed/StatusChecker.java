/*
 * Declares two boolean status queries: whether something is enabled and whether it is ready.
 */
package unnamed;

public interface StatusChecker {
    boolean isEnabled();

    boolean isReady();
}
