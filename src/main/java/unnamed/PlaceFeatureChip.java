/*
 * Wraps one checkable Material Chip in a FrameLayout and keeps the APlaceFeature it shows.
 * setFeature and setValue both store the feature and put its title on the chip. The type parameter
 * T is used by no member.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.chip.Chip;
import com.ralnolia.apps.droid.models.APlaceFeature;

/**
 * A checkable chip showing one place feature, and holding it.
 */
public class PlaceFeatureChip<T> extends FrameLayout {

    private final Chip chip;
    /**
     * Null until setFeature or setValue is called.
     */
    private APlaceFeature placeFeature;

    public PlaceFeatureChip(Context context) {
        super(context);
        chip = new Chip(context);
        chip.setCheckable(true);
        addView(chip);
    }

    public Chip getChip() {
        return chip;
    }

    public APlaceFeature getPlaceFeature() {
        return placeFeature;
    }

    public void setFeature(APlaceFeature feature) {
        placeFeature = feature;
        // feature must be non-null, since its title is read at once.
        chip.setText(feature.getTitle());
    }

    public void setValue(APlaceFeature feature) {
        setFeature(feature);
    }
}
