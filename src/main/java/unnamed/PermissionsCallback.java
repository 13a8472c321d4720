/*
 * Callback that delivers its result as a single array of strings.
 */
package unnamed;

public interface PermissionsCallback {
    void onResult(String[] denied);
}
