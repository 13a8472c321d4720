package unnamed;

import android.content.Context;
import android.widget.RadioGroup;

import com.ralnolia.apps.droid.models.Field;
import com.ralnolia.apps.droid.models.FieldValue;

/**
 * The choices of a radio field, one ChoiceItemView per value that is not an "other" value. The
 * checked choice's text becomes the field's value.
 */
public class ChoiceGroupView extends RadioGroup {
    private final Field field;

    public ChoiceGroupView(Context context, Field field) {
        super(context);
        this.field = field;
        for (FieldValue value : field.getValues()) {
            if (value.isOther()) continue;
            ChoiceItemView item = new ChoiceItemView(context);
            item.setId(generateViewId());
            item.setText(value.getValue());
            addView(item);
            if (value.getValue() != null && value.getValue().equals(field.getValue()))
                check(item.getId());
        }
        setOnCheckedChangeListener((group, checkedId) -> {
            ChoiceItemView checked = findViewById(checkedId);
            if (checked != null) field.setValue(checked.getText().toString());
        });
    }

    public Field getField() {
        return field;
    }
}
