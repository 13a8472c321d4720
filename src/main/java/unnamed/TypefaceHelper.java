/*
 * Applies the configuration's font weight adjustment to a typeface on API 31 and later, and
 * returns null whenever no adjustment applies. The Context overload only reads the current
 * resources configuration and passes it on.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.math.MathUtils;

public class TypefaceHelper {

    public static Typeface applyWeightAdjustment(Configuration config, Typeface font) {
        // Do not apply the adjustment if the adjustment value is either
        // FONT_WEIGHT_ADJUSTMENT_UNDEFINED or 0.
        if (Build.VERSION.SDK_INT >= 31) {
            final int fontWeightAdjustment = config.fontWeightAdjustment;
            if (fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
                    && fontWeightAdjustment != 0 && font != null) {
                // The new weight is clamped to 1..1000: for example, 400 + 300 gives 700, while
                // 900 + 300 gives 1000.
                int newWeight = MathUtils.clamp(font.getWeight() + config.fontWeightAdjustment,
                        1, 1000);
                return Typeface.create(font, newWeight, font.isItalic());
            }
        }
        // Reached below API 31, for an undefined or zero adjustment, and for a null font.
        return null;
    }

    public static Typeface applyWeightAdjustment(Context context, Typeface font) {
        final Configuration config = context.getResources().getConfiguration();
        return applyWeightAdjustment(config, font);
    }
}
