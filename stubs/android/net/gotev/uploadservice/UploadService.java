/*
 * Stand-in for net.gotev:uploadservice 4.x (not served): runs the uploads on the configured
 * thread pool with the configured retry policy, shows their notifications and tells every
 * GlobalRequestObserver delegate of their progress, success or error on the main thread.
 */
package net.gotev.uploadservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import net.gotev.uploadservice.data.RetryPolicyConfig;
import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.data.UploadNotificationConfig;
import net.gotev.uploadservice.data.UploadNotificationStatusConfig;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.GlobalRequestObserver;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the library, no stopUpload or stopAllUploads is offered, so a started upload runs until
 * it succeeds, fails its last try or its thread is interrupted.
 */
public final class UploadService {

    private static final List<String> TASKS = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The ids of the uploads still running. */
    public static List<String> getTaskList() {
        return new ArrayList<>(TASKS);
    }

    public static void start(Context context, String uploadId, String url, Map<String, String> headers, List<String[]> files,
                             UploadNotificationConfig notification) {
        TASKS.add(uploadId);
        UploadInfo info = new UploadInfo(uploadId);
        // The work runs on a plain thread pool inside the app's process, not in a foreground
        // Service as the library does, so an upload ends with the process.
        UploadServiceConfig.threadPool.execute(() -> {
            RetryPolicyConfig policy = UploadServiceConfig.retryPolicy;
            long waitSeconds = policy.initialWaitTimeSeconds;
            int[] lastPercent = {-1};
            for (int attempt = 0; ; attempt++) {
                try {
                    ServerResponse response = UploadServiceConfig.httpStack.postMultipart(url, headers, files, (done, total) -> {
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent == lastPercent[0])
                            return;
                        lastPercent[0] = percent;
                        notify(context, uploadId, notification == null ? null : notification.progress, notification, percent);
                        MAIN.post(() -> {
                            for (RequestObserverDelegate delegate : GlobalRequestObserver.DELEGATES)
                                delegate.onProgress(context, info);
                        });
                    });
                    // A response outside 200 to 399 reaches onError as an IOException here, where
                    // the library passes its UploadError carrying the ServerResponse.
                    finish(context, info, notification, response, response.isSuccessful() ? null
                            : new IOException("Upload answered HTTP " + response.code + ": " + response.getBodyString()));
                    return;
                } catch (IOException e) {
                    if (attempt >= policy.defaultMaxRetries) {
                        finish(context, info, notification, null, e);
                        return;
                    }
                    try {
                        Thread.sleep(waitSeconds * 1000);
                    } catch (InterruptedException interrupted) {
                        finish(context, info, notification, null, interrupted);
                        return;
                    }
                    waitSeconds = Math.min(waitSeconds * policy.multiplier, policy.maxWaitTimeSeconds);
                }
            }
        });
    }

    private static void finish(Context context, UploadInfo info, UploadNotificationConfig notification, ServerResponse response, Exception error) {
        TASKS.remove(info.getUploadId());
        if (notification != null)
            notify(context, info.getUploadId(), error == null ? notification.success : notification.error, notification, -1);
        MAIN.post(() -> {
            for (RequestObserverDelegate delegate : GlobalRequestObserver.DELEGATES) {
                if (error == null)
                    delegate.onSuccess(context, info, response);
                else
                    delegate.onError(context, info, error);
                delegate.onCompleted(context, info);
            }
        });
    }

    /** Shows the status of an upload; a percent of -1 marks its end. */
    private static void notify(Context context, String uploadId, UploadNotificationStatusConfig status,
                               UploadNotificationConfig notification, int percent) {
        if (status == null)
            return;
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        int id = uploadId.hashCode();
        if (percent < 0 && status.autoClear) {
            manager.cancel(id);
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notification.notificationChannelId)
                .setContentTitle(status.title)
                .setContentText(status.message)
                .setSmallIcon(status.iconResourceID)
                .setColor(status.iconColorInt)
                .setLargeIcon(status.largeIcon)
                .setContentIntent(status.clickIntent)
                .setAutoCancel(status.clearOnAction)
                .setOngoing(percent >= 0);
        if (percent >= 0)
            builder.setProgress(100, percent, false);
        try {
            manager.notify(id, builder.build());
        } catch (SecurityException noPermission) {
            // Without the notification permission the upload goes on unseen.
        }
    }
}
