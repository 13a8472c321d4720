/*
 * Inflates list_layout and resolves its tab strip, filter bar, refreshable list, error view and
 * progress bar once. The filter bar gets a small nested holder for its own child.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arbaeenapp.apps.android.R;
import com.flyco.tablayout.SegmentTabLayout;

/** Binding of layout/list_layout: the tabs, the filter bar and the list with its states. */
public final class ListLayoutBinding {
    private final LinearLayout rootView;
    public final SegmentTabLayout tabLayout;
    public final FilterBar filterBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final View errorLayout;
    public final ProgressBar progressBar;

    /** The bar above the list. */
    public static final class FilterBar {
        public final View filterButton;

        /**
         * Looks the button up inside the filter bar's view, so the filter_bar view must exist or
         * this throws.
         */
        FilterBar(View root) {
            filterButton = root.findViewById(R.id.filter_button);
        }
    }

    private ListLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tabLayout = rootView.findViewById(R.id.tab_layout);
        // The bar is found by id first, then its button is found inside it.
        filterBar = new FilterBar(rootView.findViewById(R.id.filter_bar));
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        errorLayout = rootView.findViewById(R.id.error_layout);
        progressBar = rootView.findViewById(R.id.progress_bar);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so layout params come from parent; it is added afterwards only when
        // attachToParent is set.
        View root = inflater.inflate(R.layout.list_layout, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast needs the layout's top view to be a LinearLayout.
        return new ListLayoutBinding((LinearLayout) root);
    }
}
