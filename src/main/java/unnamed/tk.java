package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A cancellable continuation: it hands the cancellation cause to the handlers of a completed one.
 */
public class tk<T> {
    public void l(ok handler, Throwable cause) {
        handler.invoke(cause);
    }

    public void n(Function1<? super Throwable, Unit> onCancellation, Throwable cause) {
        onCancellation.invoke(cause);
    }
}
