/*
 * Callback that delivers one FluentRegistry result with any type argument.
 */
package unnamed;

public interface ResultCallback {
    void onResult(FluentRegistry<?> result);
}
