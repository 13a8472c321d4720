/*
 * Inflates bottom_sheet_list and resolves its header, close button, list and empty view once, so a
 * caller can fill the list and switch the empty view on or off.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/bottom_sheet_list: the sync report's header, list and empty view. */
public final class ListBottomSheetBinding {

    private final View rootView;
    public final View header;
    public final View closeButton;
    public final RecyclerView recyclerView;
    public final View emptyView;

    /**
     * The root is kept as a plain View, so the layout's top view may be of any type.
     */
    private ListBottomSheetBinding(View rootView) {
        this.rootView = rootView;
        header = rootView.findViewById(R.id.layout_header);
        closeButton = rootView.findViewById(R.id.button_close);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.text_view_empty);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; parent may be null unless
        // attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_list, parent, false);
        if (attachToParent)
            parent.addView(root);
        return new ListBottomSheetBinding(root);
    }
}
