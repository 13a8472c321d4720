/*
 * Opens SanaActivity for a logged-in user whose profile has is_sana set and a stored modify date,
 * finds its SanaMapFragment and presses its buttons. The form button starts FormActivity unless
 * the static SyncInfo.running flag is set; in that case it only shows a warning toast. The login
 * button shows the sync report sheet. A long press on the sync button removes the stored date and
 * starts the SyncInfo service.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.arbaeenapp.apps.android.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.Gson;
import com.ralnolia.apps.droid.FormActivity;
import com.ralnolia.apps.droid.SanaActivity;
import com.ralnolia.apps.droid.background.SyncInfo;
import com.ralnolia.apps.droid.models.ALoginResult;
import com.ralnolia.apps.droid.utils.AppSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SanaMapFragmentTest {

    @Test
    public void theMapStartsAnEvaluationUnlessReferenceDataIsSyncingShowsTheReportAndSyncsAgain() {
        Application context = RuntimeEnvironment.getApplication();
        // Firebase is initialised once per process, guarded so a second test does not initialise
        // it again.
        if (FirebaseApp.getApps(context).isEmpty())
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("local").setApiKey("local").build());
        // Parsing from JSON sets the access token and the nested is_sana flag in one step.
        AppSingleton.getAppSingleton(context).setUser(new Gson().fromJson("{\"access\":\"token\","
                + "\"profile\":{\"id\":9,\"username\":\"00989120000000\",\"sana\":{\"is_sana\":true}}}", ALoginResult.class));
        SharedPreferences sync = context.getSharedPreferences("SHARE_SYNC_DATA", Context.MODE_PRIVATE);
        // commit writes the date before the activity starts; the long press later must remove this
        // key.
        sync.edit().putLong("MODIFY_DATE_DATA", 1700000000000L).commit();
        SanaActivity activity = Robolectric.buildActivity(SanaActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SanaMapFragment map = null;
        // The map fragment is looked up among the activity's fragments; the last SanaMapFragment
        // found is kept.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof SanaMapFragment) map = (SanaMapFragment) fragment;
        // Starts from setup are cleared, so the checks below see only what the clicks start.
        shadowOf(context).clearNextStartedActivities();
        shadowOf(context).clearStartedServices();
        // The reload button holds its button and progress bar, so they show.
        assertEquals(map.binding.reloadButton, map.binding.reloadButton.binding.getRoot().getParent());

        // SyncInfo.running is static, so it is reset right after use to keep later tests
        // unaffected.
        SyncInfo.running = true;
        map.binding.formButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.sana_warining_service_working), ShadowToast.getTextOfLatestToast());
        SyncInfo.running = false;
        map.binding.formButton.performClick();
        // With no sync running, the same click starts FormActivity.
        assertEquals(FormActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        map.binding.loginButton.performClick();
        ShadowLooper.idleMainLooper();
        // The sheet is found by the same tag ListBottomSheetTest shows it under.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SYNC_REP_SHEET"));

        // A long press syncs everything again; the sync button then spins until the sync ends.
        map.binding.syncButton.performLongClick();
        // The long press removes the stored modify date and starts SyncInfo as a service.
        assertFalse(sync.contains("MODIFY_DATE_DATA"));
        assertEquals(SyncInfo.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
    }
}
