/*
 * Shows a full-screen splash, loads the app's initial data and then decides which screen to open.
 * Control runs from onCreate through loadInitData and fetchInitData to onInitDataResult, then
 * checkLoginAndProceed, then navigateToNextScreen. If the intro screen is still due, it is started
 * for a result that comes back in onActivityResult. When the data cannot be loaded, an indefinite
 * snackbar offers a retry that re-enters loadInitData. The preferences and appSingleton fields are
 * set in onCreate before the first fetch, and every later callback relies on them.
 */
package com.ralnolia.apps.droid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ralnolia.apps.droid.models.enums.ResponseStatus;
import com.ralnolia.apps.droid.models.repository.RalnoliaRepository;
import com.ralnolia.apps.droid.models.responces.InitResponse;
import com.ralnolia.apps.droid.models.responces.LoginAccountResponse;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.arbaeenapp.apps.android.R;
import com.google.android.material.snackbar.Snackbar;

import unnamed.ApiResponse;
import unnamed.BaseActivity;
import unnamed.FormDao;
import unnamed.SplashBinding;
import unnamed.SanaFeatureFlag;

public class SplashActivity extends BaseActivity {
    /**
     * Only results carrying this request code are handled in onActivityResult; results with any
     * other code are ignored there.
     */
    private static final int INTRO_REQUEST_CODE = 62541;
    public SplashBinding binding;
    public SharedPreferences preferences;
    public AppSingleton appSingleton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK marks the intro as seen and opens the main screen. Any other result, such as
        // the user backing out of the intro, just closes the splash.
        if (requestCode == INTRO_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("INTRO_SHOWED", true);
                // commit() writes synchronously, so the flag is already stored when
                // navigateToNextScreen reads it on a later launch.
                editor.commit();

                startActivity(new Intent(this, SanaActivity.class));
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why this comes before
        // the binding is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both fields must be assigned before loadInitData, because the result callbacks and
        // navigation read them.
        appSingleton = AppSingleton.getAppSingleton(this);
        preferences = getSharedPreferences("APP_PREF", Context.MODE_PRIVATE);

        loadInitData();
    }

    public final void loadInitData() {
        // Connectivity is sampled once and passed down, so onInitDataResult judges a null response
        // against the state seen at fetch time.
        boolean isConnected = NetworkHelper.isConnected(this);
        fetchInitData(isConnected);
    }

    public final void fetchInitData(boolean isConnected) {
        // The observer is bound to this activity as its lifecycle owner, and the lambda carries
        // the isConnected value from this call.
        RalnoliaRepository.getInstance().getInitData(isConnected)
                .observe(this, initResponse -> onInitDataResult(isConnected, initResponse));
    }

    /**
     * A non-null response continues to the login check, immediately when online and after 2000 ms
     * (two seconds) when offline. A null response shows the init-data error if online, or the
     * no-internet error if offline.
     */
    private void onInitDataResult(boolean isConnected, InitResponse initResponse) {
        if (initResponse != null) {
            if (!isConnected) {
                new Handler().postDelayed(this::checkLoginAndProceed, 2000);
            } else {
                checkLoginAndProceed();
            }
        } else {
            if (isConnected) {
                displayInitDataError();
            } else {
                displayNoInternetError();
            }
        }
    }

    public final void checkLoginAndProceed() {
        // A stored user whose profile has a username is treated as signed in. Anyone else goes
        // straight to navigation.
        if (appSingleton.getUser() != null && appSingleton.getUser().getProfile().getUsername() != null) {
            if (NetworkHelper.isConnected(SplashActivity.this)) {
                // When online, the stored profile is signed in again, and the outcome is handled
                // in handleLoginResult.
                appSingleton.getLogin(appSingleton.getUser().getProfile(), this,
                        apiResponse -> handleLoginResult(apiResponse));
            } else {
                // When offline, categories and cities are loaded from the local database into the
                // singleton. Any exception is swallowed, so navigation still happens.
                try {
                    FormDao dao = new FormDao(this);
                    appSingleton.setCategories(dao.getAllCategories());
                    appSingleton.setCities(dao.getCities());
                } catch (Exception e) {
                }

                navigateToNextScreen();
            }
        } else {
            navigateToNextScreen();
        }
    }

    /**
     * Any outcome other than status okay, including a null response or a null body, logs the user
     * out. Both branches then navigate. The cast assumes the body is a LoginAccountResponse.
     */
    private void handleLoginResult(ApiResponse response) {
        if (response != null && response.body() != null &&
                ((LoginAccountResponse) response.body()).getStatus() == ResponseStatus.okay) {
            navigateToNextScreen();
        } else {
            appSingleton.logout();
            navigateToNextScreen();
        }
    }

    public final void navigateToNextScreen() {
        // With the flag on, the intro is shown until it has been completed once. The splash is not
        // finished in that case, so it can receive the intro's result. With the flag off, the
        // intro is never shown.
        if (SanaFeatureFlag.isEnabled()) {
            if (!preferences.getBoolean("INTRO_SHOWED", false)) {
                startActivityForResult(new Intent(this, IntroStepsActivity.class), INTRO_REQUEST_CODE);
            } else {
                startActivity(new Intent(this, SanaActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(this, SanaActivity.class));
            finish();
        }
    }

    private void displayInitDataError() {
        // The snackbar stays until Retry is tapped. Retry re-reads connectivity through
        // loadInitData.
        Snackbar.make(binding.contentLayout, getResources().getString(R.string.error_initial_data), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry, this::onRetryInitData).show();
    }

    private void onRetryInitData(View view) {
        loadInitData();
    }

    private void displayNoInternetError() {
        Snackbar.make(binding.contentLayout, getResources().getString(R.string.not_connect_to_internet), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry, this::onRetryConnection).show();
    }

    /**
     * Does the same as onRetryInitData, so both errors retry in the same way.
     */
    private void onRetryConnection(View view) {
        loadInitData();
    }
}
