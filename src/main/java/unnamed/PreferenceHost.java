package unnamed;

import android.content.SharedPreferences;

/**
 * Holds the SharedPreferences that a BooleanPreference reads and writes.
 */
public interface PreferenceHost {
    SharedPreferences getPreferences();
}
