package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public interface OnBackPressedProvider extends LifecycleProvider {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
