package unnamed;

/**
 * Supplies a value. Implementations give either get or getValue; each answers through the other.
 */
public interface Supplier {
    default Object get() {
        return getValue();
    }

    default Object getValue() {
        return get();
    }
}
