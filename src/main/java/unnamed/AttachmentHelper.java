/*
 * Builds the input views of form fields for a ToolbarHost: labels, text inputs, radio and chip
 * groups, a tap-to-pick dropdown and a city picker. Every text input goes through createInput,
 * which makes it full width, sets its hint and optional numeric keyboard, then calls setupInput
 * before bindField. The titles of required fields get the require_ string appended, unless the
 * view is for a report.
 */
package unnamed;

import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralnolia.apps.droid.models.Field;
import com.ralnolia.apps.droid.models.FieldValue;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

/**
 * Builds the input views of form fields, each one bound to its field so that what the user enters
 * becomes the field's value.
 */
public class AttachmentHelper {
    /**
     * The host is the views' context, the source of strings and the fragment manager for the city
     * picker.
     */
    private final ToolbarHost activity;

    public AttachmentHelper(ToolbarHost activity) {
        this.activity = activity;
    }

    /**
     * Gives the view MATCH_PARENT width and WRAP_CONTENT height as LinearLayout params, so it
     * suits a LinearLayout parent, and returns the same view so calls can be chained.
     */
    private <V extends View> V fullWidth(V view) {
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * For a required field outside a report, a title "Name" becomes "Name", a space and the
     * require_ string. A report or an optional field shows the bare title.
     */
    private String titleOf(Field field, boolean isReport) {
        return field.isRequiredBoolean() && !isReport
                ? field.getTitle() + " " + activity.getString(R.string.require_) : field.getTitle();
    }

    public TextView createLabel(Field field) {
        // A label takes no report flag, so a required field's label always carries the marker.
        TextView label = fullWidth(new MaterialTextView(activity));
        label.setText(titleOf(field, false));
        return label;
    }

    /**
     * An input whose text is the field's value, hinted with nothing (plain) or the field's title.
     */
    private FieldInputView createInput(Field field, FieldValue otherValue, String hint, boolean numeric) {
        FieldInputView input = fullWidth(new FieldInputView(activity));
        input.getInputLayout().setHint(hint);
        if (numeric)
            input.getInputLayout().getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // setupInput runs only after the hint and input type are in place, and bindField comes
        // last.
        input.setupInput();
        input.bindField(field, otherValue);
        return input;
    }

    public FieldInputView createPlainInput(Field field, boolean numeric, boolean isReport) {
        // A null hint leaves only the typed or bound value to show.
        return createInput(field, null, null, numeric);
    }

    public FieldInputView createLabeledInput(Field field, boolean numeric, boolean isReport) {
        return createInput(field, null, titleOf(field, isReport), numeric);
    }

    /**
     * The free-text input of an "other" choice, hinted with that choice's text.
     */
    public FieldInputView createOtherInput(Field field, FieldValue value) {
        // The choice's own text becomes the hint, and the choice is passed to bindField as the
        // other value. value must not be null.
        return createInput(field, value, value.getValue(), false);
    }

    public ChoiceGroupView createRadioGroup(Field field, boolean isReport) {
        return fullWidth(new ChoiceGroupView(activity, field));
    }

    /**
     * An input that is not typed into: a tap lists the field's values and the chosen one becomes
     * its text.
     */
    public FieldInputView createDropdown(Field field, boolean isReport) {
        FieldInputView input = createInput(field, null, titleOf(field, isReport), false);
        // The list is built once here, with "other" values left out. For values A, Other, B the
        // dialog lists A and B, and picking index 1 sets the text to B.
        ArrayList<String> choices = new ArrayList<>();
        for (FieldValue value : field.getValues())
            if (!value.isOther()) choices.add(value.getValue());
        // An unfocusable text keeps the keyboard from opening, so a tap goes to the click listener
        // that shows the dialog.
        input.getInputLayout().getEditText().setFocusable(false);
        input.getInputLayout().getEditText().setOnClickListener(view -> new AlertDialog.Builder(activity)
                .setTitle(field.getTitle())
                .setItems(choices.toArray(new String[0]), (dialog, which) ->
                        input.getInputLayout().getEditText().setText(choices.get(which)))
                .show());
        return input;
    }

    public FieldChipView createCheckboxGroup(Field field, boolean isReport) {
        FieldChipView chips = fullWidth(new FieldChipView(activity));
        chips.bind(isReport, field, true);
        return chips;
    }

    public FieldSelectorLayout createCityPicker(Field field, FieldSelectorLayout.SelectionListener listener) {
        FieldSelectorLayout selector = fullWidth(new FieldSelectorLayout(activity));
        // The cities and countries come from the app-wide AppSingleton. The caller's listener is
        // handed on to bind together with the host's fragment manager.
        AppSingleton appSingleton = AppSingleton.getAppSingleton(activity);
        selector.bind(false, field, appSingleton.getCities(), appSingleton.getCountries(),
                activity.getSupportFragmentManager(), listener);
        return selector;
    }
}
