package unnamed;

/**
 * Names one provider of DefaultProviders.
 */
public final class ProviderSpec {
    public final String name;

    public ProviderSpec(String name) {
        this.name = name;
    }
}
