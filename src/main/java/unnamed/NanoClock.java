/*
 * Time source singleton whose nanoTime reads System.nanoTime, meaningful only as a difference
 * between readings.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NanoClock extends TimeSource{
    @NotNull
    public static final NanoClock INSTANCE;

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }

    static {
        NanoClock clock = new NanoClock();
        INSTANCE = clock;
    }
}
