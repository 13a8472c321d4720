/*
 * set swaps in a new listener and dismisses the one it replaced. dispose stores DISPOSED and
 * dismisses the previous holder. Each returns true only when it changed the field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a DismissListener in an AtomicReference; once disposed, the reference keeps DISPOSED and
 * dismisses whatever is set later.
 */
public final class DisposableHelper {
    public static final DismissListener DISPOSED = () -> { };

    public static boolean set(AtomicReference<DismissListener> field, DismissListener d) {
        for (;;) {
            DismissListener current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.onDismiss();
                }
                return false;
            }
            // If another thread changed the field in between, the loop reads it again. A
            // concurrent dispose is therefore seen, and the new listener is dismissed instead of
            // stored.
            if (field.compareAndSet(current, d)) {
                if (current != null) {
                    current.onDismiss();
                }
                return true;
            }
        }
    }

    public static boolean dispose(AtomicReference<DismissListener> field) {
        DismissListener current = field.getAndSet(DISPOSED);
        // Only the first dispose dismisses anything; every later call returns false.
        if (current != DISPOSED) {
            if (current != null) {
                current.onDismiss();
            }
            return true;
        }
        return false;
    }
}
