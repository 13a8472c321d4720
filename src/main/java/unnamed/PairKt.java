package unnamed;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Helper that builds a Pair without naming its type arguments.
 */
public final class PairKt {
    /**
     * Creates a {@link Pair} from the two values.
     */
    @NotNull
    public static final <A, B> Pair<A, B> pair(A receiver, B that) {
        return new Pair<>(receiver, that);
    }
}
