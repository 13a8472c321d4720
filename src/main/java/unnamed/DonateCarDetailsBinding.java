/*
 * Looks up each child view once, when the binding is built, and exposes the views as final fields,
 * so a view added later is not seen. inflate never attaches during inflation; it adds the root to
 * the parent only when asked. The root is cast to ConstraintLayout, so the layout's top element
 * must be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;

/**
 * Binding of layout/donate_car_details: a transport offer's title and detail rows, with the call
 * and report buttons, under a header (layout/header_details) of back and action buttons.
 */
public final class DonateCarDetailsBinding {

    /** The header: its bar (container), the back button and the action image. */
    public static final class HeaderBinding {
        public final View container;
        public final ImageButton buttonBack;
        public final ImageView imageAction;

        private HeaderBinding(View container) {
            this.container = container;
            // These ids are searched under the header container only, so a view with the back or
            // image_view id elsewhere in the layout is not picked up.
            buttonBack = container.findViewById(R.id.back);
            imageAction = container.findViewById(R.id.image_view);
        }
    }

    private final ConstraintLayout rootView;
    public final HeaderBinding header;
    public final TextView textTitle;
    public final RecyclerView recyclerDetails;
    public final AppCompatButton buttonCall;
    public final AppCompatButton buttonReport;

    private DonateCarDetailsBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // If the layout lacks the header id, a null container reaches HeaderBinding, and its first
        // findViewById call throws.
        header = new HeaderBinding(rootView.findViewById(R.id.header));
        textTitle = rootView.findViewById(R.id.text_view_title);
        recyclerDetails = rootView.findViewById(R.id.recycler);
        buttonCall = rootView.findViewById(R.id.button_call);
        buttonReport = rootView.findViewById(R.id.button_report);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DonateCarDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.donate_car_details, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new DonateCarDetailsBinding((ConstraintLayout) root);
    }
}
