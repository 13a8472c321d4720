/*
 * Inflates list_item_category, whose top view is the Chip itself, so the root and the only field
 * are the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.chip.Chip;

/** Binding of layout/list_item_category: one category chip. */
public final class ListItemCategoryBinding {
    public final Chip chip;

    private ListItemCategoryBinding(Chip chip) {
        this.chip = chip;
    }

    public Chip getRoot() {
        return chip;
    }

    public static ListItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is added by hand after inflation when asked, so parent must not be null in that
        // case.
        View root = inflater.inflate(R.layout.list_item_category, parent, false);
        if (attachToParent) parent.addView(root);
        return new ListItemCategoryBinding((Chip) root);
    }
}
