/*
 * Container wrapping a Material Chip that is tied to one Field and one of its FieldValues. The
 * chip shows the value's text and starts in the checked state given to bind.
 */
package com.ralnolia.apps.droid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnolia.apps.droid.models.Field;
import com.ralnolia.apps.droid.models.FieldValue;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.chip.Chip;

public class MyChipSelect extends ConstraintLayout {

    public Field field;
    public FieldValue fieldValue;

    public Chip chip;

    public MyChipSelect(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Field field, FieldValue fieldValue, boolean checked) {
        // The chip is looked up by R.id.chip and then given a new id, so bind works only once per
        // instance; a later lookup by R.id.chip no longer finds this chip.
        chip = findViewById(R.id.chip);
        // A generated id keeps chips from several instances in one view hierarchy from sharing the
        // same id.
        chip.setId(View.generateViewId());
        this.field = field;
        this.fieldValue = fieldValue;

        chip.setText(fieldValue.getValue());
        chip.setChecked(checked);
    }

    public Chip getChip() {
        return chip;
    }

    public Field getField() {
        return field;
    }

    public void setField(Field field) {
        this.field = field;
    }

    public FieldValue getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(FieldValue fieldValue) {
        this.fieldValue = fieldValue;
    }
}
