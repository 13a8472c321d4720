package com.ralnolia.apps.droid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;
import com.ralnolia.apps.droid.server.RetrofitClient;
import com.ralnolia.apps.droid.utils.AppSingleton;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * What the start tests share: the backend stand-in with the app pointed at it, Firebase started as
 * its provider starts it on a device, the app's singletons made afresh, and a wait that runs the
 * main thread (and its clock) until a condition holds.
 */
public abstract class StartTestSupport {
    protected BackendStandIn backend;
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start(0);
        System.setProperty("backend.url", backend.url());
        RetrofitClient.resetClient();
        if (FirebaseApp.getApps(app).isEmpty())
            FirebaseApp.initializeApp(app);
        for (Class<?> type : new Class<?>[]{AppSingleton.class, RalnoliaRepository.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
