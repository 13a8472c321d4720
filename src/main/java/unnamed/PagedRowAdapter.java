/*
 * Extends PagedListAdapter with one trailing loading row and leaves filling and tapping a row to
 * subclasses. The loading row exists only while the state is LOADING and at least one item is
 * loaded. setNetworkState compares that condition before and after a change, then inserts or
 * removes the row just past the items. getItemCount and getItemViewType build on
 * super.getItemCount, which counts items only. onBindViewHolder resets every recycled row before
 * binding it, and skips the loading row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.arbaeenapp.apps.android.R;

/**
 * The rows of a paged list (layout/row_item), with a loading row at the end while the next page
 * loads. Subclasses fill a row and say what a tap on it opens.
 */
public abstract class PagedRowAdapter<T> extends PagedListAdapter<T, RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;
    /**
     * Null until the first setNetworkState, and null counts as no loading row.
     */
    private NetworkState networkState;

    /** The views of one row. */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView subtitle;
        public final TextView value;

        RowHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image_view);
            title = view.findViewById(R.id.text_view_title);
            subtitle = view.findViewById(R.id.text_view_subtitle);
            value = view.findViewById(R.id.text_amount);
        }
    }

    protected PagedRowAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    /** Fills a row from its item. */
    protected abstract void bind(RowHolder holder, T item);

    /** Opens what the tapped item points to. */
    protected abstract void onItemClick(T item);

    public void setNetworkState(NetworkState networkState) {
        boolean hadLoadingRow = hasLoadingRow();
        this.networkState = networkState;
        // Notifies only when the row actually appears or goes away. With 20 items, a change to
        // LOADING inserts position 20 and a change away from LOADING removes it; with no items,
        // nothing is notified either way.
        if (hadLoadingRow != hasLoadingRow()) {
            if (hadLoadingRow)
                notifyItemRemoved(super.getItemCount());
            else
                notifyItemInserted(super.getItemCount());
        }
    }

    private boolean hasLoadingRow() {
        // Needs at least one item, so an empty first load gets no loading row; the screen's own
        // progress bar covers that case.
        return networkState == NetworkState.LOADING && super.getItemCount() > 0;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (hasLoadingRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position from the item count on is the loading row, but only position
        // super.getItemCount() exists.
        return position < super.getItemCount() ? TYPE_ITEM : TYPE_LOADING;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The loading row gets an empty anonymous subclass, since ViewHolder is abstract; it has
        // no RowHolder fields and is never bound.
        if (viewType == TYPE_LOADING)
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.row_loading, parent, false)) {
            };
        return new RowHolder(inflater.inflate(R.layout.row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof RowHolder))
            return;
        // With placeholders, a row whose page has not arrived yet has no item.
        T item = getItem(position);
        RowHolder row = (RowHolder) holder;
        // Clearing the text, image and listener first stops a recycled holder from showing or
        // opening an earlier item when this item is still null or when bind leaves a view
        // untouched.
        row.title.setText("");
        row.subtitle.setText("");
        row.value.setText("");
        row.image.setImageDrawable(null);
        row.itemView.setOnClickListener(null);
        if (item != null) {
            bind(row, item);
            // The lambda captures this position's item, so a tap opens the item that was bound
            // here.
            row.itemView.setOnClickListener(v -> onItemClick(item));
        }
    }
}
