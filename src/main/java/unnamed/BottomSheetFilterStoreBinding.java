/*
 * Holds typed references to the views of the store filter bottom sheet layout. bind looks up each
 * required child by its resource ID and builds the holder only when every one is found. inflate
 * creates the layout, optionally adds it to a parent, and then calls bind. The root is the
 * inflated view itself, cast to ConstraintLayout, so the layout's top-level element must be of
 * that type or the cast throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetFilterStoreBinding {

    public final ConstraintLayout root;
    public final AppCompatButton buttonCity;
    public final AppCompatButton buttonCountry;
    public final Guideline guideline;
    public final AppCompatImageButton imageButtonClear;
    public final AppCompatImageButton imageButtonClose;
    public final AppCompatImageButton imageButtonOk;
    public final ProgressBar progressCity;
    public final ProgressBar progressCountry;
    public final TextInputLayout textInputCity;
    public final TextInputLayout textInputCountry;
    public final TextInputLayout textInputTitle;

    public BottomSheetFilterStoreBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, Guideline guideline, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, AppCompatImageButton appCompatImageButton3, ProgressBar progressBar, ProgressBar progressBar2, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3) {
        this.root = constraintLayout;
        this.buttonCity = appCompatButton;
        this.buttonCountry = appCompatButton2;
        this.guideline = guideline;
        this.imageButtonClear = appCompatImageButton;
        this.imageButtonClose = appCompatImageButton2;
        this.imageButtonOk = appCompatImageButton3;
        this.progressCity = progressBar;
        this.progressCountry = progressBar2;
        this.textInputCity = textInputLayout;
        this.textInputCountry = textInputLayout2;
        this.textInputTitle = textInputLayout3;
    }

    /**
     * Looks up the eleven child views in a fixed order and stops at the first one that is missing,
     * so a partly filled binding is never returned.
     */
    public static BottomSheetFilterStoreBinding bind(View view) {
        // i always holds the ID of the view currently being looked up, so a failed lookup can be
        // named in the exception below. For example, if button_country is absent, i is
        // R.id.button_country when the nested checks fall through.
        int i = R.id.button_city;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.button_city);
        if (appCompatButton != null) {
            i = R.id.button_country;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.button_country);
            if (appCompatButton2 != null) {
                i = R.id.guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
                if (guideline != null) {
                    i = R.id.image_button_clear;
                    AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.image_button_clear);
                    if (appCompatImageButton != null) {
                        i = R.id.image_button_close;
                        AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.image_button_close);
                        if (appCompatImageButton2 != null) {
                            i = R.id.image_button_ok;
                            AppCompatImageButton appCompatImageButton3 = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.image_button_ok);
                            if (appCompatImageButton3 != null) {
                                i = R.id.progress_city;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_city);
                                if (progressBar != null) {
                                    i = R.id.progress_country;
                                    ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_country);
                                    if (progressBar2 != null) {
                                        i = R.id.text_input_city;
                                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.text_input_city);
                                        if (textInputLayout != null) {
                                            i = R.id.text_input_country;
                                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.text_input_country);
                                            if (textInputLayout2 != null) {
                                                i = R.id.text_input_title;
                                                TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.text_input_title);
                                                if (textInputLayout3 != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // the passed-in view itself becomes root.
                                                    return new BottomSheetFilterStoreBinding((ConstraintLayout) view, appCompatButton, appCompatButton2, guideline, appCompatImageButton, appCompatImageButton2, appCompatImageButton3, progressBar, progressBar2, textInputLayout, textInputLayout2, textInputLayout3);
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
        // Every failed lookup falls through to here, and the missing ID is turned into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static BottomSheetFilterStoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the parent only supplies layout parameters; whether
        // to attach is decided separately by z below.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_filter_store, viewGroup, false);
        // When z is true the view is added to viewGroup, which must then be non-null; bind runs
        // after that step on the same view either way.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
