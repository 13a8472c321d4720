/*
 * Inflates item_form_map_page, whose root is the scroll view. It resolves the title and note
 * inputs plus the map container, the transparent view over it, a loading view and a hint text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/item_form_map_page: the paged form's title, note and map point. */
public final class MapItemBinding {

    private final View rootView;
    public final NestedScrollView scrollView;
    public final TextInputLayout titleInputLayout;
    public final TextInputLayout noteInputLayout;
    public final View mapLayout;
    public final View mapTouchView;
    public final View mapLoadingView;
    public final TextView mapHintText;

    private MapItemBinding(View rootView) {
        this.rootView = rootView;
        // The same root cast to NestedScrollView, so the layout's top view must be one or binding
        // throws.
        scrollView = (NestedScrollView) rootView;
        titleInputLayout = rootView.findViewById(R.id.text_input_title);
        noteInputLayout = rootView.findViewById(R.id.text_input_note);
        mapLayout = rootView.findViewById(R.id.map_layout);
        mapTouchView = rootView.findViewById(R.id.transparent_image);
        mapLoadingView = rootView.findViewById(R.id.progress_map);
        mapHintText = rootView.findViewById(R.id.text_view_map);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_form_map_page, parent, false);
        // parent may be null only when attachToParent is false.
        if (attachToParent)
            parent.addView(root);
        return new MapItemBinding(root);
    }
}
