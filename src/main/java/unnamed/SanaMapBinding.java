/*
 * Wraps an inflated fragment_sana_map view and looks up its sync, login, form, reload,
 * end-evaluation and new-evaluation buttons and its search box once, so callers reach them through
 * fields. The lookups happen in the private constructor, and inflate is the only way to get an
 * instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralnolia.apps.droid.views.ExtendedButtonProgress;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/fragment_sana_map: the evaluation map's search box and buttons. */
public final class SanaMapBinding {

    private final View rootView;
    public final FloatingActionButton syncButton;
    public final ExtendedFloatingActionButton loginButton;
    public final ExtendedFloatingActionButton formButton;
    public final ExtendedButtonProgress reloadButton;
    public final AutoCompleteTextView searchView;
    public final Button endEvaluationButton;
    public final Button newEvaluationButton;

    /**
     * Each view is looked up by id under the root a single time. A field is null if the layout
     * lacks that id.
     */
    private SanaMapBinding(View rootView) {
        this.rootView = rootView;
        syncButton = rootView.findViewById(R.id.button_sync);
        loginButton = rootView.findViewById(R.id.button_login);
        formButton = rootView.findViewById(R.id.button_form);
        reloadButton = rootView.findViewById(R.id.button_reload);
        searchView = rootView.findViewById(R.id.search_view);
        endEvaluationButton = rootView.findViewById(R.id.button_end_evaluation);
        newEvaluationButton = rootView.findViewById(R.id.button_new_evaluation);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SanaMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached. When attachToParent is true the root is then
        // added to parent by hand, which means parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_sana_map, parent, false);
        if (attachToParent)
            parent.addView(root);
        return new SanaMapBinding(root);
    }
}
