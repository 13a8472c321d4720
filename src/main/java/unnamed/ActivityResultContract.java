/*
 * Abstract contract that builds an Intent from an input and parses the returned result code and
 * Intent into an output, with an optional immediate result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ActivityResultContract<I, O> {

    public abstract @NotNull Intent createIntent(@NotNull Context context, I input);

    public static final class SynchronousResult<T> {

        public final T value;

        public SynchronousResult(T value) {
            this.value = value;
        }

        public final T getValue() {
            return value;
        }

    }

    /**
     * Default gives no immediate result: it throws on a null context, otherwise returns null, so
     * callers go on to launch the Intent.
     */
    public @Nullable SynchronousResult<O> getSynchronousResult(@NotNull Context context, I input){
        Intrinsics.checkNotNullParameter(context,"context");
        return null;
    }

    public abstract O parseResult(int resultCode, @Nullable Intent intent);

}
