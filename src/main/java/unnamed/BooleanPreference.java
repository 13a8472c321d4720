/*
 * Wraps one boolean entry of the host's SharedPreferences with an in-memory cache: getValue reads
 * the stored value once and reuses it, and setValue writes through with apply and refreshes the
 * cache.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPreference {
    public final PreferenceHost prefsHolder;
    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;

    public BooleanPreference(PreferenceHost prefsHolder, String key, boolean defaultValue) {
        this.prefsHolder = prefsHolder;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = this.prefsHolder.getPreferences().edit();
        editor.putBoolean(this.key, value);
        editor.apply();
        this.value = value;
    }

    public final boolean getValue() {
        // Only the first call reads the preferences; setValue never sets loaded, so a first read
        // after a write still goes to the preferences once.
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.prefsHolder.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }
}
