/*
 * Inflates the city selector field and exposes the three views a form builder wires up: the title,
 * the input showing the chosen value and the click view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/view_field_selector: a city field's title, chosen city and the cover that opens the pickers. */
public final class FieldSelectorBinding {

    public final MaterialTextView titleText;
    public final TextInputLayout inputLayout;
    public final View clickView;

    /**
     * No root is kept; callers work only through these three child views.
     */
    private FieldSelectorBinding(View rootView) {
        titleText = rootView.findViewById(R.id.text_view_title);
        inputLayout = rootView.findViewById(R.id.input_layout);
        clickView = rootView.findViewById(R.id.click_view);
    }

    @NonNull
    public static FieldSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is added to it only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_field_selector, parent, false);
        if (attachToParent)
            parent.addView(root);
        return new FieldSelectorBinding(root);
    }
}
