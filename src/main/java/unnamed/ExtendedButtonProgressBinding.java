/*
 * Inflates a layout holding an extended floating action button and a progress bar and keeps
 * references to both, so callers reach them without further lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/** Binding of layout/extended_button_progress: an extended button with a progress bar. */
public final class ExtendedButtonProgressBinding {

    private final View rootView;
    public final ExtendedFloatingActionButton button;
    public final ProgressBar progressBar;

    private ExtendedButtonProgressBinding(View rootView) {
        this.rootView = rootView;
        this.button = rootView.findViewById(R.id.button);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExtendedButtonProgressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the root layout params from that parent
        // without adding it; adding is then done by hand only when asked.
        View root = inflater.inflate(R.layout.extended_button_progress, parent, false);
        // Callers that pass true must also pass a non-null parent, or this call throws.
        if (attachToParent)
            parent.addView(root);
        return new ExtendedButtonProgressBinding(root);
    }
}
