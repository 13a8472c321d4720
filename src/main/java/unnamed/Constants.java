package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared lists and keys of the value suppliers.
 */
public final class Constants {
    public static final List ENTRIES = new ArrayList();
    public static final List ITEMS = new ArrayList();
    public static final List values = new ArrayList();
    public static final String CONFIG_KEY = "config";
}
