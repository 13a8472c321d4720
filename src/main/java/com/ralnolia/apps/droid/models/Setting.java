/*
 * Keeps the login background value in the private "SETTINGS" preferences file under
 * SETTING_KEY_BACKGROUND_URL. loadSettings wraps the stored string in a new Setting, and
 * saveSettings writes one back, so a change made through setAppLoginBackground lasts only once
 * saveSettings is called.
 */
package com.ralnolia.apps.droid.models;

import android.content.Context;
import android.content.SharedPreferences;

public class Setting {
    public static final String SETTING_KEY_BACKGROUND_URL = "SETTING_KEY_BACKGROUND_URL";

    private String appLoginBackground;

    public Setting(String appLoginBackground) {
        this.appLoginBackground = appLoginBackground;
    }

    public static Setting loadSettings(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        // An empty string comes back when nothing has been saved yet, so callers get an empty
        // value rather than null.
        return new Setting(preferences.getString(SETTING_KEY_BACKGROUND_URL, ""));
    }

    public static void saveSettings(Context context, Setting setting) {
        SharedPreferences preferences = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SETTING_KEY_BACKGROUND_URL, setting.getAppLoginBackground());
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following loadSettings already sees the new value.
        editor.apply();
    }

    public String getAppLoginBackground() {
        return appLoginBackground;
    }

    public void setAppLoginBackground(String appLoginBackground) {
        this.appLoginBackground = appLoginBackground;
    }
}
