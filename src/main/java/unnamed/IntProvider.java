package unnamed;

import java.util.List;

public final class IntProvider implements ValueSupplier {

    public static final IntProvider INSTANCE = new IntProvider();

    @Override
    public final Object getValue() {
        // reads the shared list so that Registry gets initialized
        List entries = Registry.entries;
        // The current flag value is cast to int and boxed anew on each call.
        return Integer.valueOf((int) FlagValues.currentValue());
    }
}
