/*
 * Compound view over a generated binding holding a button and a progress bar, with the same
 * update, setWorking and setText surface as ButtonProgress. Here the working state shows through
 * the progress bar and through setting or removing the button's icon, not through disabling the
 * button. Click and long-click listeners and the enabled state are forwarded to the inner button.
 */
package com.ralnolia.apps.droid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.arbaeenapp.apps.android.R;

import unnamed.ExtendedButtonProgressBinding;

public class ExtendedButtonProgress extends ConstraintLayout {

    public ExtendedButtonProgressBinding binding;

    public ExtendedButtonProgress(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout();
    }

    public final void inflateLayout() {
        // Gets the inflater from the context's system service and attaches the inflated children
        // directly to this layout.
        binding = ExtendedButtonProgressBinding.inflate(
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
    }

    public void update(boolean isWorking, boolean isEnabled, String buttonText) {
        // When the context check fails, nothing is updated, including the working flag.
        if (getContext() != null) {
            working = isWorking;
            binding.progressBar.setVisibility(isWorking ? View.VISIBLE : View.GONE);
            binding.button.setText(buttonText);
            // isEnabled has no effect in this method; the enabled state changes only through
            // setEnabled.
            if (isWorking)
                binding.button.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_empty_24px));
            else
                binding.button.setIcon(null);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        binding.button.setOnClickListener(onClickListener);
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        super.setOnLongClickListener(onLongClickListener);
        binding.button.setOnLongClickListener(onLongClickListener);
    }

    public boolean working;

    /**
     * Unlike update, this leaves the progress bar's visibility and the button text unchanged.
     */
    public void setWorking(boolean working) {
        this.working = working;
        if (working)
            binding.button.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_empty_24px));
        else
            binding.button.setIcon(null);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super is not called, so only the inner button's enabled state changes.
        binding.button.setEnabled(enabled);
    }

    public void setText(String text) {
        binding.button.setText(text);
    }
}
