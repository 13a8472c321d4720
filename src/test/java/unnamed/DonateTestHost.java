package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.arbaeenapp.apps.android.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.ralnolia.apps.droid.SanaActivity;
import com.ralnolia.apps.droid.models.User;
import com.ralnolia.apps.droid.models.input.RegisterInput;
import com.ralnolia.apps.droid.models.input.VerifyInput;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;
import com.ralnolia.apps.droid.models.repository.SanaRepository;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.server.RetrofitClient;
import com.ralnolia.apps.droid.utils.AppSingleton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * The donation and transport tests' start: the main screen (SanaActivity) where the app opens the
 * screen itself (a tab, a notification's link), else this host of the main screen's fragment
 * container and navigator with the screen as its tab root; against the backend stand-in.
 */
public class DonateTestHost extends ToolbarHost {

    static Fragment root;
    static ActivityController<? extends Activity> opened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.nav_container);
        setContentView(container);
        AppNavigator.getInstance().init(null, getSupportFragmentManager(), R.id.nav_container,
                new int[]{R.id.navigation_transport}, tabId -> root);
    }

    /** Shows the screen as the root of the main screen's tab. */
    static ActivityController<DonateTestHost> open(Fragment screen) {
        root = screen;
        close();
        ActivityController<DonateTestHost> host = Robolectric.buildActivity(DonateTestHost.class).setup();
        opened = host;
        idle();
        return host;
    }

    /** Starts the main screen, with a notification's link to an object when a type is given. */
    static ActivityController<SanaActivity> openMain(String objectType, long objectId) {
        close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SanaActivity.class);
        if (objectType != null)
            intent.putExtra("IS_NOTIFICATION", true).putExtra("object_type", objectType).putExtra("object_id", objectId);
        ActivityController<SanaActivity> main = Robolectric.buildActivity(SanaActivity.class, intent).setup();
        opened = main;
        idle();
        return main;
    }

    /** Closes the open host, its screens with it (the donate screen zeroes the shared total). */
    static void close() {
        if (opened != null)
            opened.pause().stop().destroy();
        opened = null;
    }

    static <T extends Fragment> T current() {
        @SuppressWarnings("unchecked") T fragment = (T) AppNavigator.getInstance().currentFragment();
        return fragment;
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (calls answer on OkHttp's threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        if (!condition.getAsBoolean())
            throw new AssertionError("timed out");
    }

    static BackendStandIn startBackend() throws Exception {
        BackendStandIn backend = BackendStandIn.start(0);
        System.setProperty("backend.url", backend.url());
        RetrofitClient.resetClient();
        // The repositories keep the client of the first stand-in they met; each test has its own.
        for (Class<?> repository : new Class<?>[]{RalnoliaRepository.class, SanaRepository.class}) {
            Field instance = repository.getDeclaredField("repository");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("local").setApiKey("local").build());
        }
        return backend;
    }

    /** Caches the init data as the start screen does; the donate screen reads it. */
    public static void cacheInitData() throws InterruptedException {
        RalnoliaRepository.getInstance().getInitData(true);
        await(() -> RalnoliaRepository.getInstance().getInitData(false).getValue() != null);
    }

    static void stopBackend(BackendStandIn backend) {
        close();
        AppSingleton.getAppSingleton(RuntimeEnvironment.getApplication()).logout();
        backend.stop();
        System.clearProperty("backend.url");
        RetrofitClient.resetClient();
    }

    /** Registers the phone on the stand-in and logs in through the app, as the login screen does. */
    static void login(BackendStandIn backend, String phone) throws Exception {
        ApiUtils.getOptServiceBasic().register(new RegisterInput(phone, "secret1", "Ali")).execute();
        ApiUtils.getOptServiceBasic().verify(new VerifyInput(phone, "secret1", backend.code(phone))).execute();
        User user = new User();
        user.setUsername(phone);
        user.setPassword("secret1");
        AtomicBoolean done = new AtomicBoolean();
        AppSingleton.getAppSingleton(RuntimeEnvironment.getApplication()).getLogin(user, RuntimeEnvironment.getApplication(), response -> done.set(true));
        await(done::get);
    }
}
