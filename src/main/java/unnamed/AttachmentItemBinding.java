/*
 * Holds the views of one attachments page of the paged form, looked up by id once when the binding
 * is made. They are the content layout, one layout each for images, video and voice, and a counter
 * text for each of the three.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/item_form_attachments_page: the paged form's attachments. */
public final class AttachmentItemBinding {

    private final View rootView;
    public final LinearLayout contentLayout;
    public final LinearLayout imagesLayout;
    public final LinearLayout videosLayout;
    public final LinearLayout voicesLayout;
    public final TextView imageCountText;
    public final TextView videoCountText;
    public final TextView voiceCountText;

    private AttachmentItemBinding(View rootView) {
        this.rootView = rootView;
        contentLayout = rootView.findViewById(R.id.layout_content);
        imagesLayout = rootView.findViewById(R.id.layout_images);
        videosLayout = rootView.findViewById(R.id.layout_video);
        voicesLayout = rootView.findViewById(R.id.layout_voice);
        imageCountText = rootView.findViewById(R.id.text_view_image_counter);
        videoCountText = rootView.findViewById(R.id.text_view_video_counter);
        voiceCountText = rootView.findViewById(R.id.text_view_voice_counter);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent only for its layout params and is attached by hand
        // when asked. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.item_form_attachments_page, parent, false);
        if (attachToParent)
            parent.addView(root);
        return new AttachmentItemBinding(root);
    }
}
