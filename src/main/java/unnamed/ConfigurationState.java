/*
 * Immutable pair of a recreate flag and an optional Configuration; the one-argument constructor
 * leaves configuration null, so readers must handle null.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationState {

    public final boolean recreate;

    public final Configuration configuration;

    public ConfigurationState(boolean recreate) {
        this.recreate = recreate;
        this.configuration = null;
    }

    public ConfigurationState(boolean recreate, Configuration configuration) {
        this.recreate = recreate;
        this.configuration = configuration;
    }
}
