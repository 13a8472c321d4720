/*
 * ResourceFetcher for File sources; the path goes straight to the superclass.
 */
package unnamed;

import java.io.File;

public class FileFetcher extends ResourceFetcher<File> {

    public FileFetcher(File path) {
        super(path);
    }
}
