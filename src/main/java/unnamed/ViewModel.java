package unnamed;

/**
 * androidx's ViewModel under the project's name.
 */
public abstract class ViewModel extends androidx.lifecycle.ViewModel {
}
