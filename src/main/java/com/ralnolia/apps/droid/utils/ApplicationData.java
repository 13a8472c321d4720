/*
 * Sets up application-wide state at process start. attachBaseContext installs a helper on the base
 * context. onCreate then stores the application context in a static field and configures the
 * background upload library. That setup creates the notification channel, initializes the library
 * with it, sets an OkHttp stack, retry policy and thread pool, and attaches an observer that
 * forwards upload events to the form sync manager.
 */
package com.ralnolia.apps.droid.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import com.arbaeenapp.apps.android.R;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.gotev.uploadservice.UploadServiceConfig;
import net.gotev.uploadservice.data.RetryPolicyConfig;
import net.gotev.uploadservice.observer.request.GlobalRequestObserver;
import net.gotev.uploadservice.okhttp.OkHttpStack;

import unnamed.BaseContextHelper;
import unnamed.BaseApplication;
import unnamed.FormSyncManager;

public class ApplicationData extends BaseApplication {

    /**
     * Assigned in onCreate, so code that reads it before the application is created sees null.
     */
    public static Context appContext;
    public static String UPLOAD_NOTIF_CHANNEL = "upload_channel";

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Notification channels exist only from API 26 (O), so older devices skip this. The channel is
     * low importance, has no sound and hides its content on the lock screen.
     */
    private void createUploadNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel_name = getResources().getString(R.string.sana_channel_upload);
            NotificationChannel channel = new NotificationChannel(UPLOAD_NOTIF_CHANNEL, channel_name, NotificationManager.IMPORTANCE_LOW);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            channel.setSound(null,null);
            ((NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }


    private void initOneSignal() {
    }

    private void initYandexAppMetrica() {
    }

    private void initUploadService(){
        createUploadNotificationChannel();
        // The channel is created first so that upload notifications posted on it can be shown; the
        // false argument leaves debug mode off.
        UploadServiceConfig.initialize(this,
                UPLOAD_NOTIF_CHANNEL,
                false);
        UploadServiceConfig.setHttpStack(new OkHttpStack());
        UploadServiceConfig.setRetryPolicy(
                new RetryPolicyConfig(
                        1, 60,
                        2, 3)
        );
        // Core and maximum size are both the processor count and the queue is unbounded, so extra
        // uploads wait in the queue instead of adding threads.
        UploadServiceConfig.setThreadPool(new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(),
                Runtime.getRuntime().availableProcessors(), 5, TimeUnit.SECONDS,
                new LinkedBlockingQueue()));
        new GlobalRequestObserver(this, FormSyncManager.getInstance(this));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BaseContextHelper.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        initUploadService();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
