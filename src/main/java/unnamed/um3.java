package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A message holding a list of ym3 entries; F gives the default instance, G one entry, I adds one.
 * Adding replaces the list, so a copy never shares a change.
 */
public final class um3 extends GeneratedMessageBase {
    public static final um3 DEFAULT_INSTANCE = new um3();
    public List<ym3> entries = new ArrayList<>();

    static {
        registerDefaultInstance(um3.class, DEFAULT_INSTANCE);
    }

    public static um3 F() {
        return DEFAULT_INSTANCE;
    }

    public ym3 G(int index) {
        return entries.get(index);
    }

    public static void I(um3 message, ym3 entry) {
        List<ym3> entries = new ArrayList<>(message.entries);
        entries.add(entry);
        message.entries = entries;
    }
}
