/*
 * Shows title and value rows in a RecyclerView. onCreateViewHolder inflates one ProductItemBinding
 * per holder, and onBindViewHolder fills its title, amount and icon from the item at that
 * position. The adapter keeps the list it was given, not a copy, so outside changes to it appear
 * only after a notify call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.apps.droid.models.TitleValue;

import java.util.ArrayList;

/** Lists titled values (a summary), each with its icon when it has one. */
public class TitleValueAdapter extends RecyclerView.Adapter<TitleValueAdapter.TitleValueHolder> {

    private final ArrayList<TitleValue> items;

    public TitleValueAdapter(ArrayList<TitleValue> items) {
        this.items = items;
    }

    @Override
    public TitleValueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        return new TitleValueHolder(ProductItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(TitleValueHolder holder, int position) {
        TitleValue item = items.get(position);
        holder.binding.title.setText(item.getTitle());
        holder.binding.amount.setText(item.getValue());
        // An icon of 0 means no icon. The drawable is cleared because holders are reused, and a
        // recycled row would otherwise keep the previous item's icon.
        if (item.getIcon() != 0)
            holder.binding.icon.setImageResource(item.getIcon());
        else
            holder.binding.icon.setImageDrawable(null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TitleValueHolder extends RecyclerView.ViewHolder {
        final ProductItemBinding binding;

        TitleValueHolder(ProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
