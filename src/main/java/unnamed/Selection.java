package unnamed;

/**
 * A selection that tells whether it holds.
 */
public interface Selection {
    Selection self();

    boolean isValid();
}
