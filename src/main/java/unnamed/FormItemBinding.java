/*
 * Inflates layout item_form for one local form row and resolves its state icon, title, state,
 * date, time, action button and attachment-waiting view once, in the constructor, into final
 * fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/item_form: a local form with its state and dates. */
public final class FormItemBinding {

    private final View rootView;
    public final ImageView stateIcon;
    public final TextView titleText;
    public final TextView stateText;
    public final View attachmentWaitingView;
    public final TextView dateText;
    public final TextView timeText;
    public final Button actionButton;

    /**
     * An id missing from item_form leaves its field null; a view of another class under an id
     * throws ClassCastException here.
     */
    private FormItemBinding(View rootView) {
        this.rootView = rootView;
        stateIcon = rootView.findViewById(R.id.image_view_state);
        titleText = rootView.findViewById(R.id.text_view_title);
        stateText = rootView.findViewById(R.id.text_view_state);
        attachmentWaitingView = rootView.findViewById(R.id.progress_attachment);
        dateText = rootView.findViewById(R.id.text_view_date);
        timeText = rootView.findViewById(R.id.text_view_time);
        actionButton = rootView.findViewById(R.id.button_action);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FormItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_form, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent)
            parent.addView(root);
        return new FormItemBinding(root);
    }
}
