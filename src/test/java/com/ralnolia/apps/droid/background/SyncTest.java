/*
 * Runs the sync path against BackendStandIn as a registered, logged-in field agent. SyncInfo pulls
 * categories, fields and cities into the database. Forms are saved through FormDao or filled in
 * the form activities, then sent by SyncDataIntentService, and their attachments are uploaded by
 * FormSyncManager. Intent services are driven by calling onHandleIntent directly, so they run on
 * the test thread; other asynchronous work is waited for with waitFor. Progress is read back as
 * the form's state id, 2 after the send and 3 once synced. AppSingleton, DatabaseHelper and
 * FormSyncManager outlive a test, so setup empties tables and preferences before logging in.
 */
package com.ralnolia.apps.droid.background;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.arbaeenapp.apps.android.R;
import com.google.firebase.FirebaseApp;
import com.ralnolia.apps.droid.FormDetailsActivity;
import com.ralnolia.apps.droid.FormDetailsPagerActivity;
import com.ralnolia.apps.droid.SanaActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.FirebaseOptions;
import com.ralnolia.apps.droid.models.ALoginResult;
import com.ralnolia.apps.droid.models.APoll;
import com.ralnolia.apps.droid.models.ASanaRegister;
import com.ralnolia.apps.droid.models.Attachment;
import com.ralnolia.apps.droid.models.AttachmentType;
import com.ralnolia.apps.droid.models.Category;
import com.ralnolia.apps.droid.models.Form;
import com.ralnolia.apps.droid.models.User;
import com.ralnolia.apps.droid.models.input.PollInput;
import com.ralnolia.apps.droid.models.input.RegisterInput;
import com.ralnolia.apps.droid.models.input.VerifyInput;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.server.RetrofitClient;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.PermissionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import playservices.StandInMap;
import unnamed.DatabaseHelper;
import unnamed.FormDao;
import unnamed.FormSyncManager;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private BackendStandIn backend;
    private Context context;
    /**
     * Reads the same database the services write, so each assertion sees their results directly.
     */
    private FormDao dao;
    private AppSingleton app;

    /** A field agent registered and logged in on the stand-in, with an empty local database. */
    @Before
    public void loggedInFieldAgent() throws Exception {
        backend = BackendStandIn.start(0);
        System.setProperty("backend.url", backend.url());
        RetrofitClient.resetClient();
        context = RuntimeEnvironment.getApplication();
        // Firebase keeps one default app per process, so it is initialised only when none exists
        // yet; a second initializeApp for the default app would throw.
        if (FirebaseApp.getApps(context).isEmpty())
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("local").setApiKey("local").build());
        // Rows left by earlier tests sit in the shared database, so the form, reference-data and
        // city tables are emptied first.
        for (String table : new String[]{"Forms", "FormFields", "Attachments", "Categories", "Fields", "Cities"})
            DatabaseHelper.getInstance(context).acquireWritableDatabase().delete(table, null, null);
        DatabaseHelper.getInstance(context).releaseDatabase();
        // Clearing SHARE_SYNC_DATA drops MODIFY_DATE_DATA, so SyncInfo fetches all reference data
        // instead of only changes since an earlier test.
        context.getSharedPreferences("SHARE_SYNC_DATA", Context.MODE_PRIVATE).edit().clear().commit();
        dao = new FormDao(context);

        String phone = "00989125550000";
        ApiUtils.getOptServiceBasic().register(new RegisterInput(phone, "secret1", "Sara")).execute();
        // Verification uses the code the backend issued for this phone at registration; without it
        // the login below would not succeed.
        ApiUtils.getOptServiceBasic().verify(new VerifyInput(phone, "secret1", backend.code(phone))).execute();
        app = AppSingleton.getAppSingleton(context);
        ALoginResult login = new ALoginResult();
        User user = new User();
        user.setUsername(phone);
        user.setPassword("secret1");
        login.setProfile(user);
        // The user carries only the credentials; getLoginSyncronous logs in on the test thread and
        // must succeed before any authenticated call.
        app.setUser(login);
        assertTrue(app.getLoginSyncronous());
        // Registers the account as a field agent, so the field-agent sync calls accept it.
        ApiUtils.getOptService().sanaRegister(new ASanaRegister(1, "surveyor")).execute();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Clearing the property and rebuilding the client keeps the next test from reaching this
        // stopped backend.
        System.clearProperty("backend.url");
        RetrofitClient.resetClient();
    }

    /**
     * Up to 300 rounds of a 20 ms sleep plus 20 ms of looper time, about 6 s in all; it returns
     * quietly on timeout, so the caller's next assertion reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** The sync manager uploads the sent form's attachments, waiting until the form is synced. */
    private void uploadAttachments(int formId) throws InterruptedException {
        FormSyncManager sync = FormSyncManager.getInstance(context);
        // The manager outlives a test: drop a run an earlier test left unfinished.
        sync.syncing = false;
        sync.getUploads().clear();
        sync.init(app.getUser(), null);
        // The form is reloaded from the DAO each round, so the loop sees the state the manager
        // writes.
        waitFor(() -> dao.getFormsByUser(app.getUser().getProfile().getId()).get(formId).getState().getId() == 3);
    }

    @Test
    public void referenceDataSinceTheStoredDateArrivesInTheDatabase() {
        Robolectric.buildIntentService(SyncInfo.class).create().get().onHandleIntent(new Intent());

        ArrayList<Category> categories = dao.getAllCategories();
        assertEquals("Mawkib survey", categories.get(0).getTitle());
        assertFalse(categories.get(0).getFields().isEmpty());
        assertTrue(dao.getCities().stream().anyMatch(city -> "Tehran".equals(city.getTitle())));
        // The in-memory category list in AppSingleton has the same count as the database, so
        // SyncInfo refreshes both.
        assertEquals(categories.size(), app.getCategories().size());
        assertTrue(context.getSharedPreferences("SHARE_SYNC_DATA", Context.MODE_PRIVATE).getLong("MODIFY_DATE_DATA", 0) > 0);
    }

    @Test
    public void aSavedFormIsSentAndThenItsPhotoUploaded() throws Exception {
        Robolectric.buildIntentService(SyncInfo.class).create().get().onHandleIntent(new Intent());
        // The photo lives under the app's files directory; the test checks at the end that the
        // upload deleted it.
        File photo = new File(context.getFilesDir(), "forms/1/photo.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Form form = new Form(dao.getAllCategories().get(0));
        form.setTitle("Mawkib 7");
        form.setUserId(app.getUser().getProfile().getId());
        form.setFields(new ArrayList<>());
        form.setAttachments(new ArrayList<>(Arrays.asList(new Attachment(photo.getPath(), new AttachmentType(4, "image")))));
        // saveForm returns the local id that keys the map from getFormsByUser.
        int id = dao.saveForm(form, null);

        Robolectric.buildIntentService(SyncDataIntentService.class).create().get().onHandleIntent(new Intent());
        Form sent = dao.getFormsByUser(form.getUserId()).get(id);
        assertEquals(2, sent.getState().getId());
        // The send gives each attachment a server id, and the backend stores the uploaded bytes
        // under "sana_" plus that id.
        String attachmentServerId = sent.getAttachments().get(0).getServerId();

        uploadAttachments(id);
        assertEquals(3, dao.getFormsByUser(form.getUserId()).get(id).getState().getId());
        assertArrayEquals(new byte[]{1, 2, 3}, backend.file("sana_" + attachmentServerId));
        assertFalse(photo.exists());
    }

    @Test
    public void aVoiceNoteRecordedOnThePagedFormIsSentWithIt() throws Exception {
        Robolectric.buildIntentService(SyncInfo.class).create().get().onHandleIntent(new Intent());
        // setForm hands the pager the form to fill in; category 1's first field gets the value "6"
        // below.
        app.setForm(new Form(dao.getAllCategories().get(1)));
        FormDetailsPagerActivity pager = Robolectric.buildActivity(FormDetailsPagerActivity.class).setup().visible().get();
        waitFor(() -> pager.pagerAdapter != null);
        pager.findViewById(R.id.fab_start).performClick();
        // Starting and then stopping a recording attaches a voice note, later expected as
        // recorded_0.ogg.
        pager.findViewById(R.id.fab_stop).performClick();
        pager.pagerAdapter.getFields().get(0).setValue("6");
        // Moving to position getPageCount, past the field pages, brings up the submit button;
        // idling lets the pager settle first.
        pager.binding.viewPager.setCurrentItem(pager.getPageCount(), false);
        ShadowLooper.idleMainLooper();
        pager.binding.submitButton.performClick();
        assertTrue(pager.isFinishing());

        // Setup emptied the database, so the one saved form holds the first key.
        int id = dao.getFormsByUser(app.getUser().getProfile().getId()).firstKey();
        Robolectric.buildIntentService(SyncDataIntentService.class).create().get().onHandleIntent(new Intent());
        uploadAttachments(id);
        Form sent = dao.loadFormDetails(dao.getFormsByUser(app.getUser().getProfile().getId()).get(id));
        assertEquals(3, sent.getState().getId());
        assertTrue(sent.getAttachments().get(0).getUrl().endsWith("recorded_0.ogg"));
        assertTrue(backend.file("sana_" + sent.getAttachments().get(0).getServerId()).length > 0);
    }

    @Test
    public void aTitleAlreadyOnTheServerIsRefusedForAnOnlineCategory() throws Exception {
        Robolectric.buildIntentService(SyncInfo.class).create().get().onHandleIntent(new Intent());
        Category category = dao.getAllCategories().get(0);
        Form sent = new Form(category);
        sent.setTitle("Mawkib 7");
        sent.setUserId(app.getUser().getProfile().getId());
        sent.setFields(new ArrayList<>());
        // This first form is sent so the server already holds the title when the second one is
        // saved.
        dao.saveForm(sent, null);
        Robolectric.buildIntentService(SyncDataIntentService.class).create().get().onHandleIntent(new Intent());

        // Marking the category online makes saving check the title against the server.
        category.setIsOnline(true);
        app.setForm(new Form(category));
        FormDetailsActivity details = Robolectric.buildActivity(FormDetailsActivity.class).setup().get();
        details.binding.titleInputLayout.getEditText().setText("Mawkib 7");
        details.binding.saveButton.performClick();
        // errorMessages stays null until the server's answer has been handled.
        waitFor(() -> details.errorMessages != null);

        assertEquals(String.format(details.getString(R.string.field_must_be_unique), category.getTitleLabel()),
                details.errorMessages.get(0));
        // The refused form was not stored: only the first form remains.
        assertEquals(1, dao.getFormsByUser(sent.getUserId()).size());
    }

    @Test
    public void aPlacePollIsAnsweredInThePagedFormAndSentOnline() throws Exception {
        APoll poll = ApiUtils.getOptService().getPoll(new PollInput(1)).execute().body().getResult();
        // The place id is set before the poll is passed as the POLL extra, so the answer is sent
        // for that place.
        poll.setPlaceId(1);
        Intent intent = new Intent(context, FormDetailsPagerActivity.class).putExtra("POLL", poll);
        FormDetailsPagerActivity pager = Robolectric.buildActivity(FormDetailsPagerActivity.class, intent).setup().visible().get();
        waitFor(() -> pager.pagerAdapter != null);
        pager.pagerAdapter.getFields().get(0).setValue("Good");
        pager.binding.viewPager.setCurrentItem(pager.getPageCount(), false);
        ShadowLooper.idleMainLooper();
        pager.binding.submitButton.performClick();
        // The poll is sent online, so the pager finishes only after the server's reply, which also
        // produces the success toast.
        waitFor(pager::isFinishing);

        assertTrue(pager.isFinishing());
        assertEquals(pager.getString(R.string.submit_poll_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMainScreenSendsASavedFormOnceTheDeviceHasALocationFix() throws Exception {
        Robolectric.buildIntentService(SyncInfo.class).create().get().onHandleIntent(new Intent());
        Form form = new Form(dao.getAllCategories().get(0));
        form.setTitle("Mawkib 9");
        form.setUserId(app.getUser().getProfile().getId());
        form.setFields(new ArrayList<>());
        int id = dao.saveForm(form, null);
        Application device = RuntimeEnvironment.getApplication();
        shadowOf(device).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fine-location and storage grants are needed for the main screen to take a fix and
        // start sending.
        shadowOf(device).grantPermissions(PermissionManager.getPermissions(PermissionManager.PermissionType.STORAGE).toArray(new String[0]));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.6);
        fix.setLongitude(44.1);
        shadowOf((LocationManager) device.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        FormSyncManager sync = FormSyncManager.getInstance(context);
        // Same reset as in uploadAttachments, so a run left by an earlier test does not block this
        // one.
        sync.syncing = false;
        sync.getUploads().clear();

        Robolectric.buildActivity(SanaActivity.class).setup();
        // A one-element array lets the lambda keep the matching intent, since captured locals must
        // be effectively final.
        Intent[] send = {null};
        waitFor(() -> {
            // Each poll removes one started service; services other than SyncDataIntentService are
            // skipped.
            Intent started = shadowOf(device).getNextStartedService();
            if (started != null && started.getComponent().getClassName().equals(SyncDataIntentService.class.getName()))
                send[0] = started;
            return send[0] != null;
        });
        // The simulated fix's latitude travels with the send as the LAT extra.
        assertEquals(32.6, send[0].getDoubleExtra("LAT", 0), 1e-9);
        // The captured intent is handled directly so the send runs with the same extras the
        // activity chose.
        Robolectric.buildIntentService(SyncDataIntentService.class, send[0]).create().get().onHandleIntent(send[0]);
        // Sent, and with no attachment to upload, synced.
        assertEquals(3, dao.getFormsByUser(form.getUserId()).get(id).getState().getId());
    }

    @Test
    public void aTapOnTheFormsMapMovesItsPinAndTheFormsPoint() throws Exception {
        Robolectric.buildIntentService(SyncInfo.class).create().get().onHandleIntent(new Intent());
        app.setForm(new Form(dao.getAllCategories().get(0)));
        Intent intent = new Intent(context, FormDetailsActivity.class).putExtra("LAT", 32.6).putExtra("LNG", 44.0);
        FormDetailsActivity details = Robolectric.buildActivity(FormDetailsActivity.class, intent).setup().get();
        // A non-null marker means the map is ready and the pin is placed at the LAT and LNG
        // extras.
        waitFor(() -> details.marker != null);

        ((StandInMap) details.mapFragment.getView()).tapMap(new LatLng(32.7, 44.2));
        assertEquals(new LatLng(32.7, 44.2), details.marker.getPosition());
        // The activity's latitude follows the moved pin, so the form's point changes with it.
        assertEquals(32.7, details.latitude, 1e-9);
    }
}
