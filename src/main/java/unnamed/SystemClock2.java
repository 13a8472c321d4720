package unnamed;

import android.os.SystemClock;

/**
 * Reads the time since boot, in milliseconds.
 */
public final class SystemClock2 {
    public static long read() {
        return SystemClock.elapsedRealtime();
    }

    public static long longValue() {
        return read();
    }
}
