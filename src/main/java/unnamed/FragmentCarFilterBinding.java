/*
 * Inflates layout fragment_car_filter and resolves the filter's controls once, in the constructor,
 * into final fields: close and reset buttons, the cargo switch, the capacity slider and its two
 * labels, the vehicle, origin and destination inputs with their picker buttons, the apply button
 * and the loading overlay with its progress bar. The root must be a FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;

import com.arbaeenapp.apps.android.R;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of layout/fragment_car_filter: the transport-offers filter (cargo switch, capacity
 * slider, vehicle type, origin and destination) with its close, reset and apply buttons and a
 * loading overlay.
 */
public final class FragmentCarFilterBinding {
    private final FrameLayout rootView;
    public final AppCompatImageButton closeButton;
    public final AppCompatButton resetButton;
    public final SwitchCompat cargoTypeSwitch;
    public final TextView capacityRangeText;
    public final Slider capacitySlider;
    public final TextView capacityValueText;
    public final TextInputLayout vehicleTypeInput;
    public final AppCompatButton vehicleTypeField;
    public final TextInputLayout originInput;
    public final AppCompatButton originCountryField;
    public final TextInputLayout destInput;
    public final AppCompatButton destCountryField;
    public final AppCompatButton applyButton;
    public final View loadingOverlay;
    public final ProgressBar loadingProgress;

    /**
     * Each lookup is cast to its field's type, so the layout must keep, for example, a
     * SwitchCompat under id chip and a Slider under id slider, or construction throws
     * ClassCastException.
     */
    private FragmentCarFilterBinding(FrameLayout rootView) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.close);
        resetButton = rootView.findViewById(R.id.button_delete);
        // cargoTypeSwitch is bound to id chip, resetButton above to button_delete; search the
        // layout by these ids, not by field names.
        cargoTypeSwitch = rootView.findViewById(R.id.chip);
        capacityRangeText = rootView.findViewById(R.id.text_view_title);
        capacitySlider = rootView.findViewById(R.id.slider);
        capacityValueText = rootView.findViewById(R.id.text_amount);
        vehicleTypeInput = rootView.findViewById(R.id.text_input_car_type);
        vehicleTypeField = rootView.findViewById(R.id.button_vehicle);
        originInput = rootView.findViewById(R.id.text_input_Origin);
        originCountryField = rootView.findViewById(R.id.button_origin);
        destInput = rootView.findViewById(R.id.text_input_destination);
        destCountryField = rootView.findViewById(R.id.button_destination);
        applyButton = rootView.findViewById(R.id.button_submit);
        // loadingOverlay is bound to id transparent_image.
        loadingOverlay = rootView.findViewById(R.id.transparent_image);
        loadingProgress = rootView.findViewById(R.id.progress);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentCarFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, which may be null, supplies only layout params here; the root is added below
        // only when asked.
        View root = inflater.inflate(R.layout.fragment_car_filter, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) parent.addView(root);
        // The cast fails with ClassCastException if the layout's root is changed from a
        // FrameLayout.
        return new FragmentCarFilterBinding((FrameLayout) root);
    }
}
