package com.ralnolia.apps.droid.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Keeps its key under "language_key" in the default shared preferences, which is a separate store
 * from LanguageHelper's "APP_PREF".
 */
public class LocaleManager {

    private static final String LANGUAGE_KEY = "language_key";

    public static final String LANGUAGE_KEY_ENGLISH = "en";
    public static final String LANGUAGE_KEY_PERSIAN = "fa";
    public static final String LANGUAGE_KEY_ARABIC = "ar";
    public static final String LANGUAGE_KEY_URDU = "ur";

    /**
     * Returns the stored language key, Persian by default.
     */
    public static String getLanguagePref(Context context) {
        // Falls back to Persian when no key has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_KEY, "fa");
    }

    /**
     * From API 24 the configuration holds a locale list whose first entry is the primary one.
     * Older versions expose a single locale field.
     */
    public static Locale getLocale(Resources res) {
        Configuration config = res.getConfiguration();
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N
                ? config.getLocales().get(0) : config.locale;
    }

    private static void setLanguagePref(Context context, String localeKey) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(LANGUAGE_KEY, localeKey)
                .apply();
    }

    /**
     * Set the desired language and persist.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Context setNewLocale(Context context, String language) {
        // The key is persisted first, so later setLocale calls in attachBaseContext read the same
        // language.
        setLanguagePref(context, language);
        return updateResources(context, language);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static Context updateResources(Context ctx, String language) {
        // Uses a language-only locale with no country, so "fa" gives the locale "fa".
        Locale locale = new Locale(language);
        // This changes the process-wide default, which affects formatting everywhere, not only
        // this context.
        Locale.setDefault(locale);
        Resources resources = ctx.getResources();
        // The current configuration is copied so that every setting other than the locale is kept.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // The given context's resources stay unchanged, so callers must use the returned context.
        return ctx.createConfigurationContext(configuration);
    }

    /**
     * Set's the desired app's language. Make sure to call this command in every activity within the
     * {@link Activity#attachBaseContext(Context)} method.
     *
     * @param context is used in the process of activity creation and will be passed to
     *                {@link android.content.ContextWrapper#attachBaseContext(Context)}.
     * @return modified context to be passed to {@link android.content.ContextWrapper#attachBaseContext(Context)}
     * to ensure that the application will be translated.
     */
    public static Context setLocale(Context context) {
        return updateResources(context, getLanguagePref(context));
    }
}
