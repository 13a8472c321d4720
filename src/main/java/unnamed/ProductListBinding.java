/*
 * Inflates layout/product_list and finds each of its views by id in the constructor. The views
 * become final fields for the screen that shows a store's products.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arbaeenapp.apps.android.R;

/**
 * Binding of layout/product_list, one store's products.
 */
public final class ProductListBinding {
    /**
     * The inflated root, a ConstraintLayout; getRoot hands it out for use as the screen's view.
     */
    private final ConstraintLayout rootView;
    /** The back button. */
    public final View back;
    /** The store-info button. */
    public final View storeInfoButton;
    /** The filter button. */
    public final TextView filterButton;
    /** The store's country and city. */
    public final TextView storePlace;
    /** The store's logo. */
    public final ImageView storeLogo;
    /** Shown when nothing was found. */
    public final View emptyView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /** The store manager's name. */
    public final TextView storeManager;
    /** The store's title. */
    public final TextView storeTitle;

    /**
     * Each lookup runs once, here. An id the layout lacks leaves its field null, and no error
     * shows until that field is used.
     */
    private ProductListBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        back = rootView.findViewById(R.id.back);
        storeInfoButton = rootView.findViewById(R.id.store_info_button);
        filterButton = rootView.findViewById(R.id.filter_button);
        storePlace = rootView.findViewById(R.id.store_place);
        storeLogo = rootView.findViewById(R.id.store_logo);
        emptyView = rootView.findViewById(R.id.empty_view);
        progressBar = rootView.findViewById(R.id.progress_bar);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        storeManager = rootView.findViewById(R.id.store_manager);
        storeTitle = rootView.findViewById(R.id.store_title);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProductListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflate and the view is added afterwards, so inflate returns the
        // layout's own root for the ConstraintLayout cast rather than the parent.
        View root = inflater.inflate(R.layout.product_list, parent, false);
        if (attachToParent) parent.addView(root);
        return new ProductListBinding((ConstraintLayout) root);
    }
}
