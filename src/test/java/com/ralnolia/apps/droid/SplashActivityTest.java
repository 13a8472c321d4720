/*
 * Starts SplashActivity the way the launcher does and follows what it starts next. With
 * INTRO_SHOWED set, it loads init data, caches it as INIT_RESPONSE in APP_PREF and opens
 * SanaActivity. When offline it opens SanaActivity from that cache, or stays open with a retry
 * snackbar if nothing is cached. On first run it starts IntroStepsActivity for a result and
 * records the intro once that result comes back.
 */
package com.ralnolia.apps.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.arbaeenapp.apps.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The start as Android makes it: the launcher's SplashActivity, the intro once, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends StartTestSupport {

    private SharedPreferences prefs() {
        return app.getSharedPreferences("APP_PREF", Context.MODE_PRIVATE);
    }

    /**
     * getLaunchIntentForPackage resolves the manifest's launcher entry, so the splash gets the
     * same intent a tap on the app icon gives.
     */
    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one start; null
     * means nothing was started.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void onlineTheInitDataIsCachedAndTheMainScreenOpens() throws Exception {
        prefs().edit().putBoolean("INTRO_SHOWED", true).commit();
        SplashActivity splash = launch();
        await(splash::isFinishing);
        assertEquals(SanaActivity.class.getName(), next(splash));
        assertNotNull(prefs().getString("INIT_RESPONSE", null));
    }

    @Test
    public void offlineTheCacheOpensTheMainScreenElseRetryIsOffered() throws Exception {
        prefs().edit().putBoolean("INTRO_SHOWED", true).commit();
        SplashActivity online = launch();
        await(online::isFinishing);
        // Consumes the online run's start so the later next(cached) sees only the start made by
        // the offline run.
        next(online);
        backend.stop();
        // With the backend stopped and no active network, the next launch must rely on the
        // INIT_RESPONSE cached by the online run.
        offline();

        SplashActivity cached = launch();
        await(cached::isFinishing);
        assertEquals(SanaActivity.class.getName(), next(cached));

        // Without a cached response there is nothing to open, so the splash must stay and offer
        // retry.
        prefs().edit().remove("INIT_RESPONSE").commit();
        SplashActivity empty = launch();
        // The snackbar is added asynchronously and is found through material's snackbar_text id
        // inside contentLayout.
        await(() -> empty.binding.contentLayout.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView message = empty.binding.contentLayout.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(empty.getString(R.string.not_connect_to_internet), message.getText().toString());
        assertFalse(empty.isFinishing());
    }

    @Test
    public void theFirstRunShowsTheIntroAndItsDoneIsRemembered() throws Exception {
        SplashActivity splash = launch();
        await(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult intro = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(IntroStepsActivity.class.getName(), intro.intent.getComponent().getClassName());

        IntroStepsActivity steps = Robolectric.buildActivity(IntroStepsActivity.class, intro.intent).setup().get();
        ViewPager2 pager = steps.findViewById(R.id.intro_pager);
        assertEquals(5, pager.getAdapter().getItemCount());
        // Index 4 is the last of the five pages, where the done button becomes visible.
        pager.setCurrentItem(4, false);
        await(() -> steps.findViewById(R.id.button_done).isShown());
        steps.findViewById(R.id.button_done).performClick();
        assertTrue(steps.isFinishing());

        // The intro's own result code is handed to the splash, which then sets INTRO_SHOWED and
        // starts the main screen.
        shadowOf(splash).receiveResult(intro.intent, shadowOf(steps).getResultCode(), null);
        assertTrue(prefs().getBoolean("INTRO_SHOWED", false));
        assertEquals(SanaActivity.class.getName(), next(splash));
    }
}
