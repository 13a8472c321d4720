/*
 * Returns the shared immutable empty list from Collections, typed as a raw List.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Default lists.
 */
public final class ListDefaults {
    public static List empty() {
        return Collections.emptyList();
    }
}
