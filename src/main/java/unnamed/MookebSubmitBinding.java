/*
 * Holds typed references to every view of a form screen built from the fragment_mookeb_submit
 * layout, so callers can use them without repeated id lookups. inflate builds the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind finds each required child by id
 * in a fixed order, wraps the included sub-layouts in their own binding objects, and passes
 * everything to the constructor. The constructor stores each view under its layout-derived name
 * and again under a second name, so both names reach the same object. If any lookup comes back
 * null, bind throws a NullPointerException naming the resource of the missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once in the constructor, so an instance is a fixed snapshot of one
 * inflated tree; it stays meaningful only while that tree is the one on screen, and a fresh
 * inflate or bind is needed for a new tree.
 */
public final class MookebSubmitBinding {
  /**
   * The top view of the inflated layout, which bind casts to ConstraintLayout; getRoot returns
   * this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a View but the binding object for the included app bar layout, built by AppBarBinding.bind
   * from the view with id app_bar.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final AppCompatButton buttonAddGallery;

  @NonNull
  public final AppCompatButton buttonAddImage;

  @NonNull
  public final AppCompatButton buttonEndDate;

  @NonNull
  public final AppCompatButton buttonHelpImage;

  @NonNull
  public final AppCompatButton buttonPlaceType;

  @NonNull
  public final AppCompatButton buttonStartDate;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final MaterialCardView cardError;

  @NonNull
  public final MaterialCardView cardNationalCode;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Kept as a plain View because bind looks it up without any cast, so any view type with id
   * divider1 satisfies it.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Guidelines are found and stored like the other views, so the layout must keep both guideline
   * ids or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageMap;

  @NonNull
  public final ImageView imageMookeb;

  /**
   * Despite the name this is an ImageItemBinding, built from the view with id image_view_1 and
   * giving typed access to that included item's own children.
   */
  @NonNull
  public final ImageItemBinding imageView1;

  @NonNull
  public final ImageItemBinding imageView2;

  @NonNull
  public final ImageItemBinding imageView3;

  /**
   * Binding for the included item with id image_view_nc, created the same way as the three
   * numbered image items.
   */
  @NonNull
  public final ImageItemBinding imageViewNc;

  @NonNull
  public final ConstraintLayout layoutNotFound;

  @NonNull
  public final ConstraintLayout layoutRegister;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textChipDescription;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextInputLayout textInputAddress;

  @NonNull
  public final TextInputLayout textInputBathroom;

  @NonNull
  public final TextInputLayout textInputBreakfast;

  @NonNull
  public final TextInputLayout textInputCapacityFemale;

  @NonNull
  public final TextInputLayout textInputCapacityMale;

  @NonNull
  public final TextInputLayout textInputDinner;

  @NonNull
  public final TextInputLayout textInputEndDate;

  @NonNull
  public final TextInputLayout textInputLunch;

  @NonNull
  public final TextInputLayout textInputNationalCode;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputLayout textInputPlaceType;

  @NonNull
  public final TextInputLayout textInputSnack;

  @NonNull
  public final TextInputLayout textInputStartDate;

  @NonNull
  public final TextInputLayout textInputTitle;

  @NonNull
  public final TextInputLayout textInputWc;

  @NonNull
  public final TextView textMapDescription;

  /**
   * The same views under the names PlaceSubmitFragment uses.
   */
  public final AppCompatButton addGalleryButton;
  /**
   * Each field in this group is assigned from the same constructor parameter as its layout-named
   * twin, so the two names reach one object and a change made through either shows on the same
   * view.
   */
  public final AppCompatButton addImageButton;
  public final AppCompatButton endDateButton;
  public final AppCompatButton placeTypeButton;
  public final AppCompatButton startDateButton;
  public final AppCompatButton submitButton;
  public final MaterialCardView errorCard;
  /**
   * Same TextView as textError; errorCard is the card that holds the same role under the name
   * cardError.
   */
  public final TextView errorText;
  /**
   * Same ImageItemBinding instance as imageView1, not a second binding over the same view.
   */
  public final ImageItemBinding imageItem1;
  public final ImageItemBinding imageItem2;
  public final ImageItemBinding imageItem3;
  public final ImageItemBinding imageItemNc;
  public final ImageView mapImage;
  public final ConstraintLayout notFoundLayout;
  public final ConstraintLayout registerLayout;
  public final TextInputLayout addressInput;
  public final TextInputLayout bathroomInput;
  public final TextInputLayout breakfastInput;
  public final TextInputLayout capacityFemaleInput;
  public final TextInputLayout capacityMaleInput;
  public final TextInputLayout dinnerInput;
  public final TextInputLayout endDateInput;
  public final TextInputLayout lunchInput;
  public final TextInputLayout nationalCodeInput;
  public final TextInputLayout phoneInput;
  public final TextInputLayout placeTypeInput;
  public final TextInputLayout snackInput;
  public final TextInputLayout startDateInput;
  public final TextInputLayout titleInput;
  /**
   * Points to the view stored in textInputWc; the second name does not follow the
   * textInputX-to-xInput pattern used by the other fields in this group.
   */
  public final TextInputLayout toiletInput;

  public MookebSubmitBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull AppCompatButton buttonAddGallery, @NonNull AppCompatButton buttonAddImage,
      @NonNull AppCompatButton buttonEndDate, @NonNull AppCompatButton buttonHelpImage,
      @NonNull AppCompatButton buttonPlaceType, @NonNull AppCompatButton buttonStartDate,
      @NonNull AppCompatButton buttonSubmit, @NonNull MaterialCardView cardError,
      @NonNull MaterialCardView cardNationalCode, @NonNull ChipGroup chipGroup,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull View divider1, @NonNull View divider2, @NonNull Guideline guideline,
      @NonNull Guideline guideline5, @NonNull ImageView imageMap, @NonNull ImageView imageMookeb,
      @NonNull ImageItemBinding imageView1, @NonNull ImageItemBinding imageView2,
      @NonNull ImageItemBinding imageView3, @NonNull ImageItemBinding imageViewNc,
      @NonNull ConstraintLayout layoutNotFound, @NonNull ConstraintLayout layoutRegister,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView textChipDescription,
      @NonNull TextView textError, @NonNull TextInputLayout textInputAddress,
      @NonNull TextInputLayout textInputBathroom, @NonNull TextInputLayout textInputBreakfast,
      @NonNull TextInputLayout textInputCapacityFemale,
      @NonNull TextInputLayout textInputCapacityMale, @NonNull TextInputLayout textInputDinner,
      @NonNull TextInputLayout textInputEndDate, @NonNull TextInputLayout textInputLunch,
      @NonNull TextInputLayout textInputNationalCode, @NonNull TextInputLayout textInputPhone,
      @NonNull TextInputLayout textInputPlaceType, @NonNull TextInputLayout textInputSnack,
      @NonNull TextInputLayout textInputStartDate, @NonNull TextInputLayout textInputTitle,
      @NonNull TextInputLayout textInputWc, @NonNull TextView textMapDescription) {
    // The first block stores each argument under its layout-derived name; the second block below
    // stores the same arguments again under the second names.
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonAddGallery = buttonAddGallery;
    this.buttonAddImage = buttonAddImage;
    this.buttonEndDate = buttonEndDate;
    this.buttonHelpImage = buttonHelpImage;
    this.buttonPlaceType = buttonPlaceType;
    this.buttonStartDate = buttonStartDate;
    this.buttonSubmit = buttonSubmit;
    this.cardError = cardError;
    this.cardNationalCode = cardNationalCode;
    this.chipGroup = chipGroup;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.guideline = guideline;
    this.guideline5 = guideline5;
    this.imageMap = imageMap;
    this.imageMookeb = imageMookeb;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageViewNc = imageViewNc;
    this.layoutNotFound = layoutNotFound;
    this.layoutRegister = layoutRegister;
    this.nestedScrollView = nestedScrollView;
    this.textChipDescription = textChipDescription;
    this.textError = textError;
    this.textInputAddress = textInputAddress;
    this.textInputBathroom = textInputBathroom;
    this.textInputBreakfast = textInputBreakfast;
    this.textInputCapacityFemale = textInputCapacityFemale;
    this.textInputCapacityMale = textInputCapacityMale;
    this.textInputDinner = textInputDinner;
    this.textInputEndDate = textInputEndDate;
    this.textInputLunch = textInputLunch;
    this.textInputNationalCode = textInputNationalCode;
    this.textInputPhone = textInputPhone;
    this.textInputPlaceType = textInputPlaceType;
    this.textInputSnack = textInputSnack;
    this.textInputStartDate = textInputStartDate;
    this.textInputTitle = textInputTitle;
    this.textInputWc = textInputWc;
    this.textMapDescription = textMapDescription;
    // These reads use the parameters rather than the fields, but the values are identical, so the
    // order of the two blocks does not matter. A view added to the layout needs a parameter, a
    // field assignment here, and an argument in bind if it should also have a second name.
    this.addGalleryButton = buttonAddGallery;
    this.addImageButton = buttonAddImage;
    this.endDateButton = buttonEndDate;
    this.placeTypeButton = buttonPlaceType;
    this.startDateButton = buttonStartDate;
    this.submitButton = buttonSubmit;
    this.errorCard = cardError;
    this.errorText = textError;
    this.imageItem1 = imageView1;
    this.imageItem2 = imageView2;
    this.imageItem3 = imageView3;
    this.imageItemNc = imageViewNc;
    this.mapImage = imageMap;
    this.notFoundLayout = layoutNotFound;
    this.registerLayout = layoutRegister;
    this.addressInput = textInputAddress;
    this.bathroomInput = textInputBathroom;
    this.breakfastInput = textInputBreakfast;
    this.capacityFemaleInput = textInputCapacityFemale;
    this.capacityMaleInput = textInputCapacityMale;
    this.dinnerInput = textInputDinner;
    this.endDateInput = textInputEndDate;
    this.lunchInput = textInputLunch;
    this.nationalCodeInput = textInputNationalCode;
    this.phoneInput = textInputPhone;
    this.placeTypeInput = textInputPlaceType;
    this.snackInput = textInputSnack;
    this.startDateInput = textInputStartDate;
    this.titleInput = textInputTitle;
    // toiletInput takes the view passed as textInputWc, the last of the second names.
    this.toiletInput = textInputWc;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, the same object that bind received and cast, so no lookup happens
    // on each call.
    return rootView;
  }

  /**
   * When attachToParent is true the method calls parent.addView, so parent must be non-null in
   * that case; with false, parent may be null and only affects how the root is inflated.
   */
  @NonNull
  public static MookebSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself while still letting a
    // non-null parent supply layout parameters; attachment is done by hand just below so that both
    // paths end in the same bind call.
    View root = inflater.inflate(R.layout.fragment_mookeb_submit, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked for attachment, after inflation and before bind, so the
      // returned binding refers to a view that is already in the parent.
      parent.addView(root);
    }
    // bind performs every id lookup; inflate adds nothing beyond building the tree and the
    // optional attach.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every id looked up below; any other root type
   * makes the cast in the final constructor call throw ClassCastException, and a child whose id
   * matches but whose class differs fails its own cast the same way.
   */
  @NonNull
  public static MookebSubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Every null check breaks out of this labeled block, skipping the return, so control reaches
    // the exception code after the block with id still holding the lookup that failed. The block
    // ends only by returning a complete binding or by that break; no partly built binding is ever
    // returned.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if several ids are absent only
      // the earliest one in this sequence is reported.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups;
      // any exception thrown by AppBarBinding.bind leaves bind at once, without reaching the
      // missing-id message below.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.button_add_gallery;
      // The cast is checked only when a view is found; a null result passes through the cast and
      // is then caught by the test that follows.
      AppCompatButton buttonAddGallery = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAddGallery == null) {
        break missingId;
      }

      id = R.id.button_add_image;
      AppCompatButton buttonAddImage = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonAddImage == null) {
        break missingId;
      }

      id = R.id.button_end_date;
      AppCompatButton buttonEndDate = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonEndDate == null) {
        break missingId;
      }

      id = R.id.button_help_image;
      AppCompatButton buttonHelpImage = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonHelpImage == null) {
        break missingId;
      }

      id = R.id.button_place_type;
      AppCompatButton buttonPlaceType = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonPlaceType == null) {
        break missingId;
      }

      id = R.id.button_start_date;
      AppCompatButton buttonStartDate = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonStartDate == null) {
        break missingId;
      }

      id = R.id.button_submit;
      AppCompatButton buttonSubmit = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.card_error;
      MaterialCardView cardError = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardError == null) {
        break missingId;
      }

      id = R.id.card_national_code;
      MaterialCardView cardNationalCode = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardNationalCode == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Found as a plain View with no cast, so only the presence of the id is checked, not the
      // view's class.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.image_map;
      ImageView imageMap = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMap == null) {
        break missingId;
      }

      id = R.id.image_mookeb;
      ImageView imageMookeb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMookeb == null) {
        break missingId;
      }

      id = R.id.image_view_1;
      // Fetched as a plain View because it is the root of an included item; the typed access comes
      // from ImageItemBinding.bind in the step after the null test.
      View imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }
      // Wrapped right away, so each of the four image items gets its own ImageItemBinding even
      // though all of them are built by the same bind method.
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

      id = R.id.image_view_nc;
      View imageViewNc = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNc == null) {
        break missingId;
      }
      ImageItemBinding binding_imageViewNc = ImageItemBinding.bind(imageViewNc);

      // The not-found and register layouts are both required here, so a layout variant that leaves
      // either one out fails at this point rather than later on use.
      id = R.id.layout_not_found;
      ConstraintLayout layoutNotFound = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNotFound == null) {
        break missingId;
      }

      id = R.id.layout_register;
      ConstraintLayout layoutRegister = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.text_chip_description;
      TextView textChipDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textChipDescription == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_input_address;
      TextInputLayout textInputAddress = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputAddress == null) {
        break missingId;
      }

      id = R.id.text_input_bathroom;
      TextInputLayout textInputBathroom = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputBathroom == null) {
        break missingId;
      }

      id = R.id.text_input_breakfast;
      TextInputLayout textInputBreakfast = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputBreakfast == null) {
        break missingId;
      }

      id = R.id.text_input_capacity_female;
      TextInputLayout textInputCapacityFemale = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputCapacityFemale == null) {
        break missingId;
      }

      id = R.id.text_input_capacity_male;
      TextInputLayout textInputCapacityMale = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputCapacityMale == null) {
        break missingId;
      }

      id = R.id.text_input_dinner;
      TextInputLayout textInputDinner = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputDinner == null) {
        break missingId;
      }

      id = R.id.text_input_end_date;
      TextInputLayout textInputEndDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputEndDate == null) {
        break missingId;
      }

      id = R.id.text_input_lunch;
      TextInputLayout textInputLunch = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLunch == null) {
        break missingId;
      }

      id = R.id.text_input_national_code;
      TextInputLayout textInputNationalCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputNationalCode == null) {
        break missingId;
      }

      id = R.id.text_input_phone;
      TextInputLayout textInputPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.text_input_place_type;
      TextInputLayout textInputPlaceType = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputPlaceType == null) {
        break missingId;
      }

      id = R.id.text_input_snack;
      TextInputLayout textInputSnack = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputSnack == null) {
        break missingId;
      }

      id = R.id.text_input_start_date;
      TextInputLayout textInputStartDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputStartDate == null) {
        break missingId;
      }

      id = R.id.text_input_title;
      TextInputLayout textInputTitle = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputTitle == null) {
        break missingId;
      }

      id = R.id.text_input_wc;
      TextInputLayout textInputWc = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputWc == null) {
        break missingId;
      }

      id = R.id.text_map_description;
      // This is the last required view; reaching the return below means all forty-four lookups
      // succeeded.
      TextView textMapDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMapDescription == null) {
        break missingId;
      }

      // The arguments must stay in the same order as the constructor parameters, since positions
      // rather than names decide which field receives which view; the root cast here is the only
      // check on the root's own type.
      return new MookebSubmitBinding((ConstraintLayout) rootView, binding_appBar, buttonAddGallery,
          buttonAddImage, buttonEndDate, buttonHelpImage, buttonPlaceType, buttonStartDate,
          buttonSubmit, cardError, cardNationalCode, chipGroup, constraintLayout, constraintLayout2,
          divider1, divider2, guideline, guideline5, imageMap, imageMookeb, binding_imageView1,
          binding_imageView2, binding_imageView3, binding_imageViewNc, layoutNotFound,
          layoutRegister, nestedScrollView, textChipDescription, textError, textInputAddress,
          textInputBathroom, textInputBreakfast, textInputCapacityFemale, textInputCapacityMale,
          textInputDinner, textInputEndDate, textInputLunch, textInputNationalCode, textInputPhone,
          textInputPlaceType, textInputSnack, textInputStartDate, textInputTitle, textInputWc,
          textMapDescription);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, if
    // button_submit is absent, id is R.id.button_submit and getResourceName yields a name in the
    // package:id/button_submit form, which goes into the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so the failure carries the missing view's name; the caller
    // gets no binding and no partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
