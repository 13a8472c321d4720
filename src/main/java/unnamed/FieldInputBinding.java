/*
 * Inflates a single text-input field view whose root is itself the TextInputLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/view_field_input: a field's text input. */
public final class FieldInputBinding {

    public final TextInputLayout inputLayout;

    private FieldInputBinding(View rootView) {
        // The cast holds only while the layout's root element is a TextInputLayout; otherwise
        // construction fails with a ClassCastException.
        inputLayout = (TextInputLayout) rootView;
    }

    @NonNull
    public static FieldInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_field_input, parent, false);
        if (attachToParent)
            parent.addView(root);
        return new FieldInputBinding(root);
    }
}
