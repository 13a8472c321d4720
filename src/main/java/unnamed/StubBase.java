/*
 * Lists, as abstract methods, the analytics operations a subclass must supply: timing begin and
 * end, event logging, entry lookup, setting and clearing, id generation and current-name queries.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The analytics calls an app makes: events, timings, screen names and conditional properties.
 */
public abstract class StubBase {
    /**
     * Set once by the constructor and never changed.
     */
    public final Object owner;

    public StubBase(Object owner) {
        this.owner = owner;
    }

    public abstract void beginTiming(String name);

    /**
     * Events carry an origin and a Bundle of parameters.
     */
    public abstract void logEvent(String origin, String name, Bundle params);

    public abstract void endTiming(String name);

    public abstract int getMaxEntries(String origin);

    public abstract long generateId();

    public abstract String getCurrentName();

    public abstract String getCurrentClassName();

    public abstract String getCachedName();

    public abstract List getEntries(String origin, String namePrefix);

    public abstract Map getEntryMap(String origin, String namePrefix, boolean includeAll);

    public abstract void setEntry(Bundle entry);

    public abstract void clearEntry(String name, String eventName, Bundle eventParams);

    public abstract String getAppId();
}
