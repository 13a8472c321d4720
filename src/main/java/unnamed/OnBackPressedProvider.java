/*
 * A lifecycle owner that also exposes the dispatcher used to register back-press callbacks.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.activity.OnBackPressedDispatcher;

public interface OnBackPressedProvider extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
