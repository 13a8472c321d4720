/*
 * Wraps the inflated exit-form dialog view so callers can take its root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/dialog_exit_form: the question whether to leave the form. */
public final class ExitDialogBinding {

    private final View rootView;

    private ExitDialogBinding(View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the caller must attach the returned root itself.
        return new ExitDialogBinding(inflater.inflate(R.layout.dialog_exit_form, null, false));
    }
}
