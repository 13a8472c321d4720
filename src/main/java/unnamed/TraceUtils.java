/*
 * Thin wrappers over android.os.Trace; each beginTrace must be matched by an endTrace on the same
 * thread.
 */
package unnamed;

import android.os.Trace;

public final class TraceUtils {
    public static void beginTrace(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endTrace() {
        Trace.endSection();
    }
}
