/*
 * Drives the push service under Robolectric and checks where a notification tap leads. tapOf
 * builds a RemoteMessage from a Bundle with a fixed title and body plus the given key/value pairs,
 * and hands it to the service. It then reads back the posted notification and returns the Intent
 * saved in its tap PendingIntent. An object reference becomes extras for SanaActivity, and a link
 * becomes a view intent. The second test starts SanaActivity with that intent and expects it to
 * show the article.
 */
package com.ralnolia.apps.droid.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.ralnolia.apps.droid.SanaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppNavigator;
import unnamed.NewsDetailsFragment;
import unnamed.StoreTestSupport;

/** Push messages: a notification whose tap opens the message's object, or its link. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static Intent tapOf(NotifFirebaseMessagingService service, String... data) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New article");
        message.putString("gcm.n.body", "Forty new mawkibs");
        // Pairs are read as key then value; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < data.length; i += 2)
            message.putString(data[i], data[i + 1]);
        service.onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted under id 0, so each message must replace the previous one
        // there for a later call to see its own tap.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New article", notification.extras.getString(Notification.EXTRA_TITLE));
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aMessageShowsANotificationWhoseTapOpensItsObject() {
        NotifFirebaseMessagingService service = Robolectric.setupService(NotifFirebaseMessagingService.class);
        Intent tap = tapOf(service, "object_type", "article", "object_id", "3");
        assertEquals(SanaActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("IS_NOTIFICATION", false));
        assertEquals("article", tap.getStringExtra("object_type"));
        // The id arrives as the string "3" but is read as a long extra, so the service must
        // convert it; a string extra would give the default 0.
        assertEquals(3L, tap.getLongExtra("object_id", 0));
        // A later message's tap carries its own object, not the earlier one's.
        assertEquals(5L, tapOf(service, "object_type", "place", "object_id", "5").getLongExtra("object_id", 0));

        // With no object pair, only a link, the tap is checked as ACTION_VIEW on the link's Uri.
        Intent link = tapOf(service, "link", "https://app.example/news/3");
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://app.example/news/3"), link.getData());
    }

    @Test
    public void theTapOpensTheArticleInTheMainScreen() throws Exception {
        StoreTestSupport.backend();
        NotifFirebaseMessagingService service = Robolectric.setupService(NotifFirebaseMessagingService.class);
        Intent tap = tapOf(service, "object_type", "article", "object_id", "3");
        Robolectric.buildActivity(SanaActivity.class, tap).setup().visible();
        NewsDetailsFragment article = (NewsDetailsFragment) AppNavigator.getInstance().currentFragment();
        // The expected title differs from the message's "New article", so a match shows the screen
        // loaded article 3 itself; waitFor polls because the title is filled in later.
        StoreTestSupport.waitFor(() -> article.binding.newsTitle.getText().toString().equals("New mawkibs"));
    }
}
