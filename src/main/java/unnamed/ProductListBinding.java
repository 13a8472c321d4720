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
 * Binding of layout/product_list, one store's products, under the short member names its screen
 * uses: c inflates, b() is the root.
 */
public final class ProductListBinding {
    private final ConstraintLayout rootView;
    /** The back button. */
    public final View b;
    /** The store-info button. */
    public final View c;
    /** The filter button. */
    public final TextView d;
    /** The store's country and city. */
    public final TextView e;
    /** The store's logo. */
    public final ImageView g;
    /** Shown when nothing was found. */
    public final View h;
    public final ProgressBar k;
    public final RecyclerView l;
    public final SwipeRefreshLayout m;
    /** The store manager's name. */
    public final TextView n;
    /** The store's title. */
    public final TextView q;

    private ProductListBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        b = rootView.findViewById(R.id.back);
        c = rootView.findViewById(R.id.store_info_button);
        d = rootView.findViewById(R.id.filter_button);
        e = rootView.findViewById(R.id.store_place);
        g = rootView.findViewById(R.id.store_logo);
        h = rootView.findViewById(R.id.empty_view);
        k = rootView.findViewById(R.id.progress_bar);
        l = rootView.findViewById(R.id.recycler_view);
        m = rootView.findViewById(R.id.swipe_refresh);
        n = rootView.findViewById(R.id.store_manager);
        q = rootView.findViewById(R.id.store_title);
    }

    public ConstraintLayout b() {
        return rootView;
    }

    public static ProductListBinding c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_list, parent, false);
        if (attachToParent) parent.addView(root);
        return new ProductListBinding((ConstraintLayout) root);
    }
}
