/*
 * Inflates one page of the paged form and exposes the container that receives the page's field,
 * the page counter text and the required-field indicator.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/item_form_field_page: a page of the paged form with one field. */
public final class FieldItemBinding {

    private final View rootView;
    public final LinearLayout fieldContainer;
    public final TextView pageCounterText;
    public final View requiredIndicator;

    private FieldItemBinding(View rootView) {
        this.rootView = rootView;
        fieldContainer = rootView.findViewById(R.id.layout_field);
        pageCounterText = rootView.findViewById(R.id.text_view_page_counter);
        requiredIndicator = rootView.findViewById(R.id.view_required);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FieldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params without adding it; a RecyclerView adds its
        // item views itself, so item inflation there passes false.
        View root = inflater.inflate(R.layout.item_form_field_page, parent, false);
        // A true flag needs a non-null parent, or this call throws.
        if (attachToParent)
            parent.addView(root);
        return new FieldItemBinding(root);
    }
}
