package unnamed;

import android.os.Bundle;

/**
 * Receives a generated event id in a bundle, or null when none could be made.
 */
public interface EventIdCallback {
    void onResult(Bundle result);
}
