package unnamed;

/**
 * The module whose provider methods ProvidedDonateDependencyFactory calls.
 */
public final class ProvidesModule {
    private ProvidesModule() {
    }

    public static DonateDependency provideDonateDependency() {
        return new DonateDependency();
    }
}
