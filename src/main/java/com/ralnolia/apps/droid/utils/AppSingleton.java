/*
 * Keeps one process-wide object holding the signed-in session, cached reference lists, a shared
 * request queue and the self-update download state. The session is restored from the JSON stored
 * under KEY_AUTH when the instance is built. login and logout rewrite or clear that JSON, and
 * getLogin, getLoginSyncronous and refreshToken call the server and then feed their results
 * through login. Country and city lists are cached in memory and mirrored as JSON in the same
 * preferences file, while categories are read from FormDao. The update path runs from
 * checkLastVersion through downloadNewVersion to the completion receiver and installApp, sharing
 * the downloadID field and the FILE_NAME preference.
 */
package com.ralnolia.apps.droid.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.ralnolia.apps.droid.background.CheckVersionService;
import com.ralnolia.apps.droid.background.SyncDataIntentService;
import com.ralnolia.apps.droid.background.SyncInfo;
import com.ralnolia.apps.droid.models.ALoginResult;
import com.ralnolia.apps.droid.models.Category;
import com.ralnolia.apps.droid.models.City;
import com.ralnolia.apps.droid.models.Country;
import com.ralnolia.apps.droid.models.Form;
import com.ralnolia.apps.droid.models.User;
import com.ralnolia.apps.droid.models.enums.ResponseStatus;
import com.ralnolia.apps.droid.models.input.LoginInput;
import com.ralnolia.apps.droid.models.input.RefreshInput;
import com.ralnolia.apps.droid.models.responces.BaseResponse;
import com.ralnolia.apps.droid.models.responces.LoginAccountResponse;
import com.ralnolia.apps.droid.models.responces.RefreshTokenResponse;
import com.ralnolia.apps.droid.server.ApiService;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.arbaeenapp.apps.android.R;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.FormDao;
import com.android.volley.toolbox.ImageLoader;
import unnamed.NetworkRequest;
import unnamed.DefaultRetryPolicy;
import unnamed.OnTaskCompleteListener;
import unnamed.RequestQueueManager;
import unnamed.RequestQueueProvider;
import unnamed.SanaFeatureFlag;
import com.google.android.gms.tasks.Task;
import unnamed.TypeReference;

public class AppSingleton {

    /**
     * Default tag for queued requests; cancelAllRequestQueue cancels only requests carrying this
     * tag.
     */
    private static final String TAG = AppSingleton.class.getSimpleName();

    /**
     * Set inside the constructor and returned by getAppSingleton, so every caller shares the
     * instance built by the first call.
     */
    private static AppSingleton singleton;

    private final Context applicationContext;
    private final SharedPreferences sharedPreferences;
    /**
     * Null means no session. It is restored from KEY_AUTH at construction, replaced by login and
     * cleared by logout. getAuthToken returns an empty string while it is null.
     */
    private ALoginResult loginResult;
    /**
     * Countries and cities are kept both here and as JSON in preferences, and the getters reload
     * from preferences whenever the in-memory list is empty. Categories are only held in memory
     * and filled from FormDao.
     */
    private ArrayList<Country> countries;
    private ArrayList<City> cities;
    private ArrayList<Category> categories;
    /**
     * Starts at zero and is only changed through setDonateAmount.
     */
    private BigDecimal donateAmount = new BigDecimal(0);
    private Form form;

    private RequestQueueManager mRequestQueue;
    private ImageLoader mImageLoader;
    /**
     * Filled asynchronously by the token callback registered in the constructor, so a login or
     * refresh started before that callback runs passes null into its input object.
     */
    private String notificationToken;
    /**
     * Zero means no update download is tracked. It is set by DownloadManager.enqueue and reset to
     * zero when that download finishes, fails, pauses or can no longer be queried.
     */
    private long downloadID;

    private boolean synInfoRunning;
    private boolean isShowHelp;

    private static final String SHARED_PREF_NAME = "APP_PREF";
    private static final String KEY_AUTH = "KEY_AUTH";
    private static final String KEY_COUNTRY = "KEY_COUNTRY";
    private static final String KEY_CITIES = "KEY_CITIES";
    private static final String USER_LANG = "USER_LANG";
    /**
     * Passed as the first argument of every retry policy built in addToRequestQueue.
     */
    private static final int MY_SOCKET_TIMEOUT_MS = 20000;

    private static final int REQUEST_CHECK_SETTINGS = 1257;

    private AppSingleton(Context context) {
        applicationContext = context;
        // Assigned before the remaining setup, so the static field already points at this object
        // while the constructor finishes.
        singleton = this;
        // Rewrites URL_APP on every construction, so getUrlAppVersion always finds this value
        // stored afterwards.
        setUrlAppVersion();
        sharedPreferences = applicationContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // The contains check keeps loginResult null on a first run instead of deserialising the
        // "{}" default into an empty result.
        if (sharedPreferences.contains(KEY_AUTH)) {
            Gson serializer = new Gson();
            loginResult = serializer.fromJson(sharedPreferences.getString(KEY_AUTH, "{}"), ALoginResult.class);
        }

        // The token arrives later on the task's callback. On failure the field simply stays at its
        // previous value.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnTaskCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w("FCM_TOKEN", "Fetching FCM registration token failed", task.getException());
                    return;
                }
                // Get new FCM registration token
                String token = task.getResult();
                Log.d("FCM_TOKEN", token);
                notificationToken = token;
            }
        });
    }

    /**
     * Synchronized so that two threads calling this at once cannot each build an instance. Only
     * the first caller's context is kept; later arguments are ignored.
     */
    public static synchronized AppSingleton getAppSingleton(Context context) {
        if (singleton == null) {
            singleton = new AppSingleton(context);
        }

        return singleton;
    }

    private RequestQueueManager getRequestQueue() {
        // lazy initialize the request queue, the queue instance will be
        // created when it is accessed for the first time
        if (mRequestQueue == null) {
            mRequestQueue = RequestQueueProvider.newRequestQueue(applicationContext);
        }

        return mRequestQueue;
    }

    public ImageLoader getImageLoader() {
        // Called for its side effect: it makes sure mRequestQueue is non-null before the field is
        // handed to the ImageLoader constructor.
        getRequestQueue();
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(mRequestQueue, new ImageCache(applicationContext));
        }
        return this.mImageLoader;
    }

    /**
     * Adds the specified request to the global queue, if tag is specified
     * then it is used else Default TAG is used.
     */
    public <T> void addToRequestQueue(NetworkRequest<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        // Every request gets its own policy object built from the same three values, so the two
        // overloads differ only in how the tag is chosen.
        req.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                1,
                1.0F));
        getRequestQueue().add(req);
    }

    /**
     * Adds the specified request to the global queue using the Default TAG.
     */
    public <T> void addToRequestQueue(NetworkRequest<T> req) {
        req.setTag(TAG);
        req.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
                1,
                1.0F));
        getRequestQueue().add(req);
    }

    /**
     * Only requests tagged with TAG are cancelled, which means those added without a tag or with
     * an empty one. Requests given their own tag stay queued, and nothing happens if the queue was
     * never created.
     */
    public void cancelAllRequestQueue() {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(TAG);
        }
    }

    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    /**
     * The in-memory session changes at once, while apply writes the JSON to preferences
     * asynchronously. That stored copy is what the constructor restores after a process restart.
     */
    public void login(ALoginResult result) {
        loginResult = result;

        Gson serializer = new Gson();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_AUTH, serializer.toJson(result, ALoginResult.class));
        editor.apply();
    }

    /**
     * Also removes MODIFY_DATE_DATA from the SHARE_SYNC_DATA preferences, so the next sync after a
     * new login starts without that stored date.
     */
    public void logout() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(KEY_AUTH);
        editor.apply();

        editor = applicationContext.getSharedPreferences("SHARE_SYNC_DATA", Context.MODE_PRIVATE).edit();
        editor.remove("MODIFY_DATE_DATA");
        editor.apply();

        loginResult = null;
    }

    /**
     * Blocks on execute, so it has to run off the main thread. It returns the new access token on
     * success. It returns null without logging out on an IOException. When there is no session,
     * the response is unsuccessful or the body is empty, it logs out and returns null. For
     * example, an HTTP 401 makes isSuccessful false and falls through to logout.
     */
    public String refreshToken() {
        if (loginResult != null && loginResult.getProfile() != null) {
            RefreshInput refreshInput = new RefreshInput(loginResult.getRefreshToken(), notificationToken);
            try {
                ApiResponse<RefreshTokenResponse> response = ApiUtils.getOptService().refreshToken(refreshInput).execute();
                if (response.isSuccessful() && response.body() != null) {
                    loginResult.setAccessToken(response.body().getResult().getAccess());
                    loginResult.setRefreshToken(response.body().getResult().getRefresh());
                    // Calling login again persists the updated token pair, so the refreshed tokens
                    // survive a restart.
                    login(loginResult);
                    return loginResult.getAccessToken();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        logout();
        return null;
    }

    /**
     * Stores the list both in memory and as JSON under KEY_COUNTRY. getCountries only reads the
     * JSON back while the in-memory list is empty.
     */
    public void setCountries(ArrayList<Country> result) {
        countries = result;

        Type itemsType = new TypeReference<ArrayList<Country>>() {}.getType();
        Gson serializer = new Gson();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_COUNTRY, serializer.toJson(result, itemsType));
        editor.apply();
    }

    /**
     * Starts the service only when the device is connected and no instance is already running. The
     * coordinates travel as the LAT and LONG extras, and the lang parameter is the longitude.
     */
    public void runSyncDataService(final double lat, final double lang) {
        if (NetworkHelper.isConnected(applicationContext)) {
            if (!isSyncServiceRunning(SyncDataIntentService.class)) {
                Intent intent = new Intent(applicationContext, SyncDataIntentService.class);
                intent.putExtra("LAT", lat);
                intent.putExtra("LONG", lang);
                applicationContext.startService(intent);
            }
        }
    }

    public void runSyncInfoService() {
        if (NetworkHelper.isConnected(applicationContext)) {
            if (!isSyncServiceRunning(SyncInfo.class)) {
                Intent intent = new Intent(applicationContext, SyncInfo.class);
                applicationContext.startService(intent);
            }
        }
    }

    public void runVersionCheckService() {
        if (NetworkHelper.isConnected(applicationContext)) {
            if (!isSyncServiceRunning(CheckVersionService.class)) {
                Intent intent = new Intent(applicationContext, CheckVersionService.class);
                applicationContext.startService(intent);
            }
        }
    }

    /**
     * Scans every running service for a class-name match and returns true if any entry matches. On
     * newer Android versions getRunningServices lists only the caller's own services, which is
     * enough here because only this app's services are checked.
     */
    private boolean isSyncServiceRunning(Class<?> thisService) {
        boolean check = false;
        ActivityManager manager = (ActivityManager) applicationContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (thisService.getName().equals(service.service.getClassName())) {
                check = true;
            }
        }
        return check;
    }

    public interface ILogin {
        void onGetLogin(ApiResponse<LoginAccountResponse> response);
    }

    public interface ILocationSetting {
        void onSettingsReceived(boolean isSuccess);
    }

    public interface ILogout {
        void onGetLogout(ApiResponse<BaseResponse> response);
    }

    /**
     * The fallback is the public downloads path plus a subfolder. The constructor writes that same
     * value, so both paths normally agree.
     */
    public String getUrlAppVersion() {
        SharedPreferences sharedPrefApp = applicationContext.getSharedPreferences("VERSION", Context.MODE_PRIVATE);

        String urlVersion = sharedPrefApp.getString("URL_APP", StorageHelper.getExternalStoragePublicDownloads() + "/ralnolia");
        Log.d("urlVersion", urlVersion);
        return urlVersion;
    }

    private void setUrlAppVersion() {
        SharedPreferences sharedPrefApp = applicationContext.getSharedPreferences("VERSION", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorApp = sharedPrefApp.edit();
        editorApp.putString("URL_APP", StorageHelper.getExternalStoragePublicDownloads() + "/ralnolia");
        editorApp.apply();
    }

    /**
     * Sends a Basic header built from the given user. When the status is okay and a profile is
     * returned, the typed username and password are copied onto the profile before login persists
     * it. getLoginSyncronous later rebuilds its header from these copied credentials. The receiver
     * is always called: with the raw response, even an unsuccessful one, or with null when the
     * call itself fails, so callers must check for null.
     */
    public void getLogin(User user, Context context, final ILogin receiver) {
        LoginInput loginInput = new LoginInput(notificationToken);
        final FormDao dataSource = new FormDao(context);
        ApiUtils.getOptServiceBasic().login("Basic " + getBasicAuthorization(user), loginInput).enqueue(new ApiCallback<LoginAccountResponse>() {
            @Override
            public void onResponse(ApiCall<LoginAccountResponse> call, ApiResponse<LoginAccountResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getStatus() == ResponseStatus.okay) {
                        if ( response.body().getResult() != null && response.body().getResult().getProfile() != null) {
                            ALoginResult result = response.body().getResult();
                            result.getProfile().setPassword(user.getPassword());
                            result.getProfile().setUsername(user.getUsername());

                            login(result);

                            // The category, city and user-save steps and the SyncInfo start happen
                            // only when the feature flag is on and the profile's Sana object says
                            // isSana. Otherwise nothing beyond the session is stored.
                            if (SanaFeatureFlag.isEnabled() &&
                                    response.body().getResult().getProfile().getSana() != null &&
                                    response.body().getResult().getProfile().getSana().isSana()) {

                                if (response.body().getResult().getProfile().getSana().getCategories() != null &&
                                        response.body().getResult().getProfile().getSana().getCategories().size() > 0) {

                                    // The JSON text of the returned category list is what
                                    // deleteCategoriesExcept receives, so local categories not
                                    // named in it are removed.
                                    JSONArray jsonArray = new JSONArray(response.body().getResult().getProfile().getSana().getCategories());

                                    dataSource.deleteCategoriesExcept(jsonArray.toString());
                                    try {

                                        // Any exception while reloading is swallowed, and the
                                        // caches then keep their previous lists.
                                        setCategories(dataSource.getAllCategories());
                                        setCities(dataSource.getCities());
                                    } catch (Exception ignored) {

                                    }

                                } else {

                                    // An empty or missing category list clears all locally stored
                                    // category data.
                                    dataSource.clearCategoryData();
                                }

                                // loginResult is the same object that login just stored, so this
                                // saves the freshly returned profile.
                                dataSource.saveUser(loginResult.getProfile());

                                runSyncInfoService();
                            }
                        }
                    }
                }
                receiver.onGetLogin(response);
            }

            @Override
            public void onFailure(ApiCall<LoginAccountResponse> call, Throwable t) {
                receiver.onGetLogin(null);
            }
        });
    }

    /**
     * The local session is cleared only when the server answers okay. On any other response, or on
     * a network failure, the user stays signed in locally, and the receiver gets null on a
     * failure.
     */
    public void getLogout(final ILogout receiver) {
        ApiUtils.getOptService().logout().enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == ResponseStatus.okay) {
                    logout();
                }
                receiver.onGetLogout(response);
            }

            @Override
            public void onFailure(ApiCall<BaseResponse> call, Throwable t) {
                receiver.onGetLogout(null);
            }
        });
    }

    /**
     * Blocking re-login that reuses the stored credentials. It returns true only after the session
     * has been saved, and false when there is no user, the response is not an okay profile, or an
     * IOException occurs. Unlike getLogin, it does not check the feature flag and does not start
     * SyncInfo.
     */
    public boolean getLoginSyncronous() {
        if (getUser() != null) {
            LoginInput loginInput = new LoginInput(notificationToken);

            final FormDao dataSource = new FormDao(applicationContext);
            ApiService apiService = ApiUtils.getOptServiceBasic();
            final User user = getUser().getProfile();

            try {
                ApiResponse<LoginAccountResponse> response = apiService.login("Basic " + getBasicAuthorization(user), loginInput).execute();
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getStatus() == ResponseStatus.okay) {
                        if (response.body().getResult() != null && response.body().getResult().getProfile() != null) {

                            ALoginResult result = response.body().getResult();
                            result.getProfile().setPassword(user.getPassword());
                            result.getProfile().setUsername(user.getUsername());

                            login(result);

                            // All Sana conditions are combined into one test, so a profile without
                            // Sana also lands in the else branch and clears category data.
                            if (response.body().getResult().getProfile().getSana() != null && response.body().getResult().getProfile().getSana().isSana() &&
                                    response.body().getResult().getProfile().getSana().getCategories() != null &&
                                    response.body().getResult().getProfile().getSana().getCategories().size() > 0) {

                                JSONArray jsonArray = new JSONArray(response.body().getResult().getProfile().getSana().getCategories());

                                dataSource.deleteCategoriesExcept(jsonArray.toString());
                                try {

                                    setCategories(dataSource.getAllCategories());
                                    setCities(dataSource.getCities());
                                } catch (Exception ignored) {

                                }

                            } else {

                                dataSource.clearCategoryData();
                            }

                            dataSource.saveUser(loginResult.getProfile());

                            return true;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Returns an empty string, not null, when nobody is signed in.
     */
    public String getAuthToken() {
        return loginResult != null ? loginResult.getAccessToken() : "";
    }

    public BigDecimal getDonateAmount() {
        return donateAmount;
    }

    public void setDonateAmount(BigDecimal donateAmount) {
        this.donateAmount = donateAmount;
    }

    public Form getForm() {
        return form;
    }

    public void setForm(Form form) {
        this.form = form;
    }

    /**
     * Lazily restores the list from KEY_COUNTRY when the cache is empty. If nothing is stored, it
     * returns a fresh empty list that stays cached.
     */
    public ArrayList<Country> getCountries() {
        if (countries == null) countries = new ArrayList<>();

        if (countries.size() == 0) {
            String countryData = sharedPreferences.getString(KEY_COUNTRY, "");
            if (countryData.length() > 0) {
                Type itemsType = new TypeReference<ArrayList<Country>>() {}.getType();
                Gson serializer = new Gson();
                countries = serializer.fromJson(countryData, itemsType);
            }
        }

        return countries;
    }

    public ArrayList<City> getCities() {
        if (cities == null) cities = new ArrayList<>();

        if (cities.size() == 0) {
            String citiesData = sharedPreferences.getString(KEY_CITIES, "");
            if (citiesData.length() > 0) {
                Type itemsType = new TypeReference<ArrayList<City>>() {}.getType();
                Gson serializer = new Gson();
                cities = serializer.fromJson(citiesData, itemsType);
            }
        }

        return cities;
    }

    /**
     * Loads the cache the same way as getCities(). Ids 1 and 2 return a new filtered list. Any
     * other id returns the whole cache itself: for example, countryId 3 returns every city, and
     * changes to that list alter the cache.
     */
    public ArrayList<City> getCities(int countryId) {
        if (cities == null) cities = new ArrayList<>();

        if (cities.size() == 0) {
            String citiesData = sharedPreferences.getString(KEY_CITIES, "");
            if (citiesData.length() > 0) {
                Type itemsType = new TypeReference<ArrayList<City>>() {}.getType();
                Gson serializer = new Gson();
                cities = serializer.fromJson(citiesData, itemsType);
            }
        }

        if (countryId == 1) {
            ArrayList<City> irCities = new ArrayList<>();
            // Builds a new list on each call, so editing the result leaves the cache untouched.
            for (City c : cities) if (c.getCountryId() == 1) irCities.add(c);
            return irCities;
        } else if (countryId == 2) {
            ArrayList<City> irCities = new ArrayList<>();
            for (City c : cities) if (c.getCountryId() == 2) irCities.add(c);
            return irCities;
        }

        return cities;
    }

    public void setCities(ArrayList<City> result) {
        cities = result;

        Type itemsType = new TypeReference<ArrayList<City>>() {}.getType();
        Gson serializer = new Gson();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_CITIES, serializer.toJson(result, itemsType));
        editor.apply();
    }

    /**
     * Loaded from FormDao once. If the DAO returns null, a fresh empty list is returned without
     * caching it, so the next call queries again.
     */
    public ArrayList<Category> getCategories() {
        if (categories == null) {
            FormDao formDao = new FormDao(applicationContext);
            categories = formDao.getAllCategories();
        }
        return categories == null ? new ArrayList<>() : categories;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public ALoginResult getUser() {
        return loginResult;
    }

    public void setUser(ALoginResult loginResult) {
        this.loginResult = loginResult;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }

    /**
     * True only for a non-null, non-empty access token; an empty string counts as no token.
     */
    public boolean hasToken() {
        return loginResult != null && loginResult.getAccessToken() != null && loginResult.getAccessToken().length() > 0;
    }

    private boolean isPermissionsGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return applicationContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    applicationContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    applicationContext.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                    applicationContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    /**
     * Joins username and password with a colon and Base64-encodes the UTF-8 bytes. NO_WRAP keeps
     * the result free of line breaks, which matters inside a header. For example, "a:b" becomes
     * "YTpi". If encoding throws, it returns an empty string.
     */
    public String getBasicAuthorization(User user) {
        String userCredentials = user.getUsername() + ":" + user.getPassword();
        String base64EncodedCredentials = "";
        try {
            base64EncodedCredentials = Base64.encodeToString(userCredentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return base64EncodedCredentials;
    }

    /**
     * Reads the stored VERSION integer, defaulting to 1 when none has been written.
     */
    public int getLastVersionExist() {
        SharedPreferences sharedPrefApp = applicationContext.getSharedPreferences("VERSION", Context.MODE_PRIVATE);
        return sharedPrefApp.getInt("VERSION", 1);
    }

    /**
     * True when the stored version is newer than the installed version code. For example, stored
     * 12 against installed 11 is true.
     */
    public boolean checkLastVersion() {
        return getLastVersionExist() > DeviceUuidFactory.getApplicationVersionCode(applicationContext);
    }

    /**
     * While a download is tracked, its status decides the action. Pending or running only shows a
     * warning. Paused, successful, failed, a missing row or any query error reset downloadID and
     * start over. The recursion ends after one step, because the id is zeroed before the call and
     * the nested call takes the enqueue branch.
     */
    public void downloadNewVersion() {
        final DownloadManager downloadManager = (DownloadManager) applicationContext.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadID > 0) {
            try {
                DownloadManager.Query ImageDownloadQuery = new DownloadManager.Query().setFilterById(downloadID);
                Cursor cursor;
                cursor = downloadManager.query(ImageDownloadQuery);
                if (cursor.moveToFirst()) {
                    int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (downloadStatus) {
                        case DownloadManager.STATUS_PENDING:
                        case DownloadManager.STATUS_RUNNING: {
                            Toast.makeText(applicationContext, applicationContext.getResources().getString(R.string.new_version_download_warning), Toast.LENGTH_LONG).show();
                        }
                        break;
                        case DownloadManager.STATUS_PAUSED: {
                            downloadID = 0;
                            downloadNewVersion();
                            Toast.makeText(applicationContext, applicationContext.getResources().getString(R.string.new_version_download_resume), Toast.LENGTH_LONG).show();
                        }
                        break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                        case DownloadManager.STATUS_FAILED: {
                            downloadID = 0;
                            downloadNewVersion();
                        }
                        break;
                    }
                } else {
                    downloadID = 0;
                    downloadNewVersion();
                }
                cursor.close();
            } catch (Exception e) {
                downloadID = 0;
                downloadNewVersion();
            }
        } else {
            SharedPreferences sharedPrefApp = applicationContext.getSharedPreferences("VERSION", Context.MODE_PRIVATE);
            String fileName = sharedPrefApp.getString("FILE_NAME", getLastVersionExist() + "_ralnolia.apk");
            File direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            Uri downloadUri = getAppDownloadUrl();
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setTitle(applicationContext.getResources().getString(R.string.new_verion_ralnolia));
            request.setDescription(applicationContext.getResources().getString(R.string.new_verion_ralnolia_desc));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Takes the last path segment of the download URI. A path ending in update.apk yields
            // update.apk. A segment without ".apk" is replaced by the stored version number plus
            // the fixed suffix, for example 12 followed by that suffix.
            String name = downloadUri.getPath().substring(downloadUri.getPath().lastIndexOf("/") + 1);

            if (!name.contains(".apk"))
                name = getLastVersionExist() + "_ralnolia.apk";

            SharedPreferences.Editor editorApp = sharedPrefApp.edit();
            // Stores the chosen name under FILE_NAME, which installApp reads to find the finished
            // file.
            editorApp.putString("FILE_NAME", name);
            editorApp.apply();
            String urlDownload = StorageHelper.getExternalStoragePublicDownloads();
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
            request.setMimeType("*/*");
            try {
                downloadID = downloadManager.enqueue(request);
                // The download manager, another app, sends it: from Android 14 such a receiver is marked exported.
                ContextCompat.registerReceiver(applicationContext, onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
                Toast.makeText(applicationContext, applicationContext.getResources().getString(R.string.new_version_download_start), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ignores completion broadcasts for other downloads by comparing the extra with downloadID.
     * The -1 default never equals a tracked id. After handling its own download, the receiver
     * unregisters itself, so each enqueue needs a fresh registration.
     */
    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadID == downloadId) {
                downloadID = 0;
                installApp();
                applicationContext.unregisterReceiver(onDownloadComplete);
            }
        }
    };

    /**
     * Uses VER_URL when it is stored, and otherwise the fixed fallback. The fallback is parsed
     * first, so the method still returns a URI if parsing the stored value throws.
     */
    public Uri getAppDownloadUrl() {
        SharedPreferences sharedPrefApp = applicationContext.getSharedPreferences("VERSION", Context.MODE_PRIVATE);
        String urlVersion = sharedPrefApp.getString("VER_URL", "https://app.example/download/android");
        Uri uri = Uri.parse("https://app.example/download/android");
        try {
            uri = Uri.parse(urlVersion);
        } catch (Exception ignored) {
        }
        return uri;
    }

    /**
     * Looks up the file in the public downloads directory under FILE_NAME. The installer is
     * launched only when the file exists and passes the signer check. NEW_TASK is needed because
     * the launch comes from a non-activity context.
     */
    private void installApp() {
        SharedPreferences sharedPrefApp = applicationContext.getSharedPreferences("VERSION", Context.MODE_PRIVATE);
        String fileName = sharedPrefApp.getString("FILE_NAME", getLastVersionExist() + "_ralnolia.apk");
        String urlDownload = StorageHelper.getExternalStoragePublicDownloads();
        File file = new File(urlDownload, fileName);

        if (file.exists() && hasSameSignerAsApp(file)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N onward, a content URI is used in place of a file URI.
                // FileProvider throws unless a provider with this package-name-plus-".provider"
                // authority is declared.
                Uri fileUri = FileProvider.getUriForFile(applicationContext, applicationContext.getPackageName() + ".provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);

                List<ResolveInfo> resInfoList = applicationContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // Grants read and write access to every activity that can handle the install
                // intent, so whichever installer opens can read the file.
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    applicationContext.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                applicationContext.startActivity(intent);

            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                applicationContext.startActivity(intent);
            }
        }
    }

    /**
     * Requires the archive's package name to equal this app's and its signature array to equal the
     * installed one element by element, in the same order. An unreadable archive or an empty
     * signature list returns false.
     */
    private boolean hasSameSignerAsApp(File file) {
        PackageManager pm = applicationContext.getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(applicationContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && applicationContext.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Fetches one location fix and then starts the sync with its coordinates. If location settings
     * ask for it, the permission request is shown. The settings listener is removed after the
     * first fix arrives.
     */
    public void runSyncDataService(ComponentActivity activity) {
        final SLocationManager locationManager = SLocationManager.getInstance(activity);
        locationManager.setLocationSettingsListener(new SLocationManager.SLocationSettingsListener() {
            @Override
            public void shouldShowPermissionSheet() {
                locationManager.requestLocationPermission();
            }
        });

        locationManager.getLocationOnce(new SLocationManager.SLocationListener() {
            @Override
            public void onNewLocation(Location mCurrentLocation) {
                runSyncDataService(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
                locationManager.removeLocationSettingsListener();
            }
        });
    }

    /**
     * Held only in memory, so the flag resets to false whenever the process restarts.
     */
    public boolean isShowHelp() {
        return isShowHelp;
    }

    public void setShowHelp(boolean isShowHelp) {
        this.isShowHelp = isShowHelp;
    }
}
