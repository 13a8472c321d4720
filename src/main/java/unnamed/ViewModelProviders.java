package unnamed;

/**
 * androidx's ViewModelProviders under the project's name: of(fragment) and of(activity).
 */
public class ViewModelProviders extends androidx.lifecycle.ViewModelProviders {
}
