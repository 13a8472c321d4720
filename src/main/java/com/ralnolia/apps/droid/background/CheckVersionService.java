/*
 * Asks the server for the latest app version and stores the reported version number and download
 * URL in the "VERSION" preferences. On Android O and later, onCreate creates a low-importance,
 * silent notification channel and runs the service in the foreground. onHandleIntent runs on the
 * service's worker thread: it sets the static running flag, and if the device is online it calls
 * checkForUpdate, which blocks until the response arrives. It then clears the flag and posts a
 * check_update event, so listeners can read the stored values.
 */
package com.ralnolia.apps.droid.background;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.Nullable;

import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.ApplicationData;
import com.ralnolia.apps.droid.utils.DeviceUuidFactory;
import com.ralnolia.apps.droid.utils.LanguageHelper;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.ralnolia.apps.droid.utils.SystemConfigs;
import com.arbaeenapp.apps.android.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NetworkRequest;
import unnamed.FormEvent;
import unnamed.ResponseFuture;
import unnamed.VersionRequest;

public class CheckVersionService extends IntentService {
    /**
     * This flag is static so other classes can read it. It is true from the start of
     * onHandleIntent until the check ends, whether or not the network was reachable.
     */
    public static boolean running = false;
    public Context context;
    public AppSingleton appSingleton;
    public String channelId = "version_channel";

    public CheckVersionService() {
        super(CheckVersionService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26, so below that no channel or foreground
        // notification is created.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, getResources().getString(R.string.checking_new_version), NotificationManager.IMPORTANCE_LOW);

            // The notification is hidden on the lock screen and the channel plays no sound.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationChannel.setSound(null, null);

            notificationManager.createNotificationChannel(notificationChannel);

            Notification notification = new Notification.Builder(this, channelId)
                    .setContentTitle(getResources().getString(R.string.checking_new_version))
                    .setSmallIcon(R.drawable.ic_arbaeen_logo_white)
                    .build();

            startForeground(99000010, notification);
        }
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        running = true;
        context = getApplicationContext();
        appSingleton = AppSingleton.getAppSingleton(context);

        if (NetworkHelper.isConnected(context)) {
            checkForUpdate();
        }

        running = false;
        // This event is posted even when the device is offline or the request failed, so receivers
        // cannot assume new values were saved.
        EventBus.getDefault().post(new FormEvent(FormEvent.EventType.check_update, "", 0));
    }

    public final void checkForUpdate() {
        ResponseFuture future = ResponseFuture.newFuture();

        // The future is passed as both listener arguments, so either success or error completes
        // it. That is what lets this worker thread wait on the queued request.
        NetworkRequest<JSONObject> request = new VersionRequest(0, SystemConfigs.checkUpdate(context), null, future, future) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                if (appSingleton.getUser() != null)
                    headers.put("Authorization", "Bearer " + appSingleton.getUser().getAccessToken());
                headers.put("device-info", DeviceUuidFactory.getInfo(ApplicationData.appContext));
                headers.put("api-key", "YOUR_API_KEY");
                headers.put("locale", LanguageHelper.getLanguage(getServiceContext(CheckVersionService.this)));
                return headers;
            }
        };

        // Caching is disabled, so every check reaches the server.
        request.setShouldCache(false);
        appSingleton.addToRequestQueue(request);
        Log.d("VERSION_MAIN", "sync activity");
        try {
            // This blocks until the queue delivers a result. A request error arrives as an
            // ExecutionException and, like a JSON error, is only printed, leaving the stored
            // values unchanged.
            JSONObject object = (JSONObject) future.get();
            Log.d("responseVersion", object.toString());
            // The expected response has the form {"success": true, "result": {"url": ...,
            // "version": "57"}}. The version arrives as a string and is parsed to an int, so "57"
            // becomes 57.
            if (object.getBoolean("success")) {
                JSONObject result = object.getJSONObject("result");
                String url = result.getString("url");
                int serverVersion = Integer.parseInt(result.getString("version"));

                appSingleton.getLastVersionExist();
                DeviceUuidFactory.getApplicationVersionCode(context);

                saveVersion(serverVersion, url);
            }
        } catch (InterruptedException | ExecutionException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the server's version under "VERSION" and the URL under "VER_URL", replacing earlier
     * values. apply() writes asynchronously.
     */
    public final void saveVersion(int currentVersion, String versionUrl) {
        SharedPreferences pref = getSharedPreferences("VERSION", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("VERSION", currentVersion);
        editor.putString("VER_URL", versionUrl);
        editor.apply();
    }

    /**
     * Returns the service's context field, which stays null until onHandleIntent has run.
     */
    public static Context getServiceContext(CheckVersionService service) {
        return service.context;
    }
}
