package unnamed;

import java.io.Closeable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * A closeable byte source that also exposes a timeout policy.
 */
public interface StreamSource extends Closeable {
  long read(@NotNull Buffer2 sink, long byteCount);

  @NotNull
  TimeoutPolicy timeout();

  @Override
  void close() throws IOException;
}
