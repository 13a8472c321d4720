/*
 * Maps Priority values to ints and back: DEFAULT to 0, VERY_LOW to 1 and HIGHEST to 2. The static
 * block fills the map first and then builds the reverse SparseArray from its entries, so both
 * directions agree.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public final class PriorityMapping {
    public static SparseArray<Priority> a = new SparseArray<>();
    public static HashMap<Priority, Integer> b = new HashMap<>();
    static {
        b.put(Priority.DEFAULT, 0);
        b.put(Priority.VERY_LOW, 1);
        b.put(Priority.HIGHEST, 2);
        for (Priority key : b.keySet()) {
            a.append(b.get(key).intValue(), key);
        }
    }

    public static int a(Priority priority) {
        Integer value = b.get(priority);
        if (value != null) {
            return value.intValue();
        }
        // Reached for any Priority that is not in the map.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority b(int value) {
        Priority priority = a.get(value);
        if (priority != null) {
            return priority;
        }
        // Reached for any int other than 0, 1 or 2.
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
}
