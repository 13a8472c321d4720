/*
 * Holds typed references to the views of the report details layout and builds them from an
 * inflated view tree. inflate creates the tree from
 * R.layout.fragment_demand_submit_report_details, optionally adds it to a parent and hands it to
 * bind. bind looks up each required child by id, wraps the app bar and three image slots in their
 * own bindings, and passes everything to the constructor. A missing view stops bind with an
 * exception naming its id, so a binding built by bind has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DemandSubmitReportDetailsBinding {
  /**
   * The inflated root; getRoot returns it, and contentLayout refers to the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding that wraps the view found under R.id.app_bar rather than the plain view.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final AppCompatButton reportButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object as
   * rootLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout expandable;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * imageView1 to imageView3 are ImageItemBinding wrappers around the views at image_view_1 to
   * image_view_3, not plain views.
   */
  @NonNull
  public final ImageItemBinding imageView1;

  @NonNull
  public final ImageItemBinding imageView2;

  @NonNull
  public final ImageItemBinding imageView3;

  @NonNull
  public final MaterialCardView layoutExpandReport;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialTextView textViewDescription;

  @NonNull
  public final MaterialTextView textViewTitleDescription;

  @NonNull
  public final TextView textViewTitleTotal;

  @NonNull
  public final TextView textViewTotal;

  /**
   * Stores the references as given without checking them; bind is the path that finds and checks
   * each view.
   */
  public DemandSubmitReportDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull AppCompatButton reportButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider1, @NonNull View divider2, @NonNull LinearLayout expandable,
      @NonNull Guideline guideline, @NonNull RelativeLayout header,
      @NonNull AppCompatImageView imageView, @NonNull ImageItemBinding imageView1,
      @NonNull ImageItemBinding imageView2, @NonNull ImageItemBinding imageView3,
      @NonNull MaterialCardView layoutExpandReport, @NonNull RecyclerView recycler,
      @NonNull MaterialTextView textViewDescription,
      @NonNull MaterialTextView textViewTitleDescription, @NonNull TextView textViewTitleTotal,
      @NonNull TextView textViewTotal) {
    this.rootLayout = rootView;
    this.appBar = appBar;
    this.reportButton = reportButton;
    this.constraintLayout = constraintLayout;
    this.contentLayout = contentLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.expandable = expandable;
    this.guideline = guideline;
    this.header = header;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.layoutExpandReport = layoutExpandReport;
    this.recycler = recycler;
    this.textViewDescription = textViewDescription;
    this.textViewTitleDescription = textViewTitleDescription;
    this.textViewTitleTotal = textViewTitleTotal;
    this.textViewTotal = textViewTotal;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DemandSubmitReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root rather than the
    // parent, which bind needs, so the root is added by hand afterwards; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_demand_submit_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandSubmitReportDetailsBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block; only when all lookups succeed does the
    // method return from inside it.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar view is wrapped right after it is found, and AppBarBinding.bind then resolves
      // that view's own children.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.button_report;
      // If a view with this id has another type, the cast throws ClassCastException; only absence
      // is reported through the break.
      AppCompatButton reportButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root is cast directly, so bind needs a ConstraintLayout as the root view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.expandable;
      LinearLayout expandable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (expandable == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_1;
      View imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }
      ImageItemBinding binding_imageView1 = ImageItemBinding.bind(imageView1);

      id = R.id.image_view_2;
      View imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }
      ImageItemBinding binding_imageView2 = ImageItemBinding.bind(imageView2);

      id = R.id.image_view_3;
      View imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }
      ImageItemBinding binding_imageView3 = ImageItemBinding.bind(imageView3);

      id = R.id.layout_expand_report;
      MaterialCardView layoutExpandReport = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandReport == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      MaterialTextView textViewDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_title_description;
      MaterialTextView textViewTitleDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleDescription == null) {
        break missingId;
      }

      id = R.id.text_view_title_total;
      TextView textViewTitleTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleTotal == null) {
        break missingId;
      }

      id = R.id.text_view_total;
      TextView textViewTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; rootView fills both the root and the content
      // layout slot.
      return new DemandSubmitReportDetailsBinding((ConstraintLayout) rootView, binding_appBar,
          reportButton, constraintLayout, contentLayout, divider1, divider2, expandable, guideline,
          header, imageView, binding_imageView1, binding_imageView2, binding_imageView3,
          layoutExpandReport, recycler, textViewDescription, textViewTitleDescription,
          textViewTitleTotal, textViewTotal);
    }
    // getResourceName gives the package:type/entry form, so a missing divider2, for example, is
    // reported with a name ending in id/divider2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
