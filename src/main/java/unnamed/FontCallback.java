/*
 * Receives the outcome of a typeface request: either the typeface or an int failure reason.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onTypefaceRetrieved(Typeface typeface, boolean fromSystem);

    public abstract void onTypefaceRequestFailed(int reason);
}
