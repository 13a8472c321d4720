/*
 * Inflates layout/product_item and looks up its views by id once in the constructor, so callers
 * reach them as fields instead of repeating the lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/product_item: a titled value with its icon, over a divider. */
public final class ProductItemBinding {
    private final LinearLayout rootView;
    public final ConstraintLayout content;
    public final ImageView icon;
    public final TextView title;
    public final TextView amount;
    public final View divider;

    private ProductItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The field named content is bound to the view whose id is layout.
        content = rootView.findViewById(R.id.layout);
        icon = rootView.findViewById(R.id.image_view);
        title = rootView.findViewById(R.id.text_view_title);
        amount = rootView.findViewById(R.id.text_amount);
        divider = rootView.findViewById(R.id.divider);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the view by hand makes inflate return the
        // inflated root itself, which the cast to LinearLayout below needs; attaching inside
        // inflate would return the parent instead.
        View root = inflater.inflate(R.layout.product_item, parent, false);
        if (attachToParent) parent.addView(root);
        return new ProductItemBinding((LinearLayout) root);
    }
}
