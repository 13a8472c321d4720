/*
 * Wraps the inflated dialog_error layout. inflate builds it with no parent, so the root gets no
 * layout params from a container and the caller must place it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/dialog_error: a title, a description and an OK button. */
public final class ValidationDialogBinding {

    private final View rootView;

    private ValidationDialogBinding(View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ValidationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return new ValidationDialogBinding(inflater.inflate(R.layout.dialog_error, null, false));
    }
}
