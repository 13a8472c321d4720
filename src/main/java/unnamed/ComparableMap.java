package unnamed;

import java.util.TreeMap;

/**
 * A map kept sorted by its Comparable keys.
 */
public class ComparableMap extends TreeMap<Comparable, Object> {
}
