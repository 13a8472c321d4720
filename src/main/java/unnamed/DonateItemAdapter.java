package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.apps.droid.models.ADonateItem;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The items of a subject in a row. A tap selects or unselects the item (an unselected item's
 * amount goes back to zero and leaves the total), then tells the callback.
 */
public class DonateItemAdapter extends RecyclerView.Adapter<DonateSubjectAdapter.ChipHolder> {

    public interface DonateTypeSelectedCallback {
        void onSelected(View view, int position);
    }

    protected final ArrayList<ADonateItem> items;
    private final DonateTypeSelectedCallback callback;

    public DonateItemAdapter(ArrayList<ADonateItem> items, DonateTypeSelectedCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    public boolean hasSelection() {
        for (ADonateItem item : items) {
            if (item.isSelected())
                return true;
        }
        return false;
    }

    @Override
    public DonateSubjectAdapter.ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DonateSubjectAdapter.ChipHolder(parent);
    }

    @Override
    public void onBindViewHolder(DonateSubjectAdapter.ChipHolder holder, int position) {
        ADonateItem item = items.get(position);
        holder.bind(item.getTitle(), item.getIconUrlWithBaseUrl(), item.isSelected());
        holder.itemView.setOnClickListener(view -> {
            int tapped = holder.getAdapterPosition();
            onTap(item, view, tapped);
            callback.onSelected(view, tapped);
        });
    }

    /** Selects or unselects the tapped item; an unselected item's amount goes back to zero. */
    protected void onTap(ADonateItem item, View view, int tapped) {
        item.setSelected(!item.isSelected());
        if (!item.isSelected())
            item.setAmount(new BigDecimal(0));
        DonateItemsAdapter.updateTotal(view.getContext(), items);
        notifyItemChanged(tapped);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
