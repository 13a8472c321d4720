package unnamed;

/**
 * androidx's ViewModelProviders under another name: of(fragment) and of(activity).
 */
public class ViewModels extends androidx.lifecycle.ViewModelProviders {
}
