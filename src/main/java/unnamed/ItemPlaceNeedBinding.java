/*
 * Inflates item_place_need and keeps direct references to its root and four child views, so a
 * caller can set the date and needs text and switch between the report button and the reported
 * icon without looking views up again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.arbaeenapp.apps.android.R;

/**
 * One need of a place (item_place_need): its date, its items and the report button, or the mark
 * that it has been reported.
 */
public final class ItemPlaceNeedBinding {
    public final LinearLayout rootView;
    public final TextView dateText;
    public final TextView needsText;
    public final AppCompatButton reportButton;
    public final ImageView reportedIcon;

    private ItemPlaceNeedBinding(LinearLayout rootView, TextView dateText, TextView needsText, AppCompatButton reportButton, ImageView reportedIcon) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.needsText = needsText;
        this.reportButton = reportButton;
        this.reportedIcon = reportedIcon;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPlaceNeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root takes its layout params from parent; it is added by hand
        // only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_place_need, parent, false);
        if (attachToParent) parent.addView(root);
        // The root is cast to LinearLayout, so the layout's top view must be one; an id missing
        // from the layout leaves that field null.
        return new ItemPlaceNeedBinding((LinearLayout) root, root.findViewById(R.id.date_text), root.findViewById(R.id.needs_text),
                root.findViewById(R.id.report_button), root.findViewById(R.id.reported_icon));
    }
}
