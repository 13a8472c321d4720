/*
 * Wraps a text input bound to a Field. It copies the field's value into the box and, while
 * valueSet is false, writes each edit back into the field. bindField sets that mode, setupInput
 * attaches the watcher and key handling, and Enter notifies the select listener.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnolia.apps.droid.models.Field;
import com.ralnolia.apps.droid.models.FieldValue;
import com.google.android.material.textfield.TextInputLayout;

public class FieldInputView extends ConstraintLayout {
    /**
     * Runs after super(context), so getContext() is already available here; the inflated layout is
     * attached to this view.
     */
    public FieldInputBinding binding = FieldInputBinding.inflate(LayoutInflater.from(getContext()), this, true);

    public Field field;

    public Context context;

    public float textSize;

    public boolean valueSet;

    public SelectListener selectListener;

    public FieldInputView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only an Enter key-down is consumed and reported. Every other event returns false, so the
     * edit text handles it as usual.
     */
    private boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_ENTER)) {
            if (selectListener != null) selectListener.onSelect();
            return true;
        }
        return false;
    }

    public void setupInput() {
        binding.inputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When a separate value is bound, edits are not copied into the field.
                if (!valueSet) {
                    field.setValue(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.inputLayout.getEditText().setOnKeyListener(this::onKey);

        // The watcher is already attached, so this setText fires onTextChanged and, with valueSet
        // false, writes the same text back into the field.
        if (field != null) {
            if (field.getValue() != null) {
                binding.inputLayout.getEditText().setText(field.getValue());
            }
        }

        // A value of zero or less means unset, so setTextSize must be called before setupInput to
        // have any effect.
        if (textSize > 0) {
            binding.inputLayout.getEditText().setTextSize(textSize);
        }
    }

    public void bindField(Field field, FieldValue value) {
        this.field = field;
        // Only whether value is null is used here.
        if (value == null) {
            valueSet = false;
            if (field != null) {
                if (binding.inputLayout != null) {
                    if (field.getValue() != null) {
                        binding.inputLayout.getEditText().setText(field.getValue());
                    }
                }
            }
        } else {
            valueSet = true;
            if (field.getValue() != null) {
                // Shows the first '#'-separated segment that starts with 'o!', with every 'o!'
                // removed; for example, 'a#o!Hi#b' shows 'Hi'.
                String[] entities = field.getValue().split("#");
                for (String v : entities) {
                    if (v.startsWith("o!")) {
                        binding.inputLayout.getEditText().setText(v.replace("o!", ""));
                        break;
                    }
                }
            }
        }
    }

    public Field getField() {
        return field;
    }

    public TextInputLayout getInputLayout() {
        return binding.inputLayout;
    }

    public SelectListener getSelectListener() {
        return selectListener;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
