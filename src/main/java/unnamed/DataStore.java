/*
 * Holds analytics state in two plain lists. logEvent appends a copy of its params, stamped with
 * origin and name, to events, and setEntry appends a copy of a property bundle to entries.
 * getEntries and getEntryMap filter entries through matches. clearEntry removes entries by name
 * and can log an event afterwards.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the analytics data in memory: logged events, the current screen, and conditional
 * properties as bundles with "origin", "name" and "value".
 */
public class DataStore {
    public final AppHost host;
    public final List<Bundle> events = new ArrayList<>();
    public final List<Bundle> entries = new ArrayList<>();
    public String currentName;
    public String currentClassName;
    public String appId;

    public DataStore(AppHost host) {
        this.host = host;
    }

    public void logEvent(String origin, String name, Bundle params) {
        // The copy means that later changes to the caller's bundle do not reach the stored event.
        // A null params gives an event that holds only origin and name.
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("origin", origin);
        event.putString("name", name);
        events.add(event);
    }

    public void checkName(String name) {
        Preconditions.checkNotEmpty(name);
    }

    public String getCurrentName() {
        return currentName;
    }

    public String getCurrentClassName() {
        return currentClassName;
    }

    /**
     * The entries of the origin whose name starts with namePrefix; an empty prefix takes all.
     */
    public List getEntries(String origin, String namePrefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle entry : entries) {
            if (matches(entry, origin, namePrefix)) {
                found.add(entry);
            }
        }
        return found;
    }

    /**
     * Name to value of the matching entries; without includeAll, names starting with "_" are left
     * out.
     */
    public Map getEntryMap(String origin, String namePrefix, boolean includeAll) {
        Map<String, Object> found = new HashMap<>();
        for (Bundle entry : entries) {
            String name = entry.getString("name");
            // An entry with a null name is kept even without includeAll. When two matching entries
            // share a name, the later one in the list wins, because put overwrites the earlier
            // value.
            if (matches(entry, origin, namePrefix) && (includeAll || name == null || !name.startsWith("_"))) {
                found.put(name, entry.get("value"));
            }
        }
        return found;
    }

    public void setEntry(Bundle entry) {
        entries.add(new Bundle(entry));
    }

    public void clearEntry(String name, String eventName, Bundle eventParams) {
        for (Iterator<Bundle> it = entries.iterator(); it.hasNext(); ) {
            // This matches on name alone, across every origin, and removes every entry with that
            // name. name must be non-null, since equals is called on it.
            if (name.equals(it.next().getString("name"))) {
                it.remove();
            }
        }
        if (eventName != null) {
            // The event logged here gets a null origin.
            logEvent(null, eventName, eventParams);
        }
    }

    public String getAppId() {
        return appId;
    }

    public static boolean matches(Bundle entry, String origin, String namePrefix) {
        String name = entry.getString("name");
        // A null origin matches any origin. A null or empty prefix matches any name, but a
        // non-empty prefix never matches an entry without a name. For example, prefix "_ab"
        // matches "_abc" but not "ab".
        return (origin == null || origin.equals(entry.getString("origin")))
                && (namePrefix == null || namePrefix.isEmpty() || (name != null && name.startsWith(namePrefix)));
    }
}
