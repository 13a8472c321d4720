/*
 * Kotlin one-argument function over Throwable; subclasses must supply both onError and invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public abstract class ThrowableCallback implements Function1<Throwable, Unit> {
    public abstract void onError(@Nullable Throwable throwable);
}
