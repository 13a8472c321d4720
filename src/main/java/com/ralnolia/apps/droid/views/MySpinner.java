/*
 * AppCompatSpinner that carries a Field model and an isCitySpinner flag for callers; neither value
 * changes how the spinner behaves within this class.
 */
package com.ralnolia.apps.droid.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.ralnolia.apps.droid.models.Field;

public class MySpinner extends AppCompatSpinner {
    public Field field;
    public boolean isCitySpinner;

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Field getField() {
        return field;
    }

    public void setField(Field field) {
        this.field = field;
    }

    /**
     * The flag has no getter, so callers read the public field directly.
     */
    public void setCitySpinner(boolean isCitySpinner) {
        this.isCitySpinner = isCitySpinner;
    }
}
