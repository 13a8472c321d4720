/*
 * Inflates layout item_form_header for the sync report's header row; it keeps only the root view
 * and looks up no children.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/item_form_header: the header row of the sync report. */
public final class HeaderItemBinding {

    private final View rootView;

    private HeaderItemBinding(View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params; when attachToParent is true it must be non-null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_form_header, parent, false);
        if (attachToParent)
            parent.addView(root);
        return new HeaderItemBinding(root);
    }
}
