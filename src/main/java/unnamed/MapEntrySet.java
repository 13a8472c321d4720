/*
 * Presents the entries of a ComparableMap as a live Set view: every operation reads or writes the
 * backing map, so changes through either side show in the other. An entry counts as a member when
 * its key maps to an equal value, and add and remove become put and remove on the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSet {
    public final ComparableMap map;

    public MapEntrySet(ComparableMap map, EntryAccessMarker entryAccessMarker) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        // Iteration is delegated to MapEntryIterator over the same map.
        return new MapEntryIterator(this.map, null);
    }

    @Override
    public final boolean add(Object object) {
        // Any argument that is not a Map.Entry throws ClassCastException.
        Map.Entry entry = (Map.Entry) object;
        if (this.contains(entry)) {
            return false;
        } else {
            ComparableMap map = this.map;
            // Keys must be Comparable, or the cast throws.
            Comparable key = (Comparable) entry.getKey();
            Object value = entry.getValue();
            map.put(key, value);
            return true;
        }
    }

    @Override
    public final boolean contains(Object object) {
        Map.Entry entry = (Map.Entry) object;
        Object stored = this.map.get(entry.getKey());
        Object value = entry.getValue();
        // Compares the values with null handling; an entry (k, null) whose key is absent counts as
        // contained, because get then returns null as well.
        return stored == value || (stored != null && stored.equals(value));
    }

    @Override
    public final boolean remove(Object object) {
        Map.Entry entry = (Map.Entry) object;
        if (!this.contains(entry)) {
            return false;
        } else {
            // Removes by key, which is enough because contains has just confirmed that the stored
            // value matches.
            this.map.remove(entry.getKey());
            return true;
        }
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }
}
