/*
 * Inflates the language layout without a parent and looks up its four language buttons once from
 * the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.arbaeenapp.apps.android.R;

/**
 * Holds the views of the language layout: one button per language the app speaks.
 */
public final class LanguageBinding {
    public final LinearLayout rootView;
    public final Button buttonPersian;
    public final Button buttonEnglish;
    public final Button buttonArabic;
    public final Button buttonUrdu;

    /**
     * Public, so a root that is already inflated can be bound too; a button whose id is missing
     * from the layout is null.
     */
    public LanguageBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.buttonPersian = rootView.findViewById(R.id.button_persian);
        this.buttonEnglish = rootView.findViewById(R.id.button_english);
        this.buttonArabic = rootView.findViewById(R.id.button_arabic);
        this.buttonUrdu = rootView.findViewById(R.id.button_urdu);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LanguageBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a container and is not
        // attached; the caller adds it wherever it is shown.
        View root = inflater.inflate(R.layout.language, null, false);
        return new LanguageBinding((LinearLayout) root);
    }
}
