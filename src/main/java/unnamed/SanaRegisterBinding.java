/*
 * Wraps a sana_register view: the toolbar, the four language buttons, the role field with its
 * progress bar and picker button, the location field with its city progress bar and country
 * button, and the submit button. The constructor looks up every child of a given ConstraintLayout,
 * and inflate builds that layout without a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnolia.apps.droid.views.ButtonProgress;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the sana_register layout: language buttons, the group (role) field with its
 * picker and the country and city field with its picker.
 */
public final class SanaRegisterBinding {
    public final ConstraintLayout constraintRoot;
    public final AppBarBinding toolbar;
    public final Button farsiButton;
    public final Button englishButton;
    public final Button arabicButton;
    public final Button urduButton;
    public final TextInputLayout roleField;
    public final ProgressBar roleProgress;
    public final Button roleSelectButton;
    public final TextInputLayout locationField;
    public final ProgressBar cityProgress;
    public final Button countryField;
    public final ButtonProgress submitButton;

    public SanaRegisterBinding(ConstraintLayout rootView) {
        constraintRoot = rootView;
        // The included toolbar view gets its own binding through AppBarBinding.bind, so its inner
        // views are reached as toolbar's fields.
        toolbar = AppBarBinding.bind(rootView.findViewById(R.id.toolbar));
        farsiButton = rootView.findViewById(R.id.farsi_button);
        englishButton = rootView.findViewById(R.id.english_button);
        arabicButton = rootView.findViewById(R.id.arabic_button);
        urduButton = rootView.findViewById(R.id.urdu_button);
        roleField = rootView.findViewById(R.id.role_field);
        roleProgress = rootView.findViewById(R.id.role_progress);
        roleSelectButton = rootView.findViewById(R.id.role_select_button);
        locationField = rootView.findViewById(R.id.location_field);
        cityProgress = rootView.findViewById(R.id.city_progress);
        countryField = rootView.findViewById(R.id.country_field);
        submitButton = rootView.findViewById(R.id.submit_button);
    }

    public ConstraintLayout getRoot() {
        return constraintRoot;
    }

    public static SanaRegisterBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the caller attaches the returned root itself.
        View root = inflater.inflate(R.layout.sana_register, null, false);
        // The cast needs the sana_register root to be a ConstraintLayout, or it throws
        // ClassCastException.
        return new SanaRegisterBinding((ConstraintLayout) root);
    }

}
