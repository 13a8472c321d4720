package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/app_bar: the screens' toolbar with a back button, a title and an action button. */
public final class AppBarBinding {

    private final Toolbar rootView;
    public final ImageButton backButton;
    public final TextView titleText;
    public final AppCompatButton actionButton;

    private AppBarBinding(Toolbar rootView, ImageButton backButton, TextView titleText, AppCompatButton actionButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.back, R.id.title, R.id.button_option_toolbar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null)
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
        }
        return new AppBarBinding((Toolbar) rootView, (ImageButton) views[0], (TextView) views[1], (AppCompatButton) views[2]);
    }
}
