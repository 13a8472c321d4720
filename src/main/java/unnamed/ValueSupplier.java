package unnamed;

/**
 * Supplies a value on every call.
 */
public interface ValueSupplier {
    Object getValue();
}
