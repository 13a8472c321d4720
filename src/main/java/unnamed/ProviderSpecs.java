package unnamed;

/**
 * The provider specs that DefaultProviders lists.
 */
public final class ProviderSpecs {
    public static final ProviderSpec PRIMARY = new ProviderSpec("primary");
    public static final ProviderSpec SECONDARY = new ProviderSpec("secondary");
}
