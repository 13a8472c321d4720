package com.ralnolia.apps.droid;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.ralnolia.apps.droid.models.User;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;
import com.ralnolia.apps.droid.server.RetrofitClient;
import com.ralnolia.apps.droid.utils.AppSingleton;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the account tests share: one backend stand-in for the whole run with the app pointed at it
 * (before any Retrofit client is made), a fresh AppSingleton per test, and a wait that runs the
 * main looper until the network answers have arrived.
 */
public abstract class AccountTestSupport {
    static BackendStandIn backend;

    @Before
    public void pointTheAppAtTheBackend() throws Exception {
        if (backend == null) {
            backend = BackendStandIn.start(0);
        }
        System.setProperty("backend.url", backend.url());
        RetrofitClient.resetClient();
        // Android starts Firebase through the manifest's provider, which Robolectric doesn't run.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty())
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Field singleton = AppSingleton.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // The repository keeps the service of the backend it first met; start it anew for this one.
        Field repository = RalnoliaRepository.class.getDeclaredField("repository");
        repository.setAccessible(true);
        repository.set(null, null);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static void type(TextInputLayout layout, String text) {
        EditText editText = layout.getEditText();
        editText.setText(text);
    }

    /** A confirmed account on the stand-in, made through its API as the app would. */
    static void createAccount(String phone, String password) throws IOException {
        post("account/register", "{\"username\":\"" + phone + "\",\"password\":\"" + password + "\",\"fullname\":\"Test User\"}");
        post("account/verify", "{\"username\":\"" + phone + "\",\"password\":\"" + password + "\",\"code\":\"" + backend.code(phone) + "\"}");
    }

    /** Logs the app in with a new confirmed account, through AppSingleton.getLogin as the screens do. */
    static void logIn(String phone, String password) throws Exception {
        createAccount(phone, password);
        User user = new User();
        user.setUsername(phone);
        user.setPassword(password);
        Context context = RuntimeEnvironment.getApplication();
        boolean[] answered = {false};
        AppSingleton.getAppSingleton(context).getLogin(user, context, response -> answered[0] = true);
        await(() -> answered[0]);
    }

    private static void post(String path, String json) throws IOException {
        Request request = new Request.Builder().url(backend.url() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException(path + ": " + response.code());
        }
    }
}
