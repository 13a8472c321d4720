/*
 * A plain radio button type; ChoiceGroupView adds one per choice.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * One choice of a ChoiceGroupView.
 */
public class ChoiceItemView extends AppCompatRadioButton {

    public ChoiceItemView(Context context) {
        super(context);
    }
}
