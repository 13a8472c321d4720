package unnamed;

import com.arbaeenapp.apps.android.R;

/**
 * Attribute sets of the app's own views.
 */
public final class ResourceIds {
    public static final int[] scannerOverlayAttrs = R.styleable.ScannerOverlay;
}
