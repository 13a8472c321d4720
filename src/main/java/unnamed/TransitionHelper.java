package unnamed;

import android.transition.TransitionManager;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Animates the next layout change of a form (views shown or hidden between steps).
 */
public class TransitionHelper {

    public static void beginTransition(ConstraintLayout layout) {
        TransitionManager.beginDelayedTransition(layout);
    }
}
