package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.arbaeenapp.apps.android.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.google.firebase.FirebaseApp;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;
import com.ralnolia.apps.droid.models.repository.SanaRepository;
import com.ralnolia.apps.droid.models.repository.StoreRepository;
import com.ralnolia.apps.droid.server.RetrofitClient;
import com.ralnolia.apps.droid.utils.AppSingleton;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import backend.BackendStandIn;
import backend.TestBackend;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** The screens' host for the store, news and notification tests, and a wait for the backend. */
public class StoreTestSupport {

    /**
     * The test run's backend stand-in, the app pointed at it, with the clients, repositories and
     * login that earlier tests may have made dropped.
     */
    public static BackendStandIn backend() throws Exception {
        BackendStandIn backend = TestBackend.get();
        // The app starts Firebase through its manifest's provider, which Robolectric does not run.
        Context context = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(context).isEmpty())
            FirebaseApp.initializeApp(context);
        System.setProperty("backend.url", backend.url());
        RetrofitClient.resetClient();
        for (Class<?> type : new Class<?>[]{RalnoliaRepository.class, StoreRepository.class, SanaRepository.class, AppSingleton.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type && Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        return backend;
    }

    /** The screen a test starts from, as a tab root. */
    static Supplier<Fragment> root;

    /** Shows the navigator's screens on the app's theme without an action bar, as the main screen does. */
    public static class Host extends ToolbarHost {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.nav_container);
            setContentView(container);
            AppNavigator.getInstance().init(null, getSupportFragmentManager(), R.id.nav_container,
                    new int[]{R.id.navigation_store}, tabId -> root.get());
        }
    }

    /** Runs the main looper until the condition holds, the backend answering meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            try {
                if (condition.getAsBoolean())
                    return;
            } catch (RuntimeException notYet) {
                // the screen hasn't made what the condition reads yet
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
