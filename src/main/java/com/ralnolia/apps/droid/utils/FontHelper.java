/*
 * Loads one of three bundled IRANSans font resources for a Font value. setTypeFace returns it to
 * the caller. overrideFont writes it into static Typeface fields through reflection, which changes
 * process-wide typeface state for lookups made after it runs. Both methods use the same mapping:
 * IRANSansLight maps to iran_sans_ultralight and IRANSansBold to iran_sans_medium.
 */
package com.ralnolia.apps.droid.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.arbaeenapp.apps.android.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import androidx.core.content.res.ResourcesCompat;

public class FontHelper {

    /**
     * Installs the chosen font through reflection in two places: the Typeface static field named
     * by defaultFontNameToOverride, and the system font map. Every failure is swallowed. Fonts
     * other than the three IRANSans values leave typeface null, and then nothing is written.
     */
    public static void overrideFont(Context context, String defaultFontNameToOverride, Font font) {
        try {
            Typeface typeface = null;
            switch (font) {
                case IRANSans: {
                    typeface = ResourcesCompat.getFont(context, R.font.iran_sans);
                    break;
                }
                case IRANSansLight:{
                    typeface = ResourcesCompat.getFont(context, R.font.iran_sans_ultralight);
                    break;
                }
                case IRANSansBold:{
                    typeface = ResourcesCompat.getFont(context, R.font.iran_sans_medium);
                    break;
                }
            }
            if (typeface == null) {
                return;
            }
            try {
                // The name must match a declared static field of Typeface exactly, such as
                // "DEFAULT" or "SANS_SERIF". An unknown name prints a stack trace and execution
                // still goes on to replace the font map.
                final Field staticField = Typeface.class.getDeclaredField(defaultFontNameToOverride);
                staticField.setAccessible(true);
                // The target object is null because the field is static.
                staticField.set(null, typeface);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // The new map holds only the "sans-serif" key. It replaces the whole system font map
            // rather than adding to it, so no other family name remains in it.
            Map<String, Typeface> newMap = new HashMap<>();
            newMap.put("sans-serif", typeface);
            try {
                final Field staticField = Typeface.class.getDeclaredField("sSystemFontMap");
                staticField.setAccessible(true);
                staticField.set(null, newMap);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }
    /**
     * Returns null for Roboto, Default, IRANSansEn and Moalla because the switch assigns nothing
     * for them. showDialogError passes the result straight to Button.setTypeface.
     */
    public static Typeface setTypeFace(Font font, Context context) {
        Typeface typeface = null;
        switch (font) {
            case IRANSans: {
                typeface = ResourcesCompat.getFont(context, R.font.iran_sans);
                break;
            }
            case IRANSansLight:{
                typeface = ResourcesCompat.getFont(context, R.font.iran_sans_ultralight);
                break;
            }
            case IRANSansBold:{
                typeface = ResourcesCompat.getFont(context, R.font.iran_sans_medium);
                break;
            }
        }
        return typeface;
    }

    /**
     * Only IRANSans, IRANSansBold and IRANSansLight have a font resource in either method of this
     * class.
     */
    public enum Font {
        IRANSans, IRANSansBold,Roboto, Default, IRANSansEn, IRANSansLight,Moalla;
    }

}
