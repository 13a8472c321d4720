/*
 * A layout that inflates its item layout into itself when constructed and, when bound to an
 * ANewsCategory, keeps that category and shows its title on the chip.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnolia.apps.droid.models.ANewsCategory;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.chip.Chip;

public class CategoryChipView<T extends Parcelable> extends ConstraintLayout {
    public Chip chip;

    public ANewsCategory category;
    public ListItemCategoryBinding binding;

    public CategoryChipView(Context context) {
        super(context);

        // Passing true attaches the inflated layout to this view, which is why findViewById in
        // bind can reach the chip.
        binding = ListItemCategoryBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void bind(T category, boolean isSelect) {
        chip = findViewById(R.id.chip);

        // Any other Parcelable type leaves both the stored category and the chip text as they
        // were.
        if (category instanceof ANewsCategory) {
            this.category = (ANewsCategory) category;

            chip.setText(this.category.getTitle());
        }

    }

    public ANewsCategory getCategory() {
        return category;
    }

    public Chip getChip() {
        return chip;
    }

    public void setCategory(ANewsCategory category) {
        this.category = category;
    }

    public void setChip(Chip chip) {
        this.chip = chip;
    }
}
