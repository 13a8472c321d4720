package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.apps.droid.models.ADonateItem;

import java.util.ArrayList;

/**
 * The ziarat (pilgrimage by proxy) choices of the ziarat subject, one of which is picked: a tap
 * selects the tapped item alone, then tells the listener.
 */
public class ZiaratItemAdapter extends RecyclerView.Adapter<DonateSubjectAdapter.ChipHolder> {

    public interface ZiaratListener {
        void onSelected(View view, int position);
    }

    private final ArrayList<ADonateItem> items;
    private final ZiaratListener listener;

    public ZiaratItemAdapter(ArrayList<ADonateItem> items, ZiaratListener listener) {
        this.items = items;
        this.listener = listener;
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
            for (ADonateItem other : items)
                other.setSelected(other == item);
            notifyDataSetChanged();
            listener.onSelected(view, tapped);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
