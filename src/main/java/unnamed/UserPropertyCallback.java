package unnamed;

import android.os.Bundle;

/**
 * Receives user properties in a bundle, or null when none could be read.
 */
public interface UserPropertyCallback {
    void onResult(Bundle result);
}
