/*
 * Holds typed references to the views of the demand-submit-report layout so that callers avoid
 * repeated ID lookups. inflate builds the layout from fragment_demand_submit_report, attaches it
 * to the parent if asked, and hands the new root to bind. bind finds each required child by ID,
 * wraps the app bar and the three image slots in their own bindings, and passes everything to the
 * constructor. If any lookup fails, binding stops with an exception that names the missing view's
 * resource, so an instance returned by bind was given every view it needs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class DemandSubmitReportBinding {
  /**
   * The inflated layout's root; bind passes this same view as rootConstraintLayout too, so both
   * fields refer to one object.
   */
  public final ConstraintLayout rootView;

  public final AppBarBinding appBar;

  public final AppCompatButton buttonAddImage;

  public final AppCompatButton buttonHelpImage;

  public final AppCompatButton buttonSubmit;

  public final ConstraintLayout constraintLayout;

  /**
   * When built by bind this is the root itself, unlike constraintLayout, which is a child found by
   * the constraintLayout ID.
   */
  public final ConstraintLayout rootConstraintLayout;

  public final ConstraintLayout constraintLayout2;

  public final View divider1;

  public final View divider2;

  public final LinearLayout expandable;

  public final Guideline guideline;

  public final RelativeLayout header;

  public final AppCompatImageView imageView;

  /**
   * The three image slots are included layouts, so each is exposed through an ImageItemBinding
   * rather than a plain view.
   */
  public final ImageItemBinding imageView1;

  public final ImageItemBinding imageView2;

  public final ImageItemBinding imageView3;

  public final MaterialCardView layoutExpandReport;

  public final RecyclerView recycler;

  public final MaterialTextView textViewDescription;

  public final TextView textViewTitleTotal;

  public final TextView textViewTotal;

  public final TextInputLayout wrapperDescription;

  /**
   * Only stores its arguments. Many parameters share a type, so a swapped argument in bind's call
   * would still compile but bind the wrong view to a field.
   */
  public DemandSubmitReportBinding(ConstraintLayout constraintLayout3, AppBarBinding appBarBinding,
      AppCompatButton appCompatButton, AppCompatButton appCompatButton2,
      AppCompatButton appCompatButton3, ConstraintLayout constraintLayout4,
      ConstraintLayout rootConstraintLayout,
      ConstraintLayout constraintLayout2, View view, View view2, LinearLayout linearLayout,
      Guideline guideline, RelativeLayout relativeLayout, AppCompatImageView appCompatImageView,
      ImageItemBinding imageItemBinding, ImageItemBinding imageItemBinding2,
      ImageItemBinding imageItemBinding3, MaterialCardView materialCardView,
      RecyclerView recyclerView, MaterialTextView materialTextView, TextView textView,
      TextView textView2, TextInputLayout textInputLayout) {
    rootView = constraintLayout3;
    appBar = appBarBinding;
    buttonAddImage = appCompatButton;
    buttonHelpImage = appCompatButton2;
    buttonSubmit = appCompatButton3;
    constraintLayout = constraintLayout4;
    this.rootConstraintLayout = rootConstraintLayout;
    this.constraintLayout2 = constraintLayout2;
    divider1 = view;
    divider2 = view2;
    expandable = linearLayout;
    this.guideline = guideline;
    this.header = relativeLayout;
    this.imageView = appCompatImageView;
    imageView1 = imageItemBinding;
    imageView2 = imageItemBinding2;
    imageView3 = imageItemBinding3;
    layoutExpandReport = materialCardView;
    this.recycler = recyclerView;
    textViewDescription = materialTextView;
    textViewTitleTotal = textView;
    textViewTotal = textView2;
    wrapperDescription = textInputLayout;
  }

  /**
   * Looks up each required child in a fixed order and casts it to its expected class. A view of
   * the wrong class throws ClassCastException instead of the missing-view exception, and the root
   * itself must be a ConstraintLayout.
   */
  public static DemandSubmitReportBinding bind(View view) {
    // id is set before each lookup, so when a lookup returns null the exception at the end names
    // that view. For example, if button_submit is absent, id still holds R.id.button_submit, and
    // the two earlier buttons are known to exist.
    int id = R.id.app_bar;
    View appBarView = ViewBindings.findChildViewById(view, R.id.app_bar);
    if (appBarView != null) {
      // The app bar is an included layout, so it gets its own binding instead of being kept as a
      // raw view.
      AppBarBinding appBar = AppBarBinding.bind(appBarView);

      id = R.id.button_add_image;
      AppCompatButton buttonAddImage = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.button_add_image);
      if (buttonAddImage != null) {
        id = R.id.button_help_image;
        AppCompatButton buttonHelpImage = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.button_help_image);
        if (buttonHelpImage != null) {
          id = R.id.button_submit;
          AppCompatButton buttonSubmit = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.button_submit);
          if (buttonSubmit != null) {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout);
            if (constraintLayout != null) {
              // The root is cast, not looked up, because it is the view being bound; the cast runs
              // only after constraintLayout is found, so an earlier missing child is reported
              // before a wrong root type can fail.
              ConstraintLayout rootConstraintLayout = (ConstraintLayout) view;
              id = R.id.constraintLayout2;
              ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout2);
              if (constraintLayout2 != null) {
                id = R.id.divider1;
                View divider1 = ViewBindings.findChildViewById(view, R.id.divider1);
                if (divider1 != null) {
                  id = R.id.divider2;
                  View divider2 = ViewBindings.findChildViewById(view, R.id.divider2);
                  if (divider2 != null) {
                    id = R.id.expandable;
                    LinearLayout expandable = (LinearLayout) ViewBindings.findChildViewById(view, R.id.expandable);
                    if (expandable != null) {
                      id = R.id.guideline;
                      Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
                      if (guideline != null) {
                        id = R.id.header;
                        RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.header);
                        if (header != null) {
                          id = R.id.image_view;
                          AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image_view);
                          if (imageView != null) {
                            id = R.id.image_view_1;
                            View imageView1 = ViewBindings.findChildViewById(view, R.id.image_view_1);
                            if (imageView1 != null) {
                              ImageItemBinding imageView1Binding = ImageItemBinding.bind(imageView1);

                              id = R.id.image_view_2;
                              View imageView2 = ViewBindings.findChildViewById(view, R.id.image_view_2);
                              if (imageView2 != null) {
                                ImageItemBinding imageView2Binding = ImageItemBinding.bind(imageView2);

                                id = R.id.image_view_3;
                                View imageView3 = ViewBindings.findChildViewById(view, R.id.image_view_3);
                                if (imageView3 != null) {
                                  ImageItemBinding imageView3Binding = ImageItemBinding.bind(imageView3);

                                  id = R.id.layout_expand_report;
                                  MaterialCardView layoutExpandReport = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.layout_expand_report);
                                  if (layoutExpandReport != null) {
                                    id = R.id.recycler;
                                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                                    if (recycler != null) {
                                      id = R.id.text_view_description;
                                      MaterialTextView textViewDescription = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.text_view_description);
                                      if (textViewDescription != null) {
                                        id = R.id.text_view_title_total;
                                        TextView textViewTitleTotal = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_title_total);
                                        if (textViewTitleTotal != null) {
                                          id = R.id.text_view_total;
                                          TextView textViewTotal = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_total);
                                          if (textViewTotal != null) {
                                            id = R.id.wrapper_description;
                                            TextInputLayout wrapperDescription = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.wrapper_description);
                                            if (wrapperDescription != null) {
                                              // Reached only when all 21 lookups succeed;
                                              // rootConstraintLayout is passed twice, once as
                                              // rootView and once under its own name.
                                              return new DemandSubmitReportBinding(rootConstraintLayout, appBar, buttonAddImage,
                                                  buttonHelpImage, buttonSubmit, constraintLayout,  rootConstraintLayout, constraintLayout2,
                                                   divider1, divider2, expandable, guideline,
                                                  header, imageView, imageView1Binding, imageView2Binding, imageView3Binding, layoutExpandReport,
                                                  recycler, textViewDescription, textViewTitleTotal,
                                                  textViewTotal, wrapperDescription);
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Every failed lookup falls through to here; getResourceName turns the last id that was set
    // into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
        .getResourceName(id)));
  }

  /**
   * Inflates with attachToParent false, so inflate returns the layout's own root rather than the
   * parent, and bind always receives that root. When z is true the view is added to the parent
   * afterwards, which needs a non-null viewGroup.
   */
  public static DemandSubmitReportBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
      boolean z) {
    View inflate = layoutInflater.inflate(R.layout.fragment_demand_submit_report, viewGroup, false);
    if (z) {
      viewGroup.addView(inflate);
    }
    return bind(inflate);
  }

  /**
   * Returns the same root view that bind received.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
