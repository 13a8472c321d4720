/*
 * Inflates layout fragment_place_need_list and hands the constructor its four child views, found
 * on the root before construction, together with the root cast to ConstraintLayout. Unlike the
 * other bindings here, rootView is a public field as well as being returned by getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arbaeenapp.apps.android.R;

/**
 * The needs list screen (fragment_place_need_list): toolbar, pull-to-refresh list, progress and
 * the add-need button.
 */
public final class FragmentPlaceNeedListBinding {
    public final ConstraintLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final AppCompatButton addNeedButton;

    /**
     * Takes views already found, so the constructor does no lookups; any missing id arrives as
     * null.
     */
    private FragmentPlaceNeedListBinding(ConstraintLayout rootView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, ProgressBar progressBar, AppCompatButton addNeedButton) {
        this.rootView = rootView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.addNeedButton = addNeedButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPlaceNeedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_place_need_list, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) parent.addView(root);
        // The root cast fails if the layout's root is not a ConstraintLayout, and each child is
        // cast to its parameter type, for example a SwipeRefreshLayout under swipe_refresh_layout.
        return new FragmentPlaceNeedListBinding((ConstraintLayout) root, root.findViewById(R.id.swipe_refresh_layout),
                root.findViewById(R.id.recycler_view), root.findViewById(R.id.progress_bar), root.findViewById(R.id.add_need_button));
    }
}
