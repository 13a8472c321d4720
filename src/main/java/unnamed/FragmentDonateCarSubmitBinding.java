/*
 * Holds typed references to the views of the fragment_donate_car_submit layout, so callers reach
 * them without repeated id lookups. inflate creates the layout under an optional parent and hands
 * it to bind. bind finds every required child by id, wraps the included app bar in an
 * AppBarBinding and passes all references to the constructor. bind never returns a partial result:
 * a single absent view makes it throw, naming that view's id. The root view must be a
 * ConstraintLayout, and each child must match its field's type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDonateCarSubmitBinding {
    /**
     * The top-level view that bind received; getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Wraps the view under R.id.app_bar through AppBarBinding.bind instead of holding the raw
     * view.
     */
    @NonNull
    public final AppBarBinding appBar;

    /**
     * Each button field comes from the id with the same name in snake case, e.g. buttonCargo from
     * R.id.button_cargo; a view of another type under that id fails the generic cast inside bind.
     */
    @NonNull
    public final AppCompatButton buttonCargo;

    @NonNull
    public final AppCompatButton buttonDate;

    @NonNull
    public final AppCompatButton buttonDestination;

    @NonNull
    public final AppCompatButton buttonOrigin;

    @NonNull
    public final AppCompatButton buttonSubmit;

    @NonNull
    public final AppCompatButton buttonVehicle;

    /**
     * Looked up and required like every other view, so removing it from the layout makes bind
     * throw.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final LinearLayout layoutPlate;

    /**
     * The two progress bars come from R.id.progress_destination and R.id.progress_origin and are
     * bound the same way as the buttons.
     */
    @NonNull
    public final ProgressBar progressDestination;

    @NonNull
    public final ProgressBar progressOrigin;

    @NonNull
    public final Spinner spinner;

    /**
     * The text input fields map to text_input_* ids in the same way, with one exception:
     * textInputOrigin comes from R.id.text_input_Origin, whose name keeps a capital O.
     */
    @NonNull
    public final TextInputLayout textInputCarColor;

    @NonNull
    public final TextInputLayout textInputCarLicenseChar;

    @NonNull
    public final TextInputLayout textInputCarLicenseLeft;

    @NonNull
    public final TextInputLayout textInputCarLicenseMain;

    @NonNull
    public final TextInputLayout textInputCarLicenseRight;

    @NonNull
    public final TextInputLayout textInputCarName;

    @NonNull
    public final TextInputLayout textInputCarType;

    @NonNull
    public final TextInputLayout textInputCargoType;

    @NonNull
    public final TextInputLayout textInputCountPassenger;

    @NonNull
    public final TextInputLayout textInputDate;

    @NonNull
    public final TextInputLayout textInputDestination;

    @NonNull
    public final TextInputLayout textInputOrigin;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewLicensePlate;

    public FragmentDonateCarSubmitBinding(@NonNull ConstraintLayout root,
            @NonNull AppBarBinding appBar, @NonNull AppCompatButton buttonCargo,
            @NonNull AppCompatButton buttonDate, @NonNull AppCompatButton buttonDestination,
            @NonNull AppCompatButton buttonOrigin, @NonNull AppCompatButton buttonSubmit,
            @NonNull AppCompatButton buttonVehicle, @NonNull Guideline guideline,
            @NonNull LinearLayout layoutPlate, @NonNull ProgressBar progressDestination,
            @NonNull ProgressBar progressOrigin, @NonNull Spinner spinner,
            @NonNull TextInputLayout textInputCarColor,
            @NonNull TextInputLayout textInputCarLicenseChar,
            @NonNull TextInputLayout textInputCarLicenseLeft,
            @NonNull TextInputLayout textInputCarLicenseMain,
            @NonNull TextInputLayout textInputCarLicenseRight,
            @NonNull TextInputLayout textInputCarName,
            @NonNull TextInputLayout textInputCarType,
            @NonNull TextInputLayout textInputCargoType,
            @NonNull TextInputLayout textInputCountPassenger,
            @NonNull TextInputLayout textInputDate,
            @NonNull TextInputLayout textInputDestination,
            @NonNull TextInputLayout textInputOrigin,
            @NonNull TextView textViewDescription, @NonNull TextView textViewLicensePlate) {
        this.root = root;
        this.appBar = appBar;
        this.buttonCargo = buttonCargo;
        this.buttonDate = buttonDate;
        this.buttonDestination = buttonDestination;
        this.buttonOrigin = buttonOrigin;
        this.buttonSubmit = buttonSubmit;
        this.buttonVehicle = buttonVehicle;
        this.guideline = guideline;
        this.layoutPlate = layoutPlate;
        this.progressDestination = progressDestination;
        this.progressOrigin = progressOrigin;
        this.spinner = spinner;
        this.textInputCarColor = textInputCarColor;
        this.textInputCarLicenseChar = textInputCarLicenseChar;
        this.textInputCarLicenseLeft = textInputCarLicenseLeft;
        this.textInputCarLicenseMain = textInputCarLicenseMain;
        this.textInputCarLicenseRight = textInputCarLicenseRight;
        this.textInputCarName = textInputCarName;
        this.textInputCarType = textInputCarType;
        this.textInputCargoType = textInputCargoType;
        this.textInputCountPassenger = textInputCountPassenger;
        this.textInputDate = textInputDate;
        this.textInputDestination = textInputDestination;
        this.textInputOrigin = textInputOrigin;
        this.textViewDescription = textViewDescription;
        this.textViewLicensePlate = textViewLicensePlate;
    }

    /**
     * Returns the root typed as ConstraintLayout, the same object bind was given.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Creates the layout and binds it in one call; use bind instead for a tree that is already
     * inflated.
     */
    @NonNull
    public static FragmentDonateCarSubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params from
        // parent without adding the view yet.
        View root = inflater.inflate(R.layout.fragment_donate_car_submit, parent, false);
        // The view is added by hand because inflating with attachToRoot true would return parent
        // instead of the layout root; parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first absent view, so the error names only the
     * first missing id even when several are absent.
     */
    @NonNull
    public static FragmentDonateCarSubmitBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so when a lookup fails and control leaves the labeled
        // block, id still holds the id that was not found.
        int id;
        // Every break missingId jumps past the return to the throw below, so all missing-view
        // cases share one error path.
        missingId: {
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            // An absent app bar skips this whole branch and falls through to the throw with id
            // still set to R.id.app_bar.
            if (appBar != null) {
                // The app bar is bound at once, before the remaining lookups; any exception from
                // AppBarBinding.bind propagates unchanged.
                AppBarBinding binding_appBar = AppBarBinding.bind(appBar);
                id = R.id.button_cargo;
                AppCompatButton buttonCargo = ViewBindings.findChildViewById(rootView, id);
                if (buttonCargo == null) {
                    break missingId;
                }
                id = R.id.button_date;
                AppCompatButton buttonDate = ViewBindings.findChildViewById(rootView, id);
                if (buttonDate == null) {
                    break missingId;
                }
                id = R.id.button_destination;
                AppCompatButton buttonDestination = ViewBindings.findChildViewById(rootView, id);
                if (buttonDestination == null) {
                    break missingId;
                }
                id = R.id.button_origin;
                AppCompatButton buttonOrigin = ViewBindings.findChildViewById(rootView, id);
                if (buttonOrigin == null) {
                    break missingId;
                }
                id = R.id.button_submit;
                AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
                if (buttonSubmit == null) {
                    break missingId;
                }
                id = R.id.button_vehicle;
                AppCompatButton buttonVehicle = ViewBindings.findChildViewById(rootView, id);
                if (buttonVehicle == null) {
                    break missingId;
                }
                id = R.id.guideline;
                Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                if (guideline == null) {
                    break missingId;
                }
                id = R.id.layout_plate;
                LinearLayout layoutPlate = ViewBindings.findChildViewById(rootView, id);
                if (layoutPlate == null) {
                    break missingId;
                }
                id = R.id.progress_destination;
                ProgressBar progressDestination = ViewBindings.findChildViewById(rootView, id);
                if (progressDestination == null) {
                    break missingId;
                }
                id = R.id.progress_origin;
                ProgressBar progressOrigin = ViewBindings.findChildViewById(rootView, id);
                if (progressOrigin == null) {
                    break missingId;
                }
                id = R.id.spinner;
                Spinner spinner = ViewBindings.findChildViewById(rootView, id);
                if (spinner == null) {
                    break missingId;
                }
                id = R.id.text_input_car_color;
                TextInputLayout textInputCarColor = ViewBindings.findChildViewById(rootView, id);
                if (textInputCarColor == null) {
                    break missingId;
                }
                id = R.id.text_input_car_license_char;
                TextInputLayout textInputCarLicenseChar = ViewBindings.findChildViewById(rootView, id);
                if (textInputCarLicenseChar == null) {
                    break missingId;
                }
                id = R.id.text_input_car_license_left;
                TextInputLayout textInputCarLicenseLeft = ViewBindings.findChildViewById(rootView, id);
                if (textInputCarLicenseLeft == null) {
                    break missingId;
                }
                id = R.id.text_input_car_license_main;
                TextInputLayout textInputCarLicenseMain = ViewBindings.findChildViewById(rootView, id);
                if (textInputCarLicenseMain == null) {
                    break missingId;
                }
                id = R.id.text_input_car_license_right;
                TextInputLayout textInputCarLicenseRight = ViewBindings.findChildViewById(rootView, id);
                if (textInputCarLicenseRight == null) {
                    break missingId;
                }
                id = R.id.text_input_car_name;
                TextInputLayout textInputCarName = ViewBindings.findChildViewById(rootView, id);
                if (textInputCarName == null) {
                    break missingId;
                }
                id = R.id.text_input_car_type;
                TextInputLayout textInputCarType = ViewBindings.findChildViewById(rootView, id);
                if (textInputCarType == null) {
                    break missingId;
                }
                id = R.id.text_input_cargo_type;
                TextInputLayout textInputCargoType = ViewBindings.findChildViewById(rootView, id);
                if (textInputCargoType == null) {
                    break missingId;
                }
                id = R.id.text_input_count_passenger;
                TextInputLayout textInputCountPassenger = ViewBindings.findChildViewById(rootView, id);
                if (textInputCountPassenger == null) {
                    break missingId;
                }
                id = R.id.text_input_date;
                TextInputLayout textInputDate = ViewBindings.findChildViewById(rootView, id);
                if (textInputDate == null) {
                    break missingId;
                }
                id = R.id.text_input_destination;
                TextInputLayout textInputDestination = ViewBindings.findChildViewById(rootView, id);
                if (textInputDestination == null) {
                    break missingId;
                }
                id = R.id.text_input_Origin;
                TextInputLayout textInputOrigin = ViewBindings.findChildViewById(rootView, id);
                if (textInputOrigin == null) {
                    break missingId;
                }
                id = R.id.text_view_description;
                TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
                if (textViewDescription == null) {
                    break missingId;
                }
                id = R.id.text_view_license_plate;
                TextView textViewLicensePlate = ViewBindings.findChildViewById(rootView, id);
                if (textViewLicensePlate == null) {
                    break missingId;
                }

                // Because of this cast, a root of any other type throws ClassCastException even
                // when all children are present.
                return new FragmentDonateCarSubmitBinding((ConstraintLayout) rootView,
                        binding_appBar, buttonCargo, buttonDate, buttonDestination, buttonOrigin,
                        buttonSubmit, buttonVehicle, guideline, layoutPlate, progressDestination,
                        progressOrigin, spinner, textInputCarColor, textInputCarLicenseChar,
                        textInputCarLicenseLeft, textInputCarLicenseMain, textInputCarLicenseRight,
                        textInputCarName, textInputCarType, textInputCargoType,
                        textInputCountPassenger, textInputDate, textInputDestination,
                        textInputOrigin, textViewDescription, textViewLicensePlate);
            }
        }
        // getResourceName returns the full name, e.g. <package>:id/button_date when the date
        // button is missing, so the message identifies the view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so bind declares nothing and the failure surfaces at bind
        // time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
