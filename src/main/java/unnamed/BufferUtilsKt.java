/*
 * Calls dispose on the buffer only when it is a DisposableBuffer; any other Buffer is left as it
 * is.
 */
package unnamed;

import java.nio.Buffer;

import org.jetbrains.annotations.NotNull;

public final class BufferUtilsKt {
  public static final void dispose(@NotNull Buffer $this$dispose) {
    if ($this$dispose instanceof DisposableBuffer) {
      ((DisposableBuffer) $this$dispose).dispose();
    }
  }
}
