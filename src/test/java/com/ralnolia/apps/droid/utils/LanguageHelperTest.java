/*
 * Checks, with Robolectric's application context, that saveLanguage removes the date kept in the
 * SHARE_SYNC_DATA preferences only when the language actually changes.
 */
package com.ralnolia.apps.droid.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageHelperTest {

    @Test
    public void changingTheLanguageClearsTheSyncDateAndKeepingItDoesNot() {
        Context ctx = RuntimeEnvironment.getApplication();
        SharedPreferences sync = ctx.getSharedPreferences("SHARE_SYNC_DATA", Context.MODE_PRIVATE);
        // With nothing saved yet, the language reads as "fa".
        assertEquals("fa", LanguageHelper.getLanguage(ctx));

        sync.edit().putString("MODIFY_DATE_DATA", "2024-01-01").apply();
        // Saving the current language again leaves the date as it was.
        LanguageHelper.saveLanguage(ctx, "fa");
        assertEquals("2024-01-01", sync.getString("MODIFY_DATE_DATA", null));

        LanguageHelper.saveLanguage(ctx, "en");
        assertEquals("en", LanguageHelper.getLanguage(ctx));
        assertNull(sync.getString("MODIFY_DATE_DATA", null));
    }
}
