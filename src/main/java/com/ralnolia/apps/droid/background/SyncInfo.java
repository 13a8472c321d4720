/*
 * Refreshes reference data from the server into the local database, then loads it into
 * AppSingleton. onHandleIntent uses the static running flag to skip an intent if a sync is already
 * in progress. When online, it fetches the form configuration, but only if a synchronous login
 * succeeds, and then always fetches cities and countries. Whether or not it is online, it then
 * loads categories, cities and countries from the database into the singleton. Start and end are
 * announced with sync_info_start and sync_info_end events. The configuration fetch is incremental,
 * keyed on MODIFY_DATE_DATA in the SHARE_SYNC_DATA preferences.
 */
package com.ralnolia.apps.droid.background;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.ralnolia.apps.droid.models.SanaInfoModel;
import com.ralnolia.apps.droid.models.responces.CityResponse;
import com.ralnolia.apps.droid.models.responces.CountryResponse;
import com.ralnolia.apps.droid.models.responces.SanaInfoResponse;
import com.ralnolia.apps.droid.server.ApiService;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.NetworkHelper;
import com.arbaeenapp.apps.android.R;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiResponse;
import unnamed.FormEvent;
import unnamed.FormDao;

public class SyncInfo extends IntentService
{
    public Context context;
    public AppSingleton appSingleton;
    public FormDao database;

    public SharedPreferences syncPreferences;
    /**
     * The last modify date accepted from the server. It is 0 when no date has been stored yet.
     */
    public long modifyDate = 0;

    public static boolean running = false;
    public String channelId = "sana_info_channel";

    public SyncInfo()
    {
        super(SyncInfo.class.getName());
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel notificationChannel = new NotificationChannel(channelId
                    , getResources().getString(R.string.sana_notif_channel_info)
                    , NotificationManager.IMPORTANCE_LOW);

            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationChannel.setSound(null, null);

            notificationManager.createNotificationChannel(notificationChannel);

            Notification notification = new Notification.Builder(this, channelId)
                    .setContentTitle(getResources().getString(R.string.sana_notif_sync_info_title))
                    .setSmallIcon(R.drawable.ic_arbaeen_logo_white)
                    .setContentText(getResources().getString(R.string.sana_notif_sync_info_description))
                    .build();
            startForeground(99000001, notification);
        }
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent)
    {
        // If a sync is already running, the intent is dropped without posting any event.
        if (!running)
        {
            running = true;

            context = getApplicationContext();
            appSingleton = AppSingleton.getAppSingleton(context);
            database = new FormDao(context);

            EventBus.getDefault().post(new FormEvent(FormEvent.EventType.sync_info_start, "", 0));

            GeneralHelper.log(System.currentTimeMillis() + " : " + "Sync service STARTED");

            if (NetworkHelper.isConnected(context))
            {
                // The preferences are opened only when online. syncSanaInfo reads them, so it must
                // be called after this line.
                syncPreferences = context.getSharedPreferences("SHARE_SYNC_DATA", Context.MODE_PRIVATE);

                // Configuration data needs a successful login, but cities and countries are
                // fetched either way.
                if (appSingleton.getLoginSyncronous())
                {
                    syncSanaInfo();
                }

                syncCities();
                syncCountries();
            }

            GeneralHelper.log(System.currentTimeMillis() + " : " + "Sync service FINISHED");

            // These loads run even when offline, so the singleton reflects whatever the database
            // already holds.
            appSingleton.setCategories(database.getAllCategories());

            appSingleton.setCities(database.getCities());
            appSingleton.setCountries(database.getCountries());

            running = false;
            EventBus.getDefault().post(new FormEvent(FormEvent.EventType.sync_info_end, "", 0));
        }
    }

    public final void syncSanaInfo()
    {
        // The stored date is sent to getSanaInfo, and is 0 on the first run.
        modifyDate = syncPreferences.getLong("MODIFY_DATE_DATA", 0);

        ApiService service = ApiUtils.getOptService();
        try
        {
            ApiResponse<SanaInfoResponse> callInfo = service.getSanaInfo(modifyDate).execute();
            if (callInfo.isSuccessful() && callInfo.body() != null)
            {
                SanaInfoModel result = callInfo.body().getResult();

                // Settings are saved before the database writes, so they persist even if a later
                // save fails.
                result.saveSettings(context);

                // Each save must return a non-negative count before the next one runs. An empty
                // list skips its save and counts as 0. The results of saving attachment and field
                // types are not checked.
                int effectedRowsCategory = database.saveCategories(result.getCategories());
                if (effectedRowsCategory >= 0)
                {
                    database.saveAttachmentTypes(result.getAttachmentTypes());

                    database.saveFieldTypes(result.getFieldTypes());

                    int effectedRowsFields = 0;
                    if (result.getFields().size() > 0)
                        effectedRowsFields = database.saveFields(result.getFields());

                    if (effectedRowsFields >= 0)
                    {
                        int effectedRowsFieldSections = 0;
                        if (result.getFieldSections().size() > 0)
                            effectedRowsFieldSections = database.saveFieldSections(result.getFieldSections());

                        if (effectedRowsFieldSections >= 0)
                        {
                            int effectedRowsFieldValues = 0;
                            if (result.getFieldValues().size() > 0)
                                effectedRowsFieldValues = database.saveFieldValues(result.getFieldValues());

                            if (effectedRowsFieldValues >= 0)
                            {
                                // The new date is stored only after every checked save succeeded.
                                // For example, if saveFields returns -1, sections and values are
                                // skipped and the next run asks again from the old date.
                                modifyDate = result.getModifyDate();

                                SharedPreferences.Editor editor = syncPreferences.edit();
                                editor.putLong("MODIFY_DATE_DATA", modifyDate);
                                editor.apply();
                            }
                        }
                    }
                }
            }
        } catch (IOException e)
        {
            // Both catches only print the error, so the stored modify date stays unchanged.
            e.printStackTrace();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fetches all cities and saves them when the body is present. Any error is printed and skipped
     * so that syncCountries still runs.
     */
    public final void syncCities()
    {
        ApiService service = ApiUtils.getOptService();
        try
        {
            ApiResponse<CityResponse> call = service.getCities().execute();
            if (call.isSuccessful())
            {
                if (call.body() != null)
                    database.saveCities(call.body().getResult());
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Works the same way as syncCities, but for countries.
     */
    public final void syncCountries()
    {
        ApiService service = ApiUtils.getOptService();
        try
        {
            ApiResponse<CountryResponse> call = service.getCountries().execute();
            if (call.isSuccessful())
            {
                if (call.body() != null)
                    database.saveCountries(call.body().getResult());
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
