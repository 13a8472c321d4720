package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.apps.droid.models.ADonateDemandItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The items of a place's need on the donate screen, each with what has been collected of its
 * total and the amount given for it now. The donate total is the sum of the amounts; readOnly
 * shows the items without amount fields.
 */
public class DemandItemAdapter extends RecyclerView.Adapter<DonateItemsAdapter.AmountHolder> {

    private final ArrayList<ADonateDemandItem> items;
    private final DonateFragment fragment;
    private final boolean readOnly;
    private final DemandItemClickListener clickListener;

    public DemandItemAdapter(ArrayList<ADonateDemandItem> items, DonateFragment fragment, boolean readOnly, DemandItemClickListener clickListener) {
        this.items = items != null ? items : new ArrayList<>();
        // Like a subject's items, a need's items start with nothing given.
        for (ADonateDemandItem item : this.items)
            item.setAmount(new BigDecimal(0));
        this.fragment = fragment;
        this.readOnly = readOnly;
        this.clickListener = clickListener;
    }

    @Override
    public DonateItemsAdapter.AmountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DonateItemsAdapter.AmountHolder(parent);
    }

    @Override
    public void onBindViewHolder(DonateItemsAdapter.AmountHolder holder, int position) {
        ADonateDemandItem item = items.get(position);
        String collected = String.format(Locale.getDefault(), "%d / %d", item.getCollect(), item.getTotal());
        holder.bind(item.getTitle(), item.getIconUrlWithBaseUrl(), collected, item.getAmount(), amount -> {
            item.setAmount(amount);
            BigDecimal total = new BigDecimal(0);
            for (ADonateDemandItem each : items) {
                if (each.getAmount() != null)
                    total = total.add(each.getAmount());
            }
            fragment.appSingleton.setDonateAmount(total);
            fragment.updateAmountText();
        });
        holder.input.setEnabled(!readOnly);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
