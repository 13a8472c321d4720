/*
 * Registers the test with EventBus, runs CheckVersionService through onStartCommand and waits for
 * the FormEvent it posts. Each case asserts the event type and then reads the VERSION preferences.
 */
package com.ralnolia.apps.droid.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralnolia.apps.droid.StartTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FormEvent;

/** The version check asks the backend for the latest version, stores it and posts check_update. */
@RunWith(RobolectricTestRunner.class)
public class CheckVersionServiceTest extends StartTestSupport {
    /**
     * volatile because the subscriber can be called on whatever thread posts the event while await
     * polls on the test thread.
     */
    private volatile FormEvent posted;

    @Subscribe
    public void onEvent(FormEvent event) {
        posted = event;
    }

    private SharedPreferences check() throws InterruptedException {
        EventBus.getDefault().register(this);
        try {
            Robolectric.buildService(CheckVersionService.class).create().startCommand(0, 1);
            await(() -> posted != null);
        } finally {
            // EventBus.getDefault is shared by every test, so unregistering in finally keeps this
            // instance off it even when await times out.
            EventBus.getDefault().unregister(this);
        }
        assertEquals(FormEvent.EventType.check_update, posted.getType());
        return app.getSharedPreferences("VERSION", Context.MODE_PRIVATE);
    }

    @Test
    public void theServersVersionIsStored() throws Exception {
        SharedPreferences version = check();
        assertEquals(1, version.getInt("VERSION", 0));
        assertTrue(version.getString("VER_URL", "").endsWith("/download/android.apk"));
    }

    @Test
    public void withoutAnAnswerNothingIsStoredButCheckUpdateIsPosted() throws Exception {
        backend.stop();
        // When the backend is stopped, no answer arrives, yet the event is still posted and no
        // VERSION key is written.
        assertFalse(check().contains("VERSION"));
    }
}
