package unnamed;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ralnolia.apps.droid.models.Field;
import com.ralnolia.apps.droid.models.FieldValue;
import com.ralnolia.apps.droid.utils.AppSingleton;

/**
 * Makes the input views of a form's fields, one kind per field type: a title, free text or a
 * number, radio choices, chips for checkbox and dropdown fields, the text of an "other" value and
 * the city picker. Each view writes its answer into the field it shows.
 */
public class AttachmentHelper {
    private final FragmentActivity activity;

    public AttachmentHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    private Context context() {
        return activity;
    }

    public TextView createLabel(Field field) {
        TextView label = new TextView(context());
        label.setText(field.isRequiredBoolean() ? "* " + field.getTitle() : field.getTitle());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (8 * context().getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad / 2);
        return label;
    }

    /** An input without its own hint: the title stands above it in a label. */
    public FieldInputView createPlainInput(Field field, boolean isNumber, boolean isReport) {
        return input(field, null, isNumber, isReport, null);
    }

    /** An input whose hint is the field's title. */
    public FieldInputView createLabeledInput(Field field, boolean isNumber, boolean isReport) {
        return input(field, null, isNumber, isReport, field.getTitle());
    }

    /** The free text of a choice marked "other". */
    public FieldInputView createOtherInput(Field field, FieldValue value) {
        return input(field, value, false, false, value.getValue());
    }

    private FieldInputView input(Field field, FieldValue value, boolean isNumber, boolean isReport, String hint) {
        FieldInputView view = new FieldInputView(context());
        view.bindField(field, value);
        view.setupInput();
        if (hint != null) view.getInputLayout().setHint(hint);
        if (isNumber) view.getInputLayout().getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        view.getInputLayout().getEditText().setEnabled(!isReport);
        return view;
    }

    public ChoiceGroupView createRadioGroup(Field field, boolean isReport) {
        ChoiceGroupView group = new ChoiceGroupView(context(), field);
        for (int i = 0; i < group.getChildCount(); i++) group.getChildAt(i).setEnabled(!isReport);
        return group;
    }

    public FieldChipView createCheckboxGroup(Field field, boolean isReport) {
        return chips(field, isReport, true);
    }

    public FieldChipView createDropdown(Field field, boolean isReport) {
        return chips(field, isReport, false);
    }

    private FieldChipView chips(Field field, boolean isReport, boolean multi) {
        FieldChipView view = new FieldChipView(context());
        view.bind(isReport, field, multi);
        return view;
    }

    public View createCityPicker(Field field, FieldSelectorLayout.SelectionListener listener) {
        FieldSelectorLayout picker = new FieldSelectorLayout(context());
        AppSingleton app = AppSingleton.getAppSingleton(context());
        picker.bind(false, field, app.getCities(), app.getCountries(), activity.getSupportFragmentManager(), listener);
        return picker;
    }
}
