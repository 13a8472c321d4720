package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The registry of supplier entries.
 */
public final class Registry {
    public static final List ENTRIES = new ArrayList();
    public static final List entries = ENTRIES;
}
