/*
 * Shows a form field as a group of selectable chips and keeps the field's '#'-joined value in step
 * with which chips are checked. bind sets the title with min/max selection hints and a required
 * marker. It then creates one chip per option not flagged as other, pre-checking those already in
 * the value. Two listeners write back to the same Field: each chip's checked change rebuilds the
 * whole value from all checked chips, while the group's change appends or removes one text and
 * notifies the SelectListener. Text size has to be set before bind to reach the chips.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnolia.apps.droid.models.Field;
import com.ralnolia.apps.droid.models.FieldValue;
import com.ralnolia.apps.droid.utils.FontHelper;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.views.MyChipSelect;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class FieldChipView extends ConstraintLayout {

    /**
     * Inflated once in the constructor and attached to this view, so bind can rely on its title
     * and chip group existing.
     */
    public FieldChipGroupBinding binding;
    public Field field;
    public SelectListener selectListener;


    /**
     * Zero leaves the chip layout's own size; only values above zero are applied.
     */
    public float textSize;

    public FieldChipView(Context context) {
        super(context);
        // attachToRoot is true, so the layout's views become children of this view and
        // findViewById on this view reaches the chips.
        binding = FieldChipGroupBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void bind(boolean isAnswered, Field field, boolean isMultiAnswer) {
        this.field = field;

        // A limit of zero or less is treated as absent; e.g. min 1 and max 3 give "Title. (min
        // label: 1 | max label: 3)".
        if (field.getMinSelect() > 0 && field.getMaxSelect() > 0) {
            binding.titleText.setText(String.format(Locale.getDefault(), "%s. (%s: %s | %s: %s)",
                    field.getTitle(),
                    getContext().getString(R.string.sana_field_min_select),
                    field.getMinSelect(),
                    getContext().getString(R.string.sana_field_max_select),
                    field.getMaxSelect()));
        } else if (field.getMinSelect() > 0) {
            binding.titleText.setText(String.format(Locale.getDefault(), "%s. (%s: %s)",
                    field.getTitle(),
                    getContext().getString(R.string.sana_field_min_select),
                    field.getMinSelect()));
        } else if (field.getMaxSelect() > 0) {
            binding.titleText.setText(String.format(Locale.getDefault(), "%s. (%s: %s)",
                    field.getTitle(),
                    getContext().getString(R.string.sana_field_max_select),
                    field.getMaxSelect()));
        } else {
            binding.titleText.setText(field.getTitle());
        }


        // Only an unanswered required field gets the "* " prefix, the required text and a newline,
        // styled through the helper.
        if (!isAnswered) {
            if (field.isRequiredBoolean()) {
                Spannable spannable = GeneralHelper.getSpannableTextViewValidation(getContext(), binding.titleText,
                        String.format(Locale.getDefault(), "%s%s",
                                field.isRequiredBoolean() ? "* " + getContext().getString(R.string.answer_require) + "\n" : "",
                                binding.titleText.getText().toString()));
                binding.titleText.setText(spannable);
            }
        }

        // With no options no chips are built, but the group listener below is still installed.
        if (field.getValues() != null) {
            // The stored value is a '#'-separated list of the selected options
            Set<String> strings = new HashSet<>();
            if (field.getValue() != null) {
                // E.g. a value of "a#c" yields {a, c}, and chips whose option value is in that set
                // start checked.
                String[] vals = field.getValue().split("#");
                strings = new HashSet<>(Arrays.asList(vals));
            }

            for (FieldValue value : field.getValues()) {
                if (!value.isOther()) {
                    MyChipSelect chipSelect = (MyChipSelect) View.inflate(getContext(), R.layout.layout_sana_chip_select, null);
                    chipSelect.bind(field, value, strings.contains(value.getValue()));
                    // The chip is detached from its wrapper because an Android view can have only
                    // one parent, and it is added to the chip group next.
                    chipSelect.removeView(chipSelect.getChip());

                    // Every chip toggle rewrites the whole field value from the group's current
                    // checked set.
                    chipSelect.getChip().setOnCheckedChangeListener(this::onChipChecked);
                    if (this.textSize > 0)
                        chipSelect.getChip().setTextSize(textSize);


                    if (getContext() != null) {
                        chipSelect.getChip().setTypeface(FontHelper.setTypeFace(FontHelper.Font.IRANSans, getContext()));
                    }

                    this.binding.chipGroup.addView(chipSelect.getChip());


                }
            }

        }
        // The lambda keeps the field passed to bind, not the field member, so it stays tied to
        // this field even if setField is called later.
        binding.chipGroup.setOnCheckedChangeListener((chipGroup, checkedId) -> updateFieldValue(field, chipGroup, checkedId));
    }

    /**
     * Edits the stored value by chip text. Checking appends it with '#'. Unchecking rebuilds the
     * list without it, e.g. "a#b#c" minus b gives "a#c". Afterwards the listener is notified and
     * the font is applied again.
     */
    private void updateFieldValue(Field field, ChipGroup group, int checkedId) {
        String[] fieldsValArray = null;
        if (field.getValue() != null)
            fieldsValArray = field.getValue().split("#");

        // Searches this view's subtree, which holds the chips inside the chip group.
        Chip chip = this.findViewById(checkedId);

        String val = chip.getText().toString();

        if (chip.isChecked()) {
            if (fieldsValArray == null)
                field.setValue(val);
            else
                field.setValue(field.getValue() + "#" + val);

        } else {

            // With no stored value, unchecking leaves the field untouched.
            if (fieldsValArray != null) {
                // Rebuild the value without the unchecked option
                StringBuilder remaining = new StringBuilder();
                for (int i = 0; i < fieldsValArray.length; i++) {
                    if (!fieldsValArray[i].equals(val)) {
                        if (remaining.length() > 0) {
                            remaining.append("#");
                        }
                        remaining.append(fieldsValArray[i]);
                    }
                }
                field.setValue(remaining.toString());
            }
        }

        // The listener is optional and is notified after the value has changed.
        if (this.selectListener != null)
            selectListener.onSelectionChanged();

        if (getContext() != null) {
            chip.setTypeface(FontHelper.setTypeFace(FontHelper.Font.IRANSans, getContext()));
        }
    }


    public ChipGroup getChipGroup() {
        return this.binding.chipGroup;
    }


    /**
     * Ignores its arguments and recomputes from every checked chip. Because the texts go through a
     * HashSet, the join order is not fixed: checked "x" and "y" may give "x#y" or "y#x". With
     * nothing checked, the value becomes an empty string rather than null.
     */
    public final void onChipChecked(CompoundButton compoundButton, boolean b) {

        List<Integer> ids = binding.chipGroup.getCheckedChipIds();
        Set<String> vals = new HashSet<>();

        for (Integer id : ids) {
            Chip ch = findViewById(id);
            // Ids that no longer resolve to a chip in this view are skipped.
            if (ch != null)
                vals.add(ch.getText().toString());
        }

        if (vals.size() > 0)
            this.field.setValue(String.join("#", vals));
        else
            this.field.setValue("");

        Log.d("CHIP_GROUP_VAL", this.field.getValue());


    }


    public SelectListener getSelectListener() {
        return selectListener;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Only replaces the reference that onChipChecked writes to; no chips are rebuilt.
     */
    public void setField(Field field) {
        this.field = field;
    }

    public Field getField() {
        return field;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * bind reads this while creating chips, so later calls do not resize existing ones.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
