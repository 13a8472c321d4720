/*
 * Compound view that inflates a generated binding holding a button and a progress bar into itself,
 * then routes state changes to those children. update sets the progress bar's visibility and the
 * button's enabled state, background and label together. setWorking only toggles the button's
 * enabled state and clears its label, leaving the progress bar as it was.
 */
package com.ralnolia.apps.droid.views;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.arbaeenapp.apps.android.R;

import unnamed.ButtonProgressBinding;

public class ButtonProgress extends RelativeLayout {

    public ButtonProgressBinding binding;

    public ButtonProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Every other method dereferences binding, so inflation has to finish inside the
        // constructor.
        inflateLayout();
    }

    public final void inflateLayout() {
        binding = ButtonProgressBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void update(boolean isWorking, boolean isEnabled, String buttonText) {
        working = isWorking;
        binding.progressBar.setVisibility(isWorking ? View.VISIBLE : View.GONE);
        binding.button.setEnabled(isEnabled);
        // The background is swapped by hand here, so it follows the enabled state only through
        // update and not through setEnabled.
        if (isEnabled)
            binding.button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_button_bottom));
        else
            binding.button.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_button_bottom_disable));
        binding.button.setText(buttonText);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        // The listener is set on both the container and the inner button, because a tap on the
        // clickable button is handled by the button and never reaches the container.
        binding.button.setOnClickListener(onClickListener);
    }

    public boolean working;
    public void setWorking(boolean working) {
        this.working = working;
        binding.button.setEnabled(!working);
        binding.button.setText("");
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super is not called, so only the inner button's enabled state changes while the
        // container keeps its own.
        binding.button.setEnabled(enabled);
    }

    public void setText(String text) {
        binding.button.setText(text);
    }
}
