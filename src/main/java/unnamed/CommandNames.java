package unnamed;

import java.util.Locale;

/**
 * The canonical form of a command name: trimmed and lower case.
 */
public final class CommandNames {
    public static String fromName(String name) {
        return name.trim().toLowerCase(Locale.ROOT);
    }
}
