package unnamed;

/**
 * Holds the array of default {@link ProviderSpec} instances.
 */
public final class DefaultProviders {

  /**
   * Callers iterating this array see PRIMARY before SECONDARY.
   */
  public static final ProviderSpec[] providers =
      new ProviderSpec[] {
          ProviderSpecs.PRIMARY,
          ProviderSpecs.SECONDARY
      };
}
