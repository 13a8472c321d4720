/*
 * Writes strings and booleans. Each write may throw IOException and returns a StreamWriter, so
 * calls can be chained.
 */
package unnamed;

import java.io.IOException;

public interface StreamWriter {
    StreamWriter writeString(String vale) throws IOException;

    StreamWriter writeBoolean(boolean value) throws IOException;
}
