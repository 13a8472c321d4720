/*
 * Holds typed references to the views of one list-row layout whose root is a CardView. inflate
 * builds the layout and hands the root to bind. bind looks up each required child by id in
 * declaration order and either returns a filled binding or throws naming the first missing id. The
 * constructor stores every reference in final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.textview.MaterialTextView;

public final class RecyclerPlaceNeedItemBinding {
  /**
   * Root of the item; bind always supplies the passed view cast to CardView, so it is the same
   * object as cardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton buttonShow;

  @NonNull
  public final AppCompatButton buttonSupport;

  /**
   * Same object as rootView; bind takes it from the root cast and does not look it up by id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconCity;

  @NonNull
  public final AppCompatImageView iconDate;

  @NonNull
  public final AppCompatImageView iconDonate;

  @NonNull
  public final AppCompatImageView iconIdentity;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final MaterialTextView textDonateList;

  @NonNull
  public final MaterialTextView textViewTitle;

  @NonNull
  public final MaterialTextView textViewTitleCity;

  @NonNull
  public final MaterialTextView textViewTitleDate;

  @NonNull
  public final MaterialTextView textViewTitleDonate;

  @NonNull
  public final MaterialTextView textViewTitleIdentity;

  @NonNull
  public final MaterialTextView textViewValueCity;

  @NonNull
  public final MaterialTextView textViewValueDate;

  @NonNull
  public final MaterialTextView textViewValueDonate;

  @NonNull
  public final MaterialTextView textViewValueIdentity;

  /**
   * Stores each reference as given, without checks; bind is the path that guarantees none is null.
   */
  public RecyclerPlaceNeedItemBinding(@NonNull CardView rootView, @NonNull AppCompatButton buttonShow,
      @NonNull AppCompatButton buttonSupport, @NonNull CardView cardView, @NonNull View divider,
      @NonNull AppCompatImageView iconCity, @NonNull AppCompatImageView iconDate,
      @NonNull AppCompatImageView iconDonate, @NonNull AppCompatImageView iconIdentity,
      @NonNull ConstraintLayout layout, @NonNull RoundCornerProgressBar progressBar,
      @NonNull MaterialTextView textDonateList, @NonNull MaterialTextView textViewTitle,
      @NonNull MaterialTextView textViewTitleCity, @NonNull MaterialTextView textViewTitleDate,
      @NonNull MaterialTextView textViewTitleDonate, @NonNull MaterialTextView textViewTitleIdentity,
      @NonNull MaterialTextView textViewValueCity, @NonNull MaterialTextView textViewValueDate,
      @NonNull MaterialTextView textViewValueDonate, @NonNull MaterialTextView textViewValueIdentity) {
    this.rootView = rootView;
    this.buttonShow = buttonShow;
    this.buttonSupport = buttonSupport;
    this.cardView = cardView;
    this.divider = divider;
    this.iconCity = iconCity;
    this.iconDate = iconDate;
    this.iconDonate = iconDonate;
    this.iconIdentity = iconIdentity;
    this.layout = layout;
    this.progressBar = progressBar;
    this.textDonateList = textDonateList;
    this.textViewTitle = textViewTitle;
    this.textViewTitleCity = textViewTitleCity;
    this.textViewTitleDate = textViewTitleDate;
    this.textViewTitleDonate = textViewTitleDonate;
    this.textViewTitleIdentity = textViewTitleIdentity;
    this.textViewValueCity = textViewValueCity;
    this.textViewValueDate = textViewValueDate;
    this.textViewValueDonate = textViewValueDonate;
    this.textViewValueIdentity = textViewValueIdentity;
  }

  /**
   * Returns the CardView that was passed to the constructor as the root.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPlaceNeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root itself rather than the parent, while the
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.recycler_place_need_item, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a layout missing a required child throws from bind with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static RecyclerPlaceNeedItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so the error after the block can name
    // it.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below and skips the constructor,
    // while completing every lookup returns from inside the block.
    missingId: {
      // Each id is assigned before its lookup; if button_show is missing, the error names this id.
      id = R.id.button_show;
      AppCompatButton buttonShow = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonShow == null) {
        break missingId;
      }

      id = R.id.button_support;
      AppCompatButton buttonSupport = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSupport == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a CardView throws ClassCastException
      // instead of the missing-view error.
      CardView cardView = (CardView) rootView;

      id = R.id.divider;
      // The divider is kept as a plain View, so a view of any type with this id passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Icon lookups; each cast throws ClassCastException if a view of another type carries the
      // id.
      id = R.id.icon_city;
      AppCompatImageView iconCity = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconCity == null) {
        break missingId;
      }

      id = R.id.icon_date;
      AppCompatImageView iconDate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconDate == null) {
        break missingId;
      }

      id = R.id.icon_donate;
      AppCompatImageView iconDonate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconDonate == null) {
        break missingId;
      }

      id = R.id.icon_identity;
      AppCompatImageView iconIdentity = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIdentity == null) {
        break missingId;
      }

      // Inner ConstraintLayout found under the layout id, checked for null like the others.
      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Progress bar found under the progress_bar id and cast to the round-corner type.
      id = R.id.progress_bar;
      RoundCornerProgressBar progressBar = (RoundCornerProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_donate_list;
      MaterialTextView textDonateList = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDonateList == null) {
        break missingId;
      }

      // Text views follow, title labels then values; each one ends the chain at the first null, as
      // above.
      id = R.id.text_view_title;
      MaterialTextView textViewTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_title_city;
      MaterialTextView textViewTitleCity = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleCity == null) {
        break missingId;
      }

      id = R.id.text_view_title_date;
      MaterialTextView textViewTitleDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleDate == null) {
        break missingId;
      }

      id = R.id.text_view_title_donate;
      MaterialTextView textViewTitleDonate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleDonate == null) {
        break missingId;
      }

      id = R.id.text_view_title_identity;
      MaterialTextView textViewTitleIdentity = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleIdentity == null) {
        break missingId;
      }

      id = R.id.text_view_value_city;
      MaterialTextView textViewValueCity = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewValueCity == null) {
        break missingId;
      }

      id = R.id.text_view_value_date;
      MaterialTextView textViewValueDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewValueDate == null) {
        break missingId;
      }

      id = R.id.text_view_value_donate;
      MaterialTextView textViewValueDonate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewValueDonate == null) {
        break missingId;
      }

      id = R.id.text_view_value_identity;
      MaterialTextView textViewValueIdentity = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewValueIdentity == null) {
        break missingId;
      }

      // Reached only if all nineteen lookups succeeded; the root is cast again for the rootView
      // argument.
      return new RecyclerPlaceNeedItemBinding((CardView) rootView, buttonShow, buttonSupport,
          cardView, divider, iconCity, iconDate, iconDonate, iconIdentity, layout, progressBar,
          textDonateList, textViewTitle, textViewTitleCity, textViewTitleDate, textViewTitleDonate,
          textViewTitleIdentity, textViewValueCity, textViewValueDate, textViewValueDonate,
          textViewValueIdentity);
    }
    // Converts the numeric id to its full resource name, for example a missing divider gives a
    // name of the form package:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message ends in that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
