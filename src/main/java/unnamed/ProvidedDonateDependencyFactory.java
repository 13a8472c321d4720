/*
 * Factory that asks ProvidesModule for a DonateDependency on every get call and passes the result
 * through Checks.checkNotNull with a message for the null case. create returns one shared instance
 * held in a nested holder class.
 */
package unnamed;

public final class ProvidedDonateDependencyFactory implements Factory<DonateDependency> {
    public static ProvidedDonateDependencyFactory create() {
        return ProvidedDonateDependencyFactoryHolder.getInstance();
    }

    public static DonateDependency provideDonateDependency() {
        return Checks.checkNotNull(ProvidesModule.provideDonateDependency(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DonateDependency get() {
        return provideDonateDependency();
    }

    public static final class ProvidedDonateDependencyFactoryHolder {
        public static final ProvidedDonateDependencyFactory INSTANCE = new ProvidedDonateDependencyFactory();

        public static ProvidedDonateDependencyFactory getInstance() {
            return INSTANCE;
        }
    }
}
