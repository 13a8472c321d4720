package unnamed;

import android.content.Context;

import com.ralnolia.apps.droid.utils.LanguageHelper;

/** Puts the application's resources in the language the user saved. */
public final class BaseContextHelper {

    public static void install(Context context) {
        LanguageHelper.changeLanguage(context, LanguageHelper.getLanguage(context));
    }
}
