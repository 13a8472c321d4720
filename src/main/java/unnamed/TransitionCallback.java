package unnamed;

/**
 * The callback a transition reports to, handed to runWithCallback.
 */
public interface TransitionCallback {
}
