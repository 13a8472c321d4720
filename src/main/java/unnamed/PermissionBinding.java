/*
 * Looks up the permission layout's image, texts and button once by id and keeps them in final
 * fields. inflate creates the layout without a parent, so the caller has to add getRoot to a
 * container itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arbaeenapp.apps.android.R;

/**
 * Holds the views of the permission layout: the permission's image, title and sub-title, and the
 * button that asks for it.
 */
public final class PermissionBinding {
    public final LinearLayout rootView;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subTitleView;
    public final Button actionButton;

    public PermissionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.imageView = rootView.findViewById(R.id.image_view);
        this.titleView = rootView.findViewById(R.id.title_view);
        this.subTitleView = rootView.findViewById(R.id.sub_title_view);
        this.actionButton = rootView.findViewById(R.id.action_button);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PermissionBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a LinearLayout, or the cast throws; with a null parent, the
        // root's XML layout attributes apply only once it is added to a container.
        return new PermissionBinding((LinearLayout) inflater.inflate(R.layout.permission, null, false));
    }
}
