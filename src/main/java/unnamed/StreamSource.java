/*
 * Declares a closeable source that reads up to byteCount bytes into an okio Buffer and exposes its
 * Timeout.
 */
package unnamed;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface StreamSource extends Closeable {
  long read(@NotNull Buffer sink, long byteCount);

  @NotNull
  Timeout timeout();

  @Override
  void close() throws IOException;
}
