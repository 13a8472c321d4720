package unnamed;

/**
 * Handles values of type T for a FluentRegistry.
 */
public interface TypeHandler<T> {
}
