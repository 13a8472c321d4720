package unnamed;

/**
 * Hands out one kind of dependency; ProvidedDonateDependencyFactory is one.
 */
public interface Factory<T> {
    T get();
}
