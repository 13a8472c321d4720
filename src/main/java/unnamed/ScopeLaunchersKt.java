/*
 * Static Java entry points that forward coroutine builder calls unchanged to kotlinx.coroutines or
 * to CoroutineBuilders, so Java code can launch jobs and switch contexts.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScopeLaunchersKt {
	@NotNull
	public static final Job launch(@NotNull CoroutineScope receiver,
			   @NotNull CoroutineContext context,
			   @NotNull CoroutineStart start,
			   @NotNull Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
		return BuildersKt.launch(receiver, context, start, block);
	}

	/**
	 * Passes the mask and marker through untouched; how they are read is up to
	 * CoroutineBuilders.launchDefault.
	 */
	public static Job launchDefault(CoroutineScope receiver, CoroutineContext context, CoroutineStart start,
			Function2 block, int mask, Object marker) {
		return CoroutineBuilders.launchDefault(receiver, context, start, block, mask, marker);
	}

	@Nullable
	public static final <T> Object withContext(@NotNull CoroutineContext context, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, @NotNull Continuation<? super T> $completion) {
		return BuildersKt.withContext(context, block, $completion);
	}
}
