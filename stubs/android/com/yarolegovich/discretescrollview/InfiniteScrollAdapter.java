package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the DiscreteScrollView library's InfiniteScrollAdapter (not served): wraps an
 * adapter so that its items repeat endlessly, and maps between wrapped and real positions.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private static final int CENTER = Integer.MAX_VALUE / 2;
    private final RecyclerView.Adapter<T> wrapped;
    private DiscreteScrollView view;

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> adapter) {
        wrapped = adapter;
    }

    private boolean infinite() {
        return wrapped.getItemCount() > 1;
    }

    int startPosition() {
        return infinite() ? CENTER - CENTER % wrapped.getItemCount() : 0;
    }

    public int getRealPosition(int position) {
        return infinite() ? position % wrapped.getItemCount() : position;
    }

    /** The wrapped position nearest the current item that shows the real item at position. */
    public int getClosestPosition(int position) {
        if (!infinite()) return position;
        int current = view == null || view.getCurrentItem() < 0 ? startPosition() : view.getCurrentItem();
        int n = wrapped.getItemCount();
        int diff = position - getRealPosition(current);
        if (diff > n / 2) diff -= n;
        else if (diff < -n / 2) diff += n;
        return current + diff;
    }

    /**
     * Unlike the library, which passes on the wrapped adapter's change notifications, this stub
     * registers no observer on it, so a change made through the wrapped adapter does not reach the
     * list.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (recyclerView instanceof DiscreteScrollView) view = (DiscreteScrollView) recyclerView;
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        return infinite() ? Integer.MAX_VALUE : wrapped.getItemCount();
    }
}
