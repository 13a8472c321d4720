/*
 * Tests RalnoliaRepository and AppSingleton's login against BackendStandIn. It covers init data
 * and its offline cache, error messages that reach the caller, and a refused token being renewed.
 * Calls run on OkHttp's threads and report on the main looper, so each result is polled with short
 * sleeps and main-looper idles.
 */
package com.ralnolia.apps.droid.models.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import androidx.lifecycle.LiveData;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.ralnolia.apps.droid.models.User;
import com.ralnolia.apps.droid.models.enums.NetworkState;
import com.ralnolia.apps.droid.models.enums.ResponseStatus;
import com.ralnolia.apps.droid.models.enums.Status;
import com.ralnolia.apps.droid.models.input.RegisterInput;
import com.ralnolia.apps.droid.models.input.VerifyInput;
import com.ralnolia.apps.droid.models.responces.InitResponse;
import com.ralnolia.apps.droid.models.responces.LoginAccountResponse;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.server.RetrofitClient;
import com.ralnolia.apps.droid.utils.AppSingleton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendStandIn;
import unnamed.ApiResponse;

@RunWith(RobolectricTestRunner.class)
public class RalnoliaRepositoryTest {
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendStandIn.start(0);
        System.setProperty("backend.url", backend.url());
        // The property and resetClient go together so the client is rebuilt for this test's
        // backend address.
        RetrofitClient.resetClient();
        // AppSingleton asks Firebase for the messaging token: a configured FirebaseApp must exist.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("local").setApiKey("local").build());
        }
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty("backend.url");
        // Restores the default address so later tests do not reach the stopped backend.
        RetrofitClient.resetClient();
    }

    /** Runs the main looper until the value arrives (the call itself runs on OkHttp's thread). */
    private static <T> T await(LiveData<T> live) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        // observeForever ignores lifecycle, so the value arrives without any owner.
        live.observeForever(value::set);
        // Stops at the first non-null value or after 200 rounds of 20 ms, about 4 s, and then
        // returns null.
        for (int i = 0; i < 200 && value.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return value.get();
    }

    @Test
    public void initDataArrivesAndIsCached() throws Exception {
        InitResponse init = await(new RalnoliaRepository().getInitData(true));
        assertEquals("d_cash", init.getResult().getDonates().get(0).getIdentifier().toString());

        backend.stop();
        // With the backend stopped, a new repository still returns as many donates as before,
        // which shows the first answer was cached and read back.
        InitResponse offline = await(new RalnoliaRepository().getInitData(true));
        assertEquals(init.getResult().getDonates().size(), offline.getResult().getDonates().size());
    }

    @Test
    public void theStandInsMessagesReachTheCaller() throws Exception {
        User user = new User();
        user.setUsername("00989120000000");
        user.setPassword("wrong");
        AtomicReference<ApiResponse<LoginAccountResponse>> login = new AtomicReference<>();
        // getLogin answers through a callback, which is polled the same way await polls LiveData.
        AppSingleton.getAppSingleton(RuntimeEnvironment.getApplication()).getLogin(user, RuntimeEnvironment.getApplication(), login::set);
        for (int i = 0; i < 200 && login.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // A wrong password still yields a readable body with status fail and the message text.
        assertEquals(ResponseStatus.fail, login.get().body().getStatus());
        assertEquals("Wrong phone number or password", login.get().body().getMessages().get(0));

        // Without a login the stand-in answers 401; ErrorResponseHandler reads its message.
        RalnoliaRepository repository = new RalnoliaRepository();
        // The result of getUserPlaces is not read; its outcome is observed through the place
        // network-state LiveData.
        repository.getUserPlaces();
        NetworkState state = (NetworkState) await(repository.getNetworkStatePlaceNeed());
        assertNotNull(state);
        assertEquals(Status.FAILED, state.getStatus());
        // The state carries the backend's error message as its text.
        assertEquals("Please log in", state.getMsg());
    }

    @Test
    public void aRefusedTokenIsRefreshedAndTheCallRepeated() throws Exception {
        String phone = "00989121234567";
        ApiUtils.getOptServiceBasic().register(new RegisterInput(phone, "secret1", "Ali")).execute();
        // Registration and verification come first so the login below succeeds and yields a token.
        ApiUtils.getOptServiceBasic().verify(new VerifyInput(phone, "secret1", backend.code(phone))).execute();
        User user = new User();
        user.setUsername(phone);
        user.setPassword("secret1");
        AppSingleton app = AppSingleton.getAppSingleton(RuntimeEnvironment.getApplication());
        AtomicReference<ApiResponse<LoginAccountResponse>> login = new AtomicReference<>();
        app.getLogin(user, RuntimeEnvironment.getApplication(), login::set);
        for (int i = 0; i < 200 && login.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Kept to show, once the call is repeated, that a new token replaced it.
        String first = app.getAuthToken();
        // Logging out on the server alone leaves the app with a token the server refuses.
        ApiUtils.getOptService().logout().execute();

        RalnoliaRepository repository = new RalnoliaRepository();
        repository.getUserPlaces();
        // SUCCESS after the server-side logout means the refused call was repeated after a new
        // login, and the changed token confirms the refresh.
        assertEquals(Status.SUCCESS, ((NetworkState) await(repository.getNetworkStatePlaceNeed())).getStatus());
        assertNotEquals(first, app.getAuthToken());
    }
}
