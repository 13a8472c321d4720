/*
 * Gives typed access to the views of the fragment_profile layout, with one final field per
 * required child and a nested binding for the app bar. inflate creates the layout, optionally
 * attaches it to a parent, and passes the root to bind. bind looks up each child by resource id in
 * a fixed order and stops at the first one it cannot find. It then throws a NullPointerException
 * naming that id, so a returned binding always has every field filled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnolia.apps.droid.views.ButtonProgress;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is assigned exactly once in the constructor and never changes afterwards.
 */
public final class FragmentProfileBinding {
  /**
   * The same view that was passed to bind, and the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding built from the app_bar child rather than the raw view.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final AppCompatButton buttonDelete;

  @NonNull
  public final ButtonProgress buttonNext;

  @NonNull
  public final ConstraintLayout constraintLayoutDelete;

  @NonNull
  public final ConstraintLayout constraintLayoutMain;

  @NonNull
  public final ConstraintLayout constraintLayoutNumber;

  @NonNull
  public final TextInputLayout inputConfirmCode;

  @NonNull
  public final TextInputLayout inputCountry;

  @NonNull
  public final TextInputLayout inputMobile;

  @NonNull
  public final TextInputLayout inputMobileShow;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView textViewDescriptionPhone1;

  @NonNull
  public final TextView textViewDescriptionPhone2;

  @NonNull
  public final TextView textViewPhone1;

  @NonNull
  public final TextView textViewResendTimer;

  @NonNull
  public final View view1;

  /**
   * Stores references without checking them, because bind only calls it after every lookup has
   * succeeded.
   */
  public FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull AppCompatButton buttonDelete,
      @NonNull ButtonProgress buttonNext, @NonNull ConstraintLayout constraintLayoutDelete,
      @NonNull ConstraintLayout constraintLayoutMain,
      @NonNull ConstraintLayout constraintLayoutNumber, @NonNull TextInputLayout inputConfirmCode,
      @NonNull TextInputLayout inputCountry, @NonNull TextInputLayout inputMobile,
      @NonNull TextInputLayout inputMobileShow, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView textViewDescriptionPhone1, @NonNull TextView textViewDescriptionPhone2,
      @NonNull TextView textViewPhone1, @NonNull TextView textViewResendTimer, @NonNull View view1) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonDelete = buttonDelete;
    this.buttonNext = buttonNext;
    this.constraintLayoutDelete = constraintLayoutDelete;
    this.constraintLayoutMain = constraintLayoutMain;
    this.constraintLayoutNumber = constraintLayoutNumber;
    this.inputConfirmCode = inputConfirmCode;
    this.inputCountry = inputCountry;
    this.inputMobile = inputMobile;
    this.inputMobileShow = inputMobileShow;
    this.layoutRoot = layoutRoot;
    this.textViewDescriptionPhone1 = textViewDescriptionPhone1;
    this.textViewDescriptionPhone2 = textViewDescriptionPhone2;
    this.textViewPhone1 = textViewPhone1;
    this.textViewResendTimer = textViewResendTimer;
    this.view1 = view1;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the parent only supplies layout parameters, then adds the
    // view explicitly if asked. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, which is what the error message after the block
    // reports when a lookup fails.
    int id;
    // Any break leaves this labeled block and skips the return, landing on the missing-view
    // exception below.
    Missing_resource: {
      id = R.id.app_bar;
      // A null result counts as a missing required view.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break Missing_resource;
      }
      // Converted right away, so the nested binding exists before the remaining lookups run.
      AppBarBinding appBinding_appBar = AppBarBinding.bind(appBar);

      id = R.id.button_delete;
      // The cast assumes the declared type; a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      AppCompatButton buttonDelete = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break Missing_resource;
      }

      id = R.id.button_next;
      ButtonProgress buttonNext = (ButtonProgress) ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break Missing_resource;
      }

      id = R.id.constraint_layout_delete;
      ConstraintLayout constraintLayoutDelete = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDelete == null) {
        break Missing_resource;
      }

      id = R.id.constraint_layout_main;
      ConstraintLayout constraintLayoutMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMain == null) {
        break Missing_resource;
      }

      id = R.id.constraint_layout_number;
      ConstraintLayout constraintLayoutNumber = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutNumber == null) {
        break Missing_resource;
      }

      id = R.id.input_confirm_code;
      TextInputLayout inputConfirmCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmCode == null) {
        break Missing_resource;
      }

      id = R.id.input_country;
      TextInputLayout inputCountry = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputCountry == null) {
        break Missing_resource;
      }

      id = R.id.input_mobile;
      TextInputLayout inputMobile = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break Missing_resource;
      }

      id = R.id.input_mobile_show;
      TextInputLayout inputMobileShow = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputMobileShow == null) {
        break Missing_resource;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break Missing_resource;
      }

      id = R.id.text_view_description_phone1;
      TextView textViewDescriptionPhone1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionPhone1 == null) {
        break Missing_resource;
      }

      id = R.id.text_view_description_phone2;
      TextView textViewDescriptionPhone2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionPhone2 == null) {
        break Missing_resource;
      }

      id = R.id.text_view_phone1;
      TextView textViewPhone1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPhone1 == null) {
        break Missing_resource;
      }

      id = R.id.text_view_resend_timer;
      TextView textViewResendTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewResendTimer == null) {
        break Missing_resource;
      }

      // Kept as a plain View, so no cast is needed.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break Missing_resource;
      }

      // The root itself is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child was found.
      return new FragmentProfileBinding((ConstraintLayout) rootView, appBinding_appBar, buttonDelete,
          buttonNext, constraintLayoutDelete, constraintLayoutMain, constraintLayoutNumber,
          inputConfirmCode, inputCountry, inputMobile, inputMobileShow, layoutRoot,
          textViewDescriptionPhone1, textViewDescriptionPhone2, textViewPhone1, textViewResendTimer,
          view1);
    }
    // Turns the failing id into its resource name. For example, if button_next is absent, id still
    // holds R.id.button_next, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
