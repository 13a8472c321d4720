/*
 * Inflates layout activity_form with no parent and looks up its view flipper and next button once,
 * in the constructor, so callers reach them as final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/activity_form: the category picker's pages and next button. */
public final class FormBinding {

    private final View rootView;
    public final ViewFlipper viewFlipper;
    public final Button buttonNext;

    private FormBinding(View rootView) {
        this.rootView = rootView;
        viewFlipper = rootView.findViewById(R.id.view_flipper);
        buttonNext = rootView.findViewById(R.id.button_next);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no parent layout params and is placed
        // nowhere; the caller must put getRoot on screen itself.
        return new FormBinding(inflater.inflate(R.layout.activity_form, null, false));
    }
}
