package unnamed;

/**
 * Base of the Selection implementations.
 */
public abstract class SelectionBase {
}
