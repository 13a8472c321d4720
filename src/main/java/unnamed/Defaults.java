/*
 * A single shared instance with no state, reached through INSTANCE.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Defaults {
    @NotNull
    public static final Defaults INSTANCE = new Defaults();
}
