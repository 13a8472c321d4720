package unnamed;

import java.io.File;

/**
 * Fetches a resource of type T from a file.
 */
public class ResourceFetcher<T> {
    public final File file;

    public ResourceFetcher(File file) {
        this.file = file;
    }
}
