package unnamed;

import java.util.List;

public final class DefaultListProvider implements Supplier {
    public static final DefaultListProvider INSTANCE = new DefaultListProvider();

    @Override
    public final Object get() {
        // Reading the registry makes sure it is initialized first.
        List entries = ProviderRegistry.entries;
        return DefaultValueSource.value();
    }
}
