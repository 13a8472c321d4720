/*
 * Binds a need's items, read-only, into item_demand_item rows, and a null list shows no rows. The
 * adapter keeps a reference to the caller's list, so later changes to that list appear only once
 * the adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;
import com.bumptech.glide.Glide;
import com.ralnolia.apps.droid.models.ADonateDemandItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The items of one need: icon, title and how many of them have been given out of the total.
 */
public class DemandItemsAdapter extends RecyclerView.Adapter<DemandItemsAdapter.ItemViewHolder> {

    private final ArrayList<ADonateDemandItem> items;

    public DemandItemsAdapter(ArrayList<ADonateDemandItem> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_demand_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ADonateDemandItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // Formatted with the device locale, so the digits can appear in the local script. For
        // example, 3 collected of 10 shows as "3 / 10".
        holder.amount.setText(String.format(Locale.getDefault(), "%d / %d", item.getCollect(), item.getTotal()));
        // Rows are recycled, so a row whose item has no icon clears any image an earlier item left
        // in it. The check uses the raw URL, while loading uses the base-URL form.
        if (item.getIconUrl() != null && item.getIconUrl().length() > 0)
            Glide.with(holder.icon).load(item.getIconUrlWithBaseUrl()).into(holder.icon);
        else
            Glide.with(holder.icon).clear(holder.icon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title, amount;

        ItemViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.image_view);
            title = view.findViewById(R.id.text_view_title);
            amount = view.findViewById(R.id.text_amount);
        }
    }
}
