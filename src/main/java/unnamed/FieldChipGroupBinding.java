/*
 * Inflates the chip-group field view and exposes its title text and chip group for the form code
 * to fill.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/view_field_chip_group: a checkbox field's title and its chips. */
public final class FieldChipGroupBinding {

    public final MaterialTextView titleText;
    public final ChipGroup chipGroup;

    private FieldChipGroupBinding(View rootView) {
        // No root is kept, so callers only get these two child views; the root reaches the parent
        // only through attachToParent.
        titleText = rootView.findViewById(R.id.text_view_title);
        chipGroup = rootView.findViewById(R.id.chip_group);
    }

    @NonNull
    public static FieldChipGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_field_chip_group, parent, false);
        // Callers that pass a null parent must pass false here, or this call throws.
        if (attachToParent)
            parent.addView(root);
        return new FieldChipGroupBinding(root);
    }
}
