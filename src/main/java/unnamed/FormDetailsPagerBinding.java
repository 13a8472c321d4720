/*
 * Inflates layout activity_form_details_pager with no parent and resolves twenty views once, in
 * the constructor, into final fields. The screen that owns it then reaches the header, pager, page
 * navigation, submit button, both floating menus and the loading overlay directly, and puts
 * getRoot on screen itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.button.MaterialButton;

import com.arbaeenapp.apps.android.R;

/** Binding of layout/activity_form_details_pager: the paged form: its header, pager, navigation and media buttons. */
public final class FormDetailsPagerBinding {

    private final View rootView;
    /**
     * Bound to id back: several fields here differ from their ids, so search the layout by the id
     * in the constructor, not by the field name.
     */
    public final ImageButton exitButton;
    public final TextView titleView;
    public final TextView categoryTitleView;
    public final View subtitleContainer;
    public final TextView subtitleView;
    public final ProgressBar progressBar;
    public final ViewPager2 viewPager;
    public final ImageButton prevButton;
    public final ImageButton nextButton;
    public final ImageButton pageRemoveButton;
    public final ImageButton deleteSectionButton;
    public final MaterialButton submitButton;
    /**
     * Typed as a FloatingActionMenu despite its name; the four add buttons below are looked up
     * from the root view, not from this menu.
     */
    public final FloatingActionMenu contentLayout;
    public final FloatingActionButton photoButton;
    public final FloatingActionButton videoButton;
    public final FloatingActionButton voiceButton;
    public final FloatingActionButton attachButton;
    public final FloatingActionMenu recordMenu;
    public final FloatingActionButton stopButton;
    public final View loadingOverlay;

    /**
     * findViewById's generic result is cast to each field's type, so a view of another class under
     * one of these ids throws ClassCastException here; an id missing from the layout leaves its
     * field null.
     */
    private FormDetailsPagerBinding(View rootView) {
        this.rootView = rootView;
        exitButton = rootView.findViewById(R.id.back);
        titleView = rootView.findViewById(R.id.title);
        categoryTitleView = rootView.findViewById(R.id.text_view_category);
        subtitleContainer = rootView.findViewById(R.id.layout_subtitle);
        subtitleView = rootView.findViewById(R.id.text_view_subtitle);
        progressBar = rootView.findViewById(R.id.progress);
        viewPager = rootView.findViewById(R.id.view_pager);
        prevButton = rootView.findViewById(R.id.button_previous);
        nextButton = rootView.findViewById(R.id.button_next);
        // pageRemoveButton is bound to id button_repeat.
        pageRemoveButton = rootView.findViewById(R.id.button_repeat);
        deleteSectionButton = rootView.findViewById(R.id.button_delete);
        submitButton = rootView.findViewById(R.id.button_submit);
        contentLayout = rootView.findViewById(R.id.fab_menu);
        photoButton = rootView.findViewById(R.id.fab_add_image);
        videoButton = rootView.findViewById(R.id.fab_add_video);
        voiceButton = rootView.findViewById(R.id.fab_add_voice);
        attachButton = rootView.findViewById(R.id.fab_add_file);
        recordMenu = rootView.findViewById(R.id.fab_record_menu);
        stopButton = rootView.findViewById(R.id.fab_stop);
        loadingOverlay = rootView.findViewById(R.id.layout_loading);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FormDetailsPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root's own layout params from the XML are not applied against
        // any container.
        return new FormDetailsPagerBinding(inflater.inflate(R.layout.activity_form_details_pager, null, false));
    }
}
