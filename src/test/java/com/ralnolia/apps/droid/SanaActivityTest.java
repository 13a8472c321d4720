/*
 * Robolectric tests of SanaActivity that use StartTestSupport's backend and await. One test opens
 * the activity from a notification intent and checks that Back only pops the article shown by
 * AppNavigator. The other seeds the VERSION preferences and posts a check_update FormEvent. It
 * then walks the update and storage dialogs through confirm and answers the PermissionActivity
 * request by hand. Finally it reads the DownloadManager shadow and the latest toast.
 */
package com.ralnolia.apps.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.ralnolia.apps.droid.utils.PermissionManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppNavigator;
import unnamed.FormEvent;
import unnamed.NewsDetailsFragment;

/** The main screen: a notification's deep link, and the update offered after a version check. */
@RunWith(RobolectricTestRunner.class)
public class SanaActivityTest extends StartTestSupport {

    @Test
    public void aNotificationsArticleOpensOverTheTabAndBackLeavesIt() throws Exception {
        // The notification flag plus object type and id tell the activity what to open; an article
        // is expected to end up as NewsDetailsFragment on the navigator.
        Intent link = new Intent(app, SanaActivity.class).putExtra("IS_NOTIFICATION", true)
                .putExtra("object_type", "article").putExtra("object_id", 2L);
        SanaActivity activity = Robolectric.buildActivity(SanaActivity.class, link).setup().get();
        // The fragment is pushed asynchronously, so await runs the main looper until the navigator
        // reports it instead of asserting right after setup.
        await(() -> AppNavigator.getInstance().currentFragment() instanceof NewsDetailsFragment);
        activity.onBackPressed();
        // Idling lets the work queued by the Back press run before the navigator state is read.
        ShadowLooper.idleMainLooper();
        assertTrue(AppNavigator.getInstance().isAtRoot());
        // Back from the article returns to the tab and must not close the activity.
        assertFalse(activity.isFinishing());
    }

    /**
     * Asserts that the newest dialog is a showing AlertDialog with this title, taps its positive
     * button, then idles the main looper so whatever the click posts (another dialog, a started
     * activity) happens before the caller goes on; a missing or non-AlertDialog latest dialog
     * fails at the cast.
     */
    private static void confirm(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // AlertDialog exposes no title getter, so the text is read from appcompat's alertTitle
        // view.
        assertEquals(title, ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewerVersionIsDownloadedOnceStorageIsAllowed() throws Exception {
        String apk = backend.url() + "download/app.apk";
        // commit writes synchronously, so the activity reads this version and URL under the same
        // keys CheckVersionService is shown writing in its own test.
        app.getSharedPreferences("VERSION", Context.MODE_PRIVATE).edit().putInt("VERSION", 2).putString("VER_URL", apk).commit();
        SanaActivity activity = Robolectric.buildActivity(SanaActivity.class).setup().get();
        // Posting the event directly triggers the update prompt without running the version
        // service.
        EventBus.getDefault().post(new FormEvent(FormEvent.EventType.check_update, "", 0));
        ShadowLooper.idleMainLooper();
        confirm(activity.getString(com.arbaeenapp.apps.android.R.string.new_version_available));
        confirm(activity.getString(com.arbaeenapp.apps.android.R.string.permission_storage_title));

        // Confirming the storage explanation starts PermissionActivity for a result, with the
        // STORAGE type as a serializable extra.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PermissionActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(PermissionManager.PermissionType.STORAGE, asked.intent.getSerializableExtra("PERMISSION_TYPE"));
        // Permissions are granted before the result arrives, so the activity's recheck finds them
        // granted.
        shadowOf(app).grantPermissions(PermissionManager.getPermissions(PermissionManager.PermissionType.STORAGE).toArray(new String[0]));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        // A dialog with the storage title appears once more after the result and has to be
        // accepted before the download starts.
        confirm(activity.getString(com.arbaeenapp.apps.android.R.string.permission_storage_title));

        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request proves the repeated dialog did not enqueue the download twice.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The request URI equals the VER_URL preference, so the download follows the stored link.
        assertEquals(apk, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals(activity.getString(com.arbaeenapp.apps.android.R.string.new_version_download_start), ShadowToast.getTextOfLatestToast());
    }
}
