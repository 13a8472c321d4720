/*
 * Receives Firebase Cloud Messaging messages and registration tokens, and turns messages into
 * system notifications. onMessageReceived picks one path per message. A data payload with a link
 * goes through showLinkNotification; otherwise a notification payload with a body goes straight to
 * showNotification. showNotification builds the tap intent, wraps it in a PendingIntent, makes
 * sure the channel exists and posts the notification. New tokens are handed to AppSingleton.
 */
package com.ralnolia.apps.droid.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.ralnolia.apps.droid.SanaActivity;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.arbaeenapp.apps.android.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class NotifFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());

            if (remoteMessage.getData().containsKey("link")) {
                showLinkNotification(remoteMessage, remoteMessage.getData().get("link"));
            }

        }
        // The link check stops a message that carries both a link and a notification payload from
        // being posted twice. For example, a link plus a notification payload posts once and opens
        // the link, while a data-only message without a notification payload posts nothing.
        if (!remoteMessage.getData().containsKey("link") && remoteMessage.getNotification() != null) {
            // Otherwise check if message contains a notification payload.
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            remoteMessage.getNotification().getBody();

            if (remoteMessage.getNotification().getBody() != null) {
                showNotification(remoteMessage, false);
            }
        }
    }

    /**
     * Stores the refreshed registration token.
     */
    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token");

        AppSingleton.getAppSingleton(this).setNotificationToken(token);
    }

    public final void showLinkNotification(RemoteMessage remoteMessage, String link) {

        // showNotification reads the title and body from getNotification, so a link message
        // without a notification payload is dropped here.
        if (remoteMessage.getNotification() != null) {

            showNotification(remoteMessage, true);


        }

    }

    /**
     * Posts a notification that opens the message's link or, otherwise, SanaActivity.
     */
    public final void showNotification(RemoteMessage remoteMessage, boolean fromLink) {

        // Callers must make sure getNotification() is non-null, since the builder below
        // dereferences it.
        Intent intent;
        if (fromLink) {
            intent = new Intent(Intent.ACTION_VIEW);
            // Opens the link with whichever app handles the URI; the value is read again from the
            // data map that the caller already checked for "link".
            intent.setData(Uri.parse(remoteMessage.getData().get("link")));

        } else {
            intent = new Intent(this, SanaActivity.class);
            // The extras SanaActivity.onNewIntent reads to open the message's object.
            if (remoteMessage.getData().containsKey("object_type")) {
                intent.putExtra("IS_NOTIFICATION", true);
                intent.putExtra("object_type", remoteMessage.getData().get("object_type"));
                // A missing object_id becomes 0, while a non-numeric value makes Long.parseLong
                // throw NumberFormatException, and then no notification is posted.
                intent.putExtra("object_id", Long.parseLong(remoteMessage.getData().getOrDefault("object_id", "0")));
            }
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int requestCode = 0;
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. FLAG_ONE_SHOT
        // lets this intent be sent only once. FLAG_UPDATE_CURRENT puts this message's extras on a
        // pending intent still left from an earlier one.
        int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, flags);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_arbaeen_logo_white)
                        .setContentTitle(remoteMessage.getNotification().getTitle())
                        .setContentText(remoteMessage.getNotification().getBody())
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later, a notification posted to a channel that does not exist is not
            // shown, so the channel is created before notify. Creating an existing channel id
            // again leaves the settings the user has chosen in place.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 means each new notification replaces the one currently shown instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());

    }

}
