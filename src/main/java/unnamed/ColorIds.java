package unnamed;

import com.arbaeenapp.apps.android.R;

/**
 * Text colours of a BaseOutputFragment: dark on a light background, white otherwise.
 */
public final class ColorIds {
    public static final int contrastText = R.color.output_contrast_text;
    public static final int defaultText = R.color.output_default_text;
}
