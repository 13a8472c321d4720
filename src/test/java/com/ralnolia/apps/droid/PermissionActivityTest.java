/*
 * start builds PermissionActivity for the VOICE type, grants the permissions passed in and taps
 * the action button. Whether the activity finishes with RESULT_OK or shows the settings dialog and
 * keeps RESULT_CANCELED depends on what was granted.
 */
package com.ralnolia.apps.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.arbaeenapp.apps.android.R;
import com.ralnolia.apps.droid.utils.PermissionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

/** The permission screen asks for the type it is given and ends with RESULT_OK once granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    private PermissionActivity start(String... granted) {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("PERMISSION_TYPE", PermissionManager.PermissionType.VOICE);
        // The component is set explicitly so that Robolectric can resolve the activity for the
        // intent.
        intent.setClassName("com.ralnolia.apps.droid", PermissionActivity.class.getName());
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        // Permissions are granted after setup but before the button tap, so the check made on the
        // tap sees them.
        shadowOf(activity.getApplication()).grantPermissions(granted);
        activity.binding.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void grantedTypeEndsWithOk() {
        // PermissionManager.getPermissions gives the list for a type; granting all of VOICE's lets
        // the tap finish right away.
        List<String> voice = PermissionManager.getPermissions(PermissionManager.PermissionType.VOICE);
        PermissionActivity activity = start(voice.toArray(new String[0]));
        assertEquals(activity.getString(R.string.permission_microphone_title), activity.binding.titleView.getText().toString());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void refusedForGoodShowsTheSettingsDialogWithoutOk() {
        // Nothing is granted, so the tap leads to a permission request, which the test reads back
        // from the shadow.
        PermissionActivity activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        // Every requested permission is denied, and the result is passed to
        // onRequestPermissionsResult by hand, as the system would.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
