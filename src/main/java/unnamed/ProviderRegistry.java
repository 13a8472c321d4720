package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The registry of list provider entries.
 */
public final class ProviderRegistry {
    public static final List entries = new ArrayList();
}
