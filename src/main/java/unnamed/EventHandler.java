package unnamed;

import android.os.Bundle;

/**
 * The remote event handler that EventHandlerProxy calls.
 */
public interface EventHandler {
    void logEvent(String origin, String name, Bundle params, long timestamp);

    int getVersion();
}
