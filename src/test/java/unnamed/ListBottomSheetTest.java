/*
 * Fills the local database with two forms, loads them into FormSyncManager and checks the sync
 * report ListBottomSheet shown over a plain AppCompatActivity. The sheet lists the forms newest
 * first with a state text for each. A row's action button starts FormDetailsActivity for that
 * form. The manager is a singleton, so the test clears its form list and syncing flag before init.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.arbaeenapp.apps.android.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.ralnolia.apps.droid.FormDetailsActivity;
import com.ralnolia.apps.droid.models.ALoginResult;
import com.ralnolia.apps.droid.models.Category;
import com.ralnolia.apps.droid.models.Form;
import com.ralnolia.apps.droid.models.User;
import com.ralnolia.apps.droid.utils.AppSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListBottomSheetTest {

    @Test
    public void theSyncReportListsTheLocalFormsNewestFirstWithTheirStateAndOpensOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Firebase is initialised once per process with minimal options; the guard matters because
        // a second initializeApp under the default name throws.
        if (FirebaseApp.getApps(context).isEmpty())
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("local").setApiKey("local").build());
        // Only forms and categories are cleared; the acquired database is released after the loop.
        for (String table : new String[]{"Forms", "Categories"})
            DatabaseHelper.getInstance(context).acquireWritableDatabase().delete(table, null, null);
        DatabaseHelper.getInstance(context).releaseDatabase();
        FormDao dao = new FormDao(context);
        dao.saveCategories(new ArrayList<>(Arrays.asList(new Category(1, 0, "Mawkib survey"))));
        Category category = dao.getAllCategories().get(0);
        // The test expects First to be saved as id 1, which updateFormState and the FORM_ID check
        // rely on.
        for (String title : new String[]{"First", "Second"}) {
            Form form = new Form(category);
            form.setTitle(title);
            form.setUserId(9);
            form.setFields(new ArrayList<>());
            dao.saveForm(form, null);
        }
        // First moves to state 3; Second keeps the state a new form is saved with.
        dao.updateFormState(1, 3);
        ALoginResult login = new ALoginResult();
        login.setProfile(new User(9, "00989120000000", "secret1"));
        login.setAccessToken("token");
        // The logged-in user 9 owns both forms.
        AppSingleton.getAppSingleton(context).setUser(login);
        FormSyncManager sync = FormSyncManager.getInstance(context);
        // The manager outlives a test: drop what an earlier test left in it.
        sync.getForms().clear();
        sync.syncing = false;
        sync.init(login, null);
        // Polls up to 200 times at 20 ms, about 4 seconds, idling the main looper each round so
        // posted results land, until both forms are loaded.
        for (int i = 0; i < 200 && sync.getForms().size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListBottomSheet sheet = ListBottomSheet.newInstance();
        sheet.show(host.getSupportFragmentManager(), "SYNC_REP_SHEET");
        ShadowLooper.idleMainLooper();
        RecyclerView list = sheet.binding.recyclerView;
        list.measure(0, 0);
        // Laying out gives the list real child views to read by index.
        list.layout(0, 0, 1000, 2000);
        assertEquals(View.GONE, sheet.binding.emptyView.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 0 is Second, saved last, so the list runs newest first.
        View newest = list.getChildAt(0), oldest = list.getChildAt(1);
        assertEquals("Second", ((TextView) newest.findViewById(R.id.text_view_title)).getText().toString());
        assertEquals(context.getString(R.string.sana_state_sync_form_waiting), ((TextView) newest.findViewById(R.id.text_view_state)).getText().toString());
        // State 3 shows the success text, and the untouched form shows the waiting text.
        assertEquals(context.getString(R.string.sana_state_syn_success), ((TextView) oldest.findViewById(R.id.text_view_state)).getText().toString());

        // The row's action opens the oldest form, id 1, with EDIT set to true.
        oldest.findViewById(R.id.button_action).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(FormDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("EDIT", false));
        assertEquals(1, opened.getIntExtra("FORM_ID", 0));
    }
}
