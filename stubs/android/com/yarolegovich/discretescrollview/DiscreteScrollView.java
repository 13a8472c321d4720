package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served): a horizontal
 * RecyclerView gallery that snaps one item at a time and tells its listeners which item is current.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final ArrayList<OnItemChangedListener<ViewHolder>> listeners = new ArrayList<>();
    private int currentItem = NO_POSITION;
    private int transitionMillis = 150;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    /**
     * The time is stored but never read, so snapping runs at PagerSnapHelper's own speed, unlike
     * the library, which times item transitions with it.
     */
    public void setItemTransitionTimeMillis(int millis) {
        transitionMillis = millis;
    }

    public void addOnItemChangedListener(OnItemChangedListener<ViewHolder> listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        int start = adapter instanceof InfiniteScrollAdapter ? ((InfiniteScrollAdapter<?>) adapter).startPosition() : 0;
        if (adapter != null && adapter.getItemCount() > 0) {
            scrollToPosition(start);
            setCurrent(start);
        }
    }

    @Override
    public void smoothScrollToPosition(int position) {
        super.smoothScrollToPosition(position);
        setCurrent(position);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        setCurrent(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            android.view.View center = getChildCount() == 0 ? null : findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
            if (center != null) setCurrent(getChildAdapterPosition(center));
        }
    }

    private void setCurrent(int position) {
        if (position == NO_POSITION || position == currentItem) return;
        currentItem = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener<ViewHolder> l : listeners) l.onCurrentItemChanged(holder, position);
    }
}
