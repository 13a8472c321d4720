/*
 * Holds typed references to the views of the login/register layout so callers need no per-view
 * lookups. inflate builds R.layout.activity_login_register and passes its root to bind. bind looks
 * up each required child by id and wraps the app bar in its own AppBarBinding. It then either
 * returns a fully populated instance or throws, naming the first id it could not find. Every field
 * is final and set once by the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnolia.apps.droid.views.ButtonProgress;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginRegisterBinding {
  /**
   * The root of the inflated layout; bind casts the given view to ConstraintLayout, so the
   * layout's root must be one.
   */
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included app bar, built by AppBarBinding.bind from the view found under
   * R.id.app_bar.
   */
  public final AppBarBinding appBar;

  public final ButtonProgress buttonSubmit;

  /**
   * Found by id under the root; bind throws if it is absent.
   */
  public final ConstraintLayout constraintForgetPassword;

  /**
   * The same object as rootView, not a separate child: bind assigns the root to both fields.
   */
  public final ConstraintLayout contentLayout;

  public final ConstraintLayout constraintLayoutLoginRegister;

  public final ConstraintLayout constraintLayoutRegister;

  /**
   * Every TextInputLayout field is found by its own id, and a missing one makes bind throw.
   */
  public final TextInputLayout textInputLayoutConfirmCode;

  public final TextInputLayout textInputLayoutConfirmPassword;

  public final TextInputLayout textInputLayoutCountry;

  public final TextInputLayout textInputLayoutDisplayName;

  public final TextInputLayout textInputLayoutForgetConfirmCode;

  public final TextInputLayout textInputLayoutForgetConfirmPassword;

  public final TextInputLayout textInputLayoutForgetPassword;

  public final TextInputLayout textInputLayoutMobile;

  public final TextInputLayout textInputLayoutPassword;

  public final TextInputLayout textInputLayoutRegisterPassword;

  public final AppCompatTextView textViewDescriptionLogin;

  public final AppCompatTextView textViewForgetPassword;

  /**
   * Declared as plain TextView, so the layout may use any TextView subclass under these ids
   * without a cast failure.
   */
  public final TextView textViewResendTimer;

  public final TextView textViewResendTimerForget;

  /**
   * Stores references only and does no lookup or null check; bind is the path that validates each
   * view before calling this.
   */
  public LoginRegisterBinding(ConstraintLayout rootView, AppBarBinding appBar,
      ButtonProgress buttonSubmit,
      ConstraintLayout constraintForgetPassword,
      ConstraintLayout contentLayout,
      ConstraintLayout constraintLayoutLoginRegister,
      ConstraintLayout constraintLayoutRegister,
      TextInputLayout textInputLayoutConfirmCode,
      TextInputLayout textInputLayoutConfirmPassword,
      TextInputLayout textInputLayoutCountry,
      TextInputLayout textInputLayoutDisplayName,
      TextInputLayout textInputLayoutForgetConfirmCode,
      TextInputLayout textInputLayoutForgetConfirmPassword,
      TextInputLayout textInputLayoutForgetPassword,
      TextInputLayout textInputLayoutMobile,
      TextInputLayout textInputLayoutPassword,
      TextInputLayout textInputLayoutRegisterPassword,
      AppCompatTextView textViewDescriptionLogin,
      AppCompatTextView textViewForgetPassword, TextView textViewResendTimer,
      TextView textViewResendTimerForget) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonSubmit = buttonSubmit;
    this.constraintForgetPassword = constraintForgetPassword;
    this.contentLayout = contentLayout;
    this.constraintLayoutLoginRegister = constraintLayoutLoginRegister;
    this.constraintLayoutRegister = constraintLayoutRegister;
    this.textInputLayoutConfirmCode = textInputLayoutConfirmCode;
    this.textInputLayoutConfirmPassword = textInputLayoutConfirmPassword;
    this.textInputLayoutCountry = textInputLayoutCountry;
    this.textInputLayoutDisplayName = textInputLayoutDisplayName;
    this.textInputLayoutForgetConfirmCode = textInputLayoutForgetConfirmCode;
    this.textInputLayoutForgetConfirmPassword = textInputLayoutForgetConfirmPassword;
    this.textInputLayoutForgetPassword = textInputLayoutForgetPassword;
    this.textInputLayoutMobile = textInputLayoutMobile;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutRegisterPassword = textInputLayoutRegisterPassword;
    this.textViewDescriptionLogin = textViewDescriptionLogin;
    this.textViewForgetPassword = textViewForgetPassword;
    this.textViewResendTimer = textViewResendTimer;
    this.textViewResendTimerForget = textViewResendTimerForget;
  }

  /**
   * Returns the view to attach to a window or to return from onCreateView.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_* attributes on the layout's root element.
   */
  public static LoginRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false because with true the inflater would return the
    // parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    // A true attachToParent requires a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout holding every required id; otherwise this throws
   * NullPointerException naming the first missing id in the order checked below.
   */
  public static LoginRegisterBinding bind(View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any break leaves this block, skips the return and reaches the throw below with id still
    // holding the lookup that failed. For example, if button_submit is absent, id is
    // R.id.button_submit and the message names that id.
    missingId: {
      id = R.id.app_bar;
      // A null result from ViewBindings.findChildViewById counts as a missing view.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Any failure inside the app bar's own children is raised by AppBarBinding.bind, not by this
      // method.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.button_submit;
      // A view found under this id but of another type throws ClassCastException here, not the
      // missing-view message.
      ButtonProgress buttonSubmit = (ButtonProgress) ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.constraint_forget_password;
      ConstraintLayout constraintForgetPassword = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintForgetPassword == null) {
        break missingId;
      }

      // No lookup is needed because the content layout is the root itself; id is left unchanged
      // since this step cannot fail.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.constraint_layout_login_register;
      ConstraintLayout constraintLayoutLoginRegister = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutLoginRegister == null) {
        break missingId;
      }

      id = R.id.constraint_layout_register;
      ConstraintLayout constraintLayoutRegister = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutRegister == null) {
        break missingId;
      }

      id = R.id.text_input_layout_confirm_code;
      TextInputLayout textInputLayoutConfirmCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutConfirmCode == null) {
        break missingId;
      }

      id = R.id.text_input_layout_confirm_password;
      TextInputLayout textInputLayoutConfirmPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_country;
      TextInputLayout textInputLayoutCountry = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCountry == null) {
        break missingId;
      }

      id = R.id.text_input_layout_display_name;
      TextInputLayout textInputLayoutDisplayName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutDisplayName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_forget_confirm_code;
      TextInputLayout textInputLayoutForgetConfirmCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutForgetConfirmCode == null) {
        break missingId;
      }

      id = R.id.text_input_layout_forget_confirm_password;
      TextInputLayout textInputLayoutForgetConfirmPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutForgetConfirmPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_forget_password;
      TextInputLayout textInputLayoutForgetPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutForgetPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_mobile;
      TextInputLayout textInputLayoutMobile = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMobile == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_register_password;
      TextInputLayout textInputLayoutRegisterPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRegisterPassword == null) {
        break missingId;
      }

      id = R.id.text_view_description_login;
      AppCompatTextView textViewDescriptionLogin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionLogin == null) {
        break missingId;
      }

      id = R.id.text_view_forget_password;
      AppCompatTextView textViewForgetPassword = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewForgetPassword == null) {
        break missingId;
      }

      id = R.id.text_view_resend_timer;
      TextView textViewResendTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewResendTimer == null) {
        break missingId;
      }

      id = R.id.text_view_resend_timer_forget;
      TextView textViewResendTimerForget = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewResendTimerForget == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view.
      return new LoginRegisterBinding((ConstraintLayout) rootView, binding_appBar, buttonSubmit,
          constraintForgetPassword, contentLayout, constraintLayoutLoginRegister,
          constraintLayoutRegister, textInputLayoutConfirmCode, textInputLayoutConfirmPassword,
          textInputLayoutCountry, textInputLayoutDisplayName, textInputLayoutForgetConfirmCode,
          textInputLayoutForgetConfirmPassword, textInputLayoutForgetPassword, textInputLayoutMobile,
          textInputLayoutPassword, textInputLayoutRegisterPassword, textViewDescriptionLogin,
          textViewForgetPassword, textViewResendTimer, textViewResendTimerForget);
    }
    // getResourceName returns the "package:type/entry" form, so the message shows the id's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
