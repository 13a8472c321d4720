/*
 * Holds typed references to the views of the report-abuse bottom sheet layout. inflate builds the
 * layout and hands its root to bind. bind looks up each required child by id in turn and either
 * returns a filled binding or throws, naming the first missing view. The root doubles as the
 * container, so rootView and container are the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ReportAbuseBinding {
    public final ConstraintLayout rootView;

    public final TextView description;

    public final AppCompatImageButton imageButtonClose;

    public final AppCompatImageButton imageButtonSend;

    public final TextInputLayout inputDescription;

    public final ConstraintLayout container;

    public final TextView title;

    /** The close and send buttons under the names ReportAbuseSheet uses. */
    public final AppCompatImageButton closeButton;

    public final AppCompatImageButton sendButton;

    public ReportAbuseBinding(ConstraintLayout rootView, TextView description, AppCompatImageButton imageButtonClose, AppCompatImageButton imageButtonSend, TextInputLayout inputDescription, ConstraintLayout container, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.imageButtonClose = imageButtonClose;
        this.imageButtonSend = imageButtonSend;
        this.inputDescription = inputDescription;
        this.container = container;
        this.title = title;
        this.closeButton = imageButtonClose;
        this.sendButton = imageButtonSend;
    }

    public static ReportAbuseBinding bind(View view) {
        // Tracks the id currently being looked up, so the failure path after the nested checks can
        // name the view that was missing.
        int id;
        TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
        if (description != null) {
            id = R.id.image_button_close;
            AppCompatImageButton imageButtonClose = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.image_button_close);
            if (imageButtonClose != null) {
                id = R.id.image_button_send;
                AppCompatImageButton imageButtonSend = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.image_button_send);
                if (imageButtonSend != null) {
                    id = R.id.input_description;
                    TextInputLayout inputDescription = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_description);
                    if (inputDescription != null) {
                        // The container is the root itself rather than a child, so it is cast
                        // without a lookup.
                        ConstraintLayout container = (ConstraintLayout) view;
                        // The title id comes from a library's R class rather than the app's, so
                        // the layout must give the title that id.
                        id = com.rey.material.R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, com.rey.material.R.id.title);
                        if (title != null) {
                            return new ReportAbuseBinding(container, description, imageButtonClose, imageButtonSend, inputDescription, container, title);
                        }
                    }
                }
            }
        } else {
            // Needed because the first lookup runs before id has been assigned.
            id = R.id.description;
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // that id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ReportAbuseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind receives the layout's own root; attaching is then
        // done explicitly with addView when requested.
        View root = inflater.inflate(R.layout.bottom_sheet_report_abuse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
