/*
 * Holds the button and the progress bar of the button_progress layout, looked up by id once from
 * the inflated root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/button_progress: a button with a progress bar over it. */
public final class ButtonProgressBinding {

    private final View rootView;
    public final AppCompatButton button;
    public final ProgressBar progressBar;

    private ButtonProgressBinding(View rootView) {
        this.rootView = rootView;
        this.button = rootView.findViewById(R.id.button);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonProgressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent for its params but added only when attachToParent
        // is true. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.button_progress, parent, false);
        if (attachToParent)
            parent.addView(root);
        return new ButtonProgressBinding(root);
    }
}
