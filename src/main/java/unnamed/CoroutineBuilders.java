/*
 * Fills in the defaulted arguments of a coroutine launch from a bit mask and forwards everything
 * to BuildersKt.launch. The marker argument is never read.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Coroutine launch with defaults: bit 1 of mask takes the empty context, bit 2 the default start.
 */
public final class CoroutineBuilders {
    public static Job launchDefault(CoroutineScope receiver, CoroutineContext context, CoroutineStart start,
            Function2 block, int mask, Object marker) {
        // A set bit replaces whatever value was passed. For example, mask 3 discards both the
        // given context and start, even when they are non-null.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(receiver, context, start, block);
    }
}
