/*
 * Stores the chosen language key in the private "APP_PREF" preferences and applies it as the
 * process locale. saveLanguage compares the new key with the stored one and, when they differ,
 * removes a timestamp from a separate sync preferences file before writing the key. changeLanguage
 * maps the key to a country and changes the default locale and resource configuration only when
 * they differ from it. Saving does not apply the locale, and applying does not save it.
 */
package com.ralnolia.apps.droid.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

public class LanguageHelper {
    private static String SHARED_PREF_NAME = "APP_PREF";
    private static String LANG = "LANG";

    public static final String LANGUAGE_KEY_ENGLISH = "en";
    public static final String LANGUAGE_KEY_PERSIAN = "fa";
    public static final String LANGUAGE_KEY_ARABIC = "ar";
    public static final String LANGUAGE_KEY_URDU = "ur";


    public static String getLanguage(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Returns "fa" when nothing is stored, so saving "fa" on a fresh install leaves the sync
        // timestamp in place.
        return settings.getString(LANG, LANGUAGE_KEY_PERSIAN);
    }

    public static void saveLanguage(Context ctx, String language) {
        String stored = getLanguage(ctx);

        if (!stored.equals(language)) {
            // Language changed: drop the sync timestamp so data is fetched again
            SharedPreferences settings = ctx.getSharedPreferences("SHARE_SYNC_DATA", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.remove("MODIFY_DATE_DATA");
            editor.apply();
        }

        SharedPreferences settings = ctx.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(LANG, language);
        editor.apply();
    }

    public static void changeLanguage(Context ctx, String language) {
        String country;
        // Any key without its own case falls through to "IR", e.g. "de" gives the locale de_IR; a
        // null key throws NullPointerException.
        switch (language) {
            case LANGUAGE_KEY_ENGLISH:
                country = "US";
                break;
            case LANGUAGE_KEY_ARABIC:
                country = "IQ";
                break;
            case LANGUAGE_KEY_URDU:
                country = "UR";
                break;
            case LANGUAGE_KEY_PERSIAN:
            default:
                country = "IR";
                break;
        }
        Locale locale = new Locale(language, country);

        String currentLang = Locale.getDefault().toString();
        // Both sides use the language_COUNTRY form, e.g. "fa_IR", so a repeat call with the
        // current locale does nothing.
        if (!currentLang.equals(locale.toString())) {
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.setLayoutDirection(locale);
            config.setLocale(locale);

            ctx.createConfigurationContext(config);

            config.locale = locale;
            ctx.getResources().updateConfiguration(config, null);
        }
    }
}
