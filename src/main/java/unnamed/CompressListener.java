package unnamed;

import java.io.File;

/**
 * Told by ImageCompressor when a compression starts, and how it ended.
 */
public interface CompressListener {
    void onStart();

    void onSuccess(File compressed);

    void onError(Throwable e);
}
