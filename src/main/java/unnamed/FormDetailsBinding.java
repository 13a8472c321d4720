/*
 * Keeps a typed reference to each view in the form-details layout so screen code can reach them
 * without repeated lookups. The two inflate methods build the view tree from the layout resource
 * and hand its root to bind. bind looks up each required view by id in a fixed order and calls the
 * constructor only when every lookup succeeds; the first missing id ends it with a
 * NullPointerException naming that id. The fields are final, so a binding never changes after
 * construction, and getRoot returns the tree's top view for attaching to a window or parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.arbaeenapp.apps.android.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Final and built only by the constructor or bind, so a holder always points at one fixed view
 * tree; to show a fresh tree, build a new binding rather than reusing this one.
 */
public final class FormDetailsBinding {
  /**
   * Top of the bound tree; bind casts the given root to CoordinatorLayout, so a layout whose root
   * has another type fails with a ClassCastException, not the missing-id error.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Three similarly named fields are distinct views: appBar is the Toolbar under id app_bar,
   * appBarLayout the ConstraintLayout under app_bar_layout, and appbar the AppBarLayout under
   * appbar; they differ only in case and underscores.
   */
  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final ConstraintLayout appBarLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton addFileFab;

  @NonNull
  public final FloatingActionButton addImageFab;

  @NonNull
  public final FloatingActionButton addVideoFab;

  @NonNull
  public final FloatingActionButton addVoiceFab;

  @NonNull
  public final FloatingActionButton closeFab;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton playFab;

  @NonNull
  public final FloatingActionMenu recordMenu;

  @NonNull
  public final FloatingActionButton startFab;

  @NonNull
  public final FloatingActionButton stopFab;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final LinearLayout sectionsLayout;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final LinearLayout viewCategoryLayout;

  @NonNull
  public final ConstraintLayout viewImageLayout;

  @NonNull
  public final ConstraintLayout viewVideoLayout;

  @NonNull
  public final ConstraintLayout viewVoiceLayout;

  @NonNull
  public final LinearLayout voiceLayout;

  /**
   * Holds the container view, not a Fragment; the fragment placed inside it has to be reached
   * through a FragmentManager, not through this field.
   */
  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final ConstraintLayout mapLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Three separate progress bars, bound from ids progress, progress_form and progress_map.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar formProgressBar;

  @NonNull
  public final ProgressBar mapProgressBar;

  /**
   * A TextInputLayout wraps the real text field, so the typed text is read through its
   * getEditText(), not through this object.
   */
  @NonNull
  public final TextInputLayout noteInputLayout;

  @NonNull
  public final TextInputLayout titleInputLayout;

  @NonNull
  public final TextView imageCounterText;

  @NonNull
  public final TextView imageTitleText;

  @NonNull
  public final TextView mapText;

  @NonNull
  public final TextView videoCounterText;

  @NonNull
  public final TextView videoTitleText;

  @NonNull
  public final TextView voiceCounterText;

  @NonNull
  public final TextView voiceTitleText;

  /**
   * Its id comes from the com.rey.material library's R class, not the app R used for every other
   * view here, so changing the app's own ids leaves this lookup unchanged.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView transparentImage;

  /**
   * Stores each reference exactly as passed and checks none of them; bind is the path that ensures
   * each one was found, so a direct caller must keep the non-null contract itself.
   */
  public FormDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar appBar,
      @NonNull ConstraintLayout appBarLayout, @NonNull AppBarLayout appbar,
      @NonNull ImageButton backButton, @NonNull AppCompatButton saveButton,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FloatingActionButton addFileFab,
      @NonNull FloatingActionButton addImageFab, @NonNull FloatingActionButton addVideoFab,
      @NonNull FloatingActionButton addVoiceFab, @NonNull FloatingActionButton closeFab,
      @NonNull FloatingActionMenu fabMenu, @NonNull FloatingActionButton playFab,
      @NonNull FloatingActionMenu recordMenu, @NonNull FloatingActionButton startFab,
      @NonNull FloatingActionButton stopFab, @NonNull LinearLayout imagesLayout,
      @NonNull LinearLayout sectionsLayout, @NonNull LinearLayout videoLayout,
      @NonNull LinearLayout viewCategoryLayout, @NonNull ConstraintLayout viewImageLayout,
      @NonNull ConstraintLayout viewVideoLayout, @NonNull ConstraintLayout viewVoiceLayout,
      @NonNull LinearLayout voiceLayout, @NonNull FragmentContainerView mapFragment,
      @NonNull ConstraintLayout mapLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar formProgressBar,
      @NonNull ProgressBar mapProgressBar, @NonNull TextInputLayout noteInputLayout,
      @NonNull TextInputLayout titleInputLayout, @NonNull TextView imageCounterText,
      @NonNull TextView imageTitleText, @NonNull TextView mapText,
      @NonNull TextView videoCounterText, @NonNull TextView videoTitleText,
      @NonNull TextView voiceCounterText, @NonNull TextView voiceTitleText,
      @NonNull TextView titleText, @NonNull ImageView transparentImage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.appbar = appbar;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.collapsingToolbar = collapsingToolbar;
    this.addFileFab = addFileFab;
    this.addImageFab = addImageFab;
    this.addVideoFab = addVideoFab;
    this.addVoiceFab = addVoiceFab;
    this.closeFab = closeFab;
    this.fabMenu = fabMenu;
    this.playFab = playFab;
    this.recordMenu = recordMenu;
    this.startFab = startFab;
    this.stopFab = stopFab;
    this.imagesLayout = imagesLayout;
    this.sectionsLayout = sectionsLayout;
    this.videoLayout = videoLayout;
    this.viewCategoryLayout = viewCategoryLayout;
    this.viewImageLayout = viewImageLayout;
    this.viewVideoLayout = viewVideoLayout;
    this.viewVoiceLayout = viewVoiceLayout;
    this.voiceLayout = voiceLayout;
    this.mapFragment = mapFragment;
    this.mapLayout = mapLayout;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.formProgressBar = formProgressBar;
    this.mapProgressBar = mapProgressBar;
    this.noteInputLayout = noteInputLayout;
    this.titleInputLayout = titleInputLayout;
    this.imageCounterText = imageCounterText;
    this.imageTitleText = imageTitleText;
    this.mapText = mapText;
    this.videoCounterText = videoCounterText;
    this.videoTitleText = videoTitleText;
    this.voiceCounterText = voiceCounterText;
    this.voiceTitleText = voiceTitleText;
    this.titleText = titleText;
    this.transparentImage = transparentImage;
  }

  /**
   * Returns the same CoordinatorLayout stored at construction, typed as such so callers need no
   * cast.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflater has no parent to build layout params from and
   * the root's layout attributes in the XML are not turned into params; use the three-argument
   * form when a parent is known.
   */
  @NonNull
  public static FormDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FormDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated root itself rather than the parent;
    // the parent is still given so layout params can be built for it, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_form_details, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    // Delegates all lookups to bind, so inflate fails in the same way when a view is missing.
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of a tree inflated from the form-details layout, with a
   * CoordinatorLayout at its top and every id below present.
   */
  @NonNull
  public static FormDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break out of the block it still names the
    // view that was not found.
    int id;
    // Labelled block used as an early exit: any null lookup breaks to the error path after the
    // block, while full success returns from inside, so the code after the block only runs on a
    // miss.
    missingId: {
      // The lookup order decides which id is reported when several are missing; for example, if
      // both back and fab_stop are absent, the message names back, since it is checked earlier.
      id = R.id.app_bar;
      // The cast follows the lookup, so a view with the right id but another class fails with a
      // ClassCastException instead of the missing-id message.
      Toolbar appBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      ConstraintLayout appBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_save;
      AppCompatButton saveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fab_add_file;
      FloatingActionButton addFileFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addFileFab == null) {
        break missingId;
      }

      id = R.id.fab_add_image;
      FloatingActionButton addImageFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addImageFab == null) {
        break missingId;
      }

      id = R.id.fab_add_video;
      FloatingActionButton addVideoFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addVideoFab == null) {
        break missingId;
      }

      id = R.id.fab_add_voice;
      FloatingActionButton addVoiceFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addVoiceFab == null) {
        break missingId;
      }

      id = R.id.fab_close;
      FloatingActionButton closeFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (closeFab == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = (FloatingActionMenu) ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.fab_play;
      FloatingActionButton playFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (playFab == null) {
        break missingId;
      }

      id = R.id.fab_record_menu;
      FloatingActionMenu recordMenu = (FloatingActionMenu) ViewBindings.findChildViewById(rootView, id);
      if (recordMenu == null) {
        break missingId;
      }

      id = R.id.fab_start;
      FloatingActionButton startFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (startFab == null) {
        break missingId;
      }

      id = R.id.fab_stop;
      FloatingActionButton stopFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (stopFab == null) {
        break missingId;
      }

      id = R.id.layout_images;
      LinearLayout imagesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.layout_sections;
      LinearLayout sectionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sectionsLayout == null) {
        break missingId;
      }

      id = R.id.layout_video;
      LinearLayout videoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.layout_view_category;
      LinearLayout viewCategoryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCategoryLayout == null) {
        break missingId;
      }

      id = R.id.layout_view_image;
      ConstraintLayout viewImageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewImageLayout == null) {
        break missingId;
      }

      id = R.id.layout_view_video;
      ConstraintLayout viewVideoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewVideoLayout == null) {
        break missingId;
      }

      id = R.id.layout_view_voice;
      ConstraintLayout viewVoiceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewVoiceLayout == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      LinearLayout voiceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // The map container and its wrapping layout are separate required views; neither lookup
      // loads any map content.
      id = R.id.map;
      FragmentContainerView mapFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.map_layout;
      ConstraintLayout mapLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_form;
      ProgressBar formProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (formProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_map;
      ProgressBar mapProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (mapProgressBar == null) {
        break missingId;
      }

      id = R.id.text_input_note;
      TextInputLayout noteInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (noteInputLayout == null) {
        break missingId;
      }

      id = R.id.text_input_title;
      TextInputLayout titleInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleInputLayout == null) {
        break missingId;
      }

      id = R.id.text_view_image_counter;
      TextView imageCounterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageCounterText == null) {
        break missingId;
      }

      id = R.id.text_view_image_title;
      TextView imageTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageTitleText == null) {
        break missingId;
      }

      id = R.id.text_view_map;
      TextView mapText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapText == null) {
        break missingId;
      }

      id = R.id.text_view_video_counter;
      TextView videoCounterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoCounterText == null) {
        break missingId;
      }

      id = R.id.text_view_video_title;
      TextView videoTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTitleText == null) {
        break missingId;
      }

      id = R.id.text_view_voice_counter;
      TextView voiceCounterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceCounterText == null) {
        break missingId;
      }

      id = R.id.text_view_voice_title;
      TextView voiceTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceTitleText == null) {
        break missingId;
      }

      // Only this lookup uses the library R class; the other ids all come from the app R imported
      // above.
      id = com.rey.material.R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.transparent_image;
      ImageView transparentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (transparentImage == null) {
        break missingId;
      }

      // All lookups have succeeded at this point; the root cast to CoordinatorLayout is the last
      // step that can still fail.
      return new FormDetailsBinding((CoordinatorLayout) rootView, appBar, appBarLayout, appbar,
          backButton, saveButton, collapsingToolbar, addFileFab, addImageFab, addVideoFab,
          addVoiceFab, closeFab, fabMenu, playFab, recordMenu, startFab, stopFab, imagesLayout,
          sectionsLayout, videoLayout, viewCategoryLayout, viewImageLayout, viewVideoLayout,
          viewVoiceLayout, voiceLayout, mapFragment, mapLayout, nestedScrollView, progressBar,
          formProgressBar, mapProgressBar, noteInputLayout, titleInputLayout, imageCounterText,
          imageTitleText, mapText, videoCounterText, videoTitleText, voiceCounterText,
          voiceTitleText, titleText, transparentImage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the error
    // message is readable; it throws Resources.NotFoundException for an id unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a layout that lacks
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
