package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * Base for callbacks that are given a Throwable, which may be null.
 */
public abstract class ThrowableCallback implements ResultFunction<Throwable, Unit> {
    public abstract void onError(@Nullable Throwable throwable);
}
