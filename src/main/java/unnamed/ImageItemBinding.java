/*
 * Inflates or binds layout image_item for one image slot and resolves its image, progress bar and
 * remove button into final fields. image and clear refer to the same objects as imageView and
 * buttonRemove, so either name reaches the same view. The root must be a FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;

import com.arbaeenapp.apps.android.R;

/**
 * One image slot (image_item): the picture, its upload progress and its remove button. image and
 * clear are the names PlaceSubmitFragment uses for imageView and buttonRemove.
 */
public final class ImageItemBinding {
    public final FrameLayout rootView;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final AppCompatImageButton buttonRemove;
    /**
     * Aliases of imageView and buttonRemove set in the constructor, not separate views.
     */
    public final ImageView image;
    public final AppCompatImageButton clear;

    private ImageItemBinding(FrameLayout rootView, ImageView imageView, ProgressBar progressBar, AppCompatImageButton buttonRemove) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.buttonRemove = buttonRemove;
        this.image = imageView;
        this.clear = buttonRemove;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_item, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) parent.addView(root);
        // inflate and bind share one lookup path, so a layout change needs updating only in bind.
        return bind(root);
    }

    /**
     * Works on an already inflated view; the cast fails with ClassCastException if its root is not
     * a FrameLayout, and a missing id leaves its field null.
     */
    public static ImageItemBinding bind(View rootView) {
        return new ImageItemBinding((FrameLayout) rootView, rootView.findViewById(R.id.image_view),
                rootView.findViewById(R.id.progress_bar), rootView.findViewById(R.id.button_remove));
    }
}
