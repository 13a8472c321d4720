package unnamed;

import java.util.List;

public final class AltListProvider implements Supplier {
    public static final AltListProvider INSTANCE = new AltListProvider();

    @Override
    public final Object get() {
        // Reading the registry makes sure it is initialized first.
        List entries = ProviderRegistry.entries;
        return AltValueSource.value();
    }
}
