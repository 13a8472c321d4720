package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterates over the entries of a ComparableMap; remove writes through to the map.
 */
public final class MapEntryIterator implements Iterator<Map.Entry<Comparable, Object>> {
    public final Iterator<Map.Entry<Comparable, Object>> entries;

    public MapEntryIterator(ComparableMap map, EntryAccessMarker marker) {
        this.entries = map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry<Comparable, Object> next() {
        return entries.next();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
