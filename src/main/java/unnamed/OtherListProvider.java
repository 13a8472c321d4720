package unnamed;

import java.util.List;

public final class OtherListProvider implements Supplier {
    public static final OtherListProvider INSTANCE = new OtherListProvider();

    @Override
    public final Object get() {
        // Reading the registry makes sure it is initialized first.
        List entries = ProviderRegistry.entries;
        return OtherValueSource.value();
    }
}
