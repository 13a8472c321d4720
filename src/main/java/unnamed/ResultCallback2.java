package unnamed;

/**
 * Implemented by the activity that hosts a BaseOutputFragment.
 */
public interface ResultCallback2 {
}
