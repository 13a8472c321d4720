/*
 * Uploads the attachments of the logged-in user's saved forms and keeps each form's sync state in
 * step with the database. startSync loads the user's forms from FormDao on an I/O scheduler and
 * moves forms in state 2 that have nothing left to send to state 3. On the main thread it then
 * merges them into the shared forms map and calls uploadPendingForms, which starts one multipart
 * upload per unsynced attachment and records it in uploads, keyed by upload ID. The upload
 * observer callbacks look up and remove those entries, mark attachments and forms as synced, and
 * post refresh_forms events on EventBus. Whenever the upload service's task list and uploads are
 * both empty after an upload ends, or on an all_synced or form_saved event, syncWhenLoggedIn
 * starts another run.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import com.ralnolia.apps.droid.SanaActivity;
import com.ralnolia.apps.droid.models.ALoginResult;
import com.ralnolia.apps.droid.models.Attachment;
import com.ralnolia.apps.droid.models.Form;
import com.ralnolia.apps.droid.models.enums.FormSyncStates;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.ApplicationData;
import com.ralnolia.apps.droid.utils.DeviceUuidFactory;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.ralnolia.apps.droid.utils.LanguageHelper;
import com.ralnolia.apps.droid.utils.SystemConfigs;
import com.arbaeenapp.apps.android.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.data.UploadNotificationConfig;
import net.gotev.uploadservice.data.UploadNotificationStatusConfig;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.apache.commons.io.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FormSyncManager implements RequestObserverDelegate {

    /**
     * Set lazily by getInstance; once it is set, the Context given to later getInstance calls is
     * not used.
     */
    public static FormSyncManager instance;
    public FormDao database;

    public SyncCallback callback;
    /**
     * Keyed by local form ID. Written only in startSync's onNext through putAll, which merges, so
     * forms loaded by an earlier run stay unless a later run loads the same ID.
     */
    public TreeMap<Integer, Form> forms = new TreeMap<>();
    /**
     * Maps each upload ID returned by startUpload to its attachment. uploadAttachments adds
     * entries; onError and onSuccess remove them. While it is non-empty, uploadPendingForms does
     * nothing and no new run is started.
     */
    public HashMap<String, Attachment> uploads = new HashMap<>();
    /**
     * Stops overlapping startSync runs. It is set when startSync begins a run and cleared in
     * onComplete or onError on the main thread.
     */
    public boolean syncing = false;

    /**
     * Filled from AppSingleton by syncWhenLoggedIn only when it is null, so later login changes do
     * not reach this field; startSync reads the user from AppSingleton again on every run.
     */
    public ALoginResult user;
    public final Context context;

    /**
     * Returns the shared manager, building it on the first call.
     */
    public static FormSyncManager getInstance(Context ctx) {

        if (instance == null)
            instance = new FormSyncManager(ctx);

        return instance;
    }

    public FormSyncManager(Context ctx) {
        context = ctx;
        database = new FormDao(context);
        // Registering here is what lets onMessageEvent receive FormEvent posts on the main thread;
        // every constructed instance registers as a separate subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the user and callback, then tries a sync at once. The callback is invoked after every
     * run whose load emits a value.
     */
    public void init(ALoginResult user, SyncCallback callback) {
        this.user = user;
        this.callback = callback;
        syncWhenLoggedIn();
    }


    public TreeMap<Integer, Form> getForms() {
        return forms;
    }

    public HashMap<String, Attachment> getUploads() {
        return uploads;
    }


    public interface SyncCallback {
        void onSyncFinished();
    }


    /**
     * For the start, failed and finish events, the form ID must already be a key in forms, or
     * forms.get returns null and the following setter call throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FormEvent eb) {

        switch (eb.getType()) {
            case sync_form_start:
                int fsid = eb.getFormId();
                forms.get(fsid).setSyncing(true);
                break;

            case sync_form_failed:
                int ffid = eb.getFormId();
                Form f = forms.get(ffid);
                f.setSyncState(FormSyncStates.sync_failed);
                f.setSyncing(false);
                // Writes the event's state ID into both the field and the state object, so the two
                // checks used elsewhere (getStateId and getState().getId()) give the same answer.
                f.setStateId(eb.getStateId());
                if (f.getState() != null)
                    f.getState().setId(eb.getStateId());
                break;

            case sync_form_finish:
                int ffid2 = eb.getFormId();
                f = forms.get(ffid2);
                f.setSyncState(FormSyncStates.sync_finished);
                f.setSyncing(false);
                f.setStateId(eb.getStateId());
                if (f.getState() != null)
                    f.getState().setId(eb.getStateId());
                break;

            // Restarts only when the upload service has no tasks and no uploads are tracked, so a
            // save made while attachments are still uploading does not start a second batch.
            case all_synced:
            case form_saved:

                if (UploadService.getTaskList().size() == 0 && uploads.size() == 0) {
                    syncWhenLoggedIn();
                }

                break;
        }

    }

    /**
     * True when at least one loaded form has state 4 on either its stateId field or its state
     * object; a form whose field is 2 but whose state object is 4 still counts.
     */
    public boolean hasStateFourForms() {
        return ItemStream.of(forms.entrySet())
                .filter(fEntry -> fEntry.getValue().getStateId() == 4 ||
                        (fEntry.getValue().getState() != null && fEntry.getValue().getState().getId() == 4))
                .count() > 0L;
    }

    public final void startSync() {

        if (syncing)
            return;

        // Cleared only in onError or onComplete below, so the flag stays set until the background
        // load has finished and the main-thread part of onNext has run.
        syncing = true;
        final TreeMap<Integer, Form> loaded = new TreeMap<>();

        AsyncStream.create(() -> {

            // Reads the user from AppSingleton rather than the cached field. With no user or
            // profile it still emits true with an empty loaded map, so onNext still calls
            // uploadPendingForms over the forms already held and fires the callback.
            ALoginResult user = AppSingleton.getAppSingleton(context).getUser();

            if (user == null || user.getProfile() == null) return true;

            TreeMap<Integer, Form> tforms = database
                    .getFormsByUser(AppSingleton.getAppSingleton(context).getUser().getProfile().getId());
            // Collected into a local map here and copied into forms only in onNext, so the shared
            // map is written on the main thread alone.
            loaded.putAll(tforms);

            for (Map.Entry<Integer, Form> formEntry : tforms.entrySet()) {

                final Form form = formEntry.getValue();

                // Promotes a form that is in state 2, has no unsynced attachments and has a
                // non-empty server ID. For example, a form in state 2 with server ID "17" and 0
                // pending attachments moves to 3. The in-memory copy changes only when the
                // database update reports at least one row.
                if (form.getNotSyncedAttachmentSize() == 0 && form.getState() != null && form.getState().getId() == 2
                        && form.getServerId() != null && form.getServerId().length() > 0) {
                    int result = database.updateFormState(form.getId(), 3);

                    if (result > 0) {
                        form.setSynced(true);
                        form.setUploadDate(new DateSnapshot().getTimeInMillis());
                        form.setStateId(3);

                        if (form.getState() != null)
                            form.getState().setId(3);

                        // Posted from the background thread. The switch in onMessageEvent has no
                        // case for refresh_forms, so this manager itself does nothing with it.
                        EventBus.getDefault().post(new FormEvent(FormEvent.EventType.refresh_forms, "", form.getId()));
                    }
                }
            }

            return true;
        }).subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainScheduler.main())
                .subscribe(new StreamObserver<Boolean>() {
                    @Override
                    public void onSubscribe(SubscriptionHandle d) {
                    }

                    @Override
                    public void onNext(Boolean v) {
                        // Merging before uploadPendingForms lets that method see the forms just
                        // loaded.
                        forms.putAll(loaded);
                        uploadPendingForms();
                        if (callback != null) callback.onSyncFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        syncing = false;
                    }

                    @Override
                    public void onComplete() {
                        Log.d("", "");
                        syncing = false;
                    }
                });

    }

    /**
     * Builds the uploading, success, error and cancel notification states, which share the task
     * title, colour and a click intent that opens SanaActivity. FLAG_IMMUTABLE is added only on
     * API level M and above. Because the request code is always 1 and FLAG_UPDATE_CURRENT is set,
     * every upload's notification gets the same PendingIntent.
     */
    public final UploadNotificationConfig buildUploadNotificationConfig(String taskName) {

        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingFlags |= PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent clickIntent = PendingIntent.getActivity(context, 1, new Intent(context, SanaActivity.class), pendingFlags);

        UploadNotificationStatusConfig uploadingConfig = new UploadNotificationStatusConfig(taskName, context.getResources().getString(R.string.sending),
                R.drawable.ic_upload, ContextCompat.getColor(context, R.color.colorPrimary), null, clickIntent, new ArrayList<>(), true, true);
        UploadNotificationStatusConfig sucCfg = new UploadNotificationStatusConfig(taskName, context.getResources().getString(R.string.sent_successfully),
                R.drawable.ic_upload_success, ContextCompat.getColor(context, R.color.colorPrimary), null, clickIntent, new ArrayList<>(), true, true);
        UploadNotificationStatusConfig errCfg = new UploadNotificationStatusConfig(taskName, context.getResources().getString(R.string.send_problem),
                R.drawable.ic_upload_error, ContextCompat.getColor(context, R.color.colorPrimary), null, clickIntent, new ArrayList<>(), true, true);
        UploadNotificationStatusConfig cancelCfg = new UploadNotificationStatusConfig(taskName, context.getResources().getString(R.string.send_cancelled),
                R.drawable.ic_upload_error, ContextCompat.getColor(context, R.color.colorPrimary), null, clickIntent, new ArrayList<>(), true, true);

        return new UploadNotificationConfig(ApplicationData.UPLOAD_NOTIF_CHANNEL, true, uploadingConfig, sucCfg, errCfg, cancelCfg);
    }

    /**
     * Starts an upload for each attachment of the form that is not yet synced. Each attachment has
     * its own try block, so an exception for one file is printed and the loop goes on to the next.
     */
    public void uploadAttachments(Form form) {

        for (final Attachment attachment : form.getAttachments()) {

            try {

                if (!attachment.isSynced()) {
                    String fn;
                    try {
                        // Turns the stored URL into a file path by decoding percent escapes and
                        // plus signs; for example "a%20b+c.jpg" becomes "a b c.jpg". UTF-8 is
                        // required on every Java platform, so the fallback branch does not run in
                        // practice.
                        fn = URLDecoder.decode(attachment.getUrl(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        fn = attachment.getUrl();
                        e.printStackTrace();
                    }

                    // Keeps the leading slash: "/sdcard/x/a.jpg" gives "/a.jpg". A path with no
                    // slash makes lastIndexOf return -1, substring throws, and the generic catch
                    // below handles it.
                    String fileName = fn.substring(fn.lastIndexOf("/"));
                    String title = "";

                    // The title becomes the multipart field name: the attachment's server ID when
                    // there is one, otherwise for example "form_17_type_3" for server ID 17 and
                    // type 3.
                    if (attachment.getServerId().length() > 0)
                        title = attachment.getServerId() + "";
                    else if (attachment.getServerId().length() == 0)
                        title = "form_" + form.getServerId() + "_type_" + attachment.getTypeId();

                    // Sends the file to the upload endpoint from SystemConfigs with the current
                    // user's bearer token, device-info and locale headers. A missing file surfaces
                    // as the FileNotFoundException caught below. The returned ID is the key that
                    // later upload callbacks use.
                    String uploadId = new MultipartUploadRequest(context, SystemConfigs.upload(context))
                            .addFileToUpload(fn, title)
                            .setNotificationConfig((c, s) -> buildUploadNotificationConfig(form.getTitle() + " - " + fileName))
                            .setBearerAuth(AppSingleton.getAppSingleton(context).getUser().getAccessToken())
                            .addHeader("device-info", DeviceUuidFactory.getInfo(ApplicationData.appContext))
                            .addHeader("api-key","YOUR_API_KEY")
                            .addHeader("locale",LanguageHelper.getLanguage(context))
                            .startUpload();

                    attachment.setUploadId(uploadId);
                    // Storing the form ID on the attachment is how onSuccess and onError find the
                    // owning form again.
                    attachment.setFormId(form.getId());
                    uploads.put(uploadId, attachment);

                    EventBus.getDefault().post(new FormEvent(FormEvent.EventType.refresh_forms, uploadId, form.getId()));

                    GeneralHelper.log(System.currentTimeMillis() + " : attachment - " + attachment.getServerId() +
                            " form server id : " + form.getServerId() + " - url : " + attachment.getUrl() + " - Upload ID : " + uploadId);
                    new StringBuilder().append("\n" + System.currentTimeMillis() + " : attachment - " + attachment.getServerId() +
                            " form server id : " + form.getServerId() + " - url : " + attachment.getUrl() + " - Upload ID : " + uploadId);
                } else {
                    // An attachment already marked synced is skipped; it is only logged when it
                    // has no server ID.
                    if (attachment.getServerId().length() == 0) {
                        GeneralHelper.log(System.currentTimeMillis() + " : attachment - " + attachment.getServerId() +
                                " form server id : " + form.getServerId() + " - url : " + attachment.getUrl() + " - Upload ID : ");
                        new StringBuilder().append("\n" + System.currentTimeMillis() + " : attachment - " + attachment.getServerId() +
                                " form server id : " + form.getServerId() + " - url : " + attachment.getUrl() + " - Upload ID : ");
                    }

                }
            } catch (FileNotFoundException e) {
                GeneralHelper.log(System.currentTimeMillis() + " : attachment - " + attachment.getServerId() +
                        " - url : " + attachment.getUrl() + " - FILE NOT FOUND EXCEPTION");
                new StringBuilder().append("\n" + System.currentTimeMillis() + " : attachment - " + attachment.getServerId() +
                        " - url : " + attachment.getUrl() + " - FILE NOT FOUND EXCEPTION");
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing while any upload is tracked, so calling it again does not duplicate uploads
     * that are still running. Forms whose state is 2 on either the field or the state object are
     * marked syncing even when all their attachments are already synced.
     */
    public final void uploadPendingForms() {

        if (uploads.size() == 0) {

            for (Map.Entry<Integer, Form> formEntry : forms.entrySet()) {

                Form form = formEntry.getValue();

                if (form.getStateId() == 2 || (form.getState() != null && form.getState().getId() == 2)) {
                    uploadAttachments(form);
                    form.setSyncing(true);
                }
            }
        }
    }

    @Override
    public void onProgress(Context context, UploadInfo uploadInfo) {
        Log.d("UPLOAD", uploadInfo.getUploadId() + "");
        FormEvent eb = new FormEvent(FormEvent.EventType.refresh_forms, uploadInfo.getUploadId(), 0);
        eb.setUploadInfo(uploadInfo);
        EventBus.getDefault().post(eb);
    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, Throwable exception) {

        Log.d("UPLOAD", uploadInfo.getUploadId() + "  ERROR ...");

        try {
            Attachment attachment = uploads.get(uploadInfo.getUploadId());

            if (attachment != null) {

                GeneralHelper.log(System.currentTimeMillis() + " : attachment ERROR - " + uploadInfo.getUploadId() +
                        " - attachment server id : " + attachment.getServerId() + " - form id : " + attachment.getFormId());
                GeneralHelper.log(System.currentTimeMillis() + " : attachment ERROR Message : " +
                        (exception.getMessage() != null ? exception.getMessage() : "UNKNOWN ERROR"));

                uploads.remove(uploadInfo.getUploadId());

                FormEvent eb = new FormEvent(FormEvent.EventType.refresh_forms, uploadInfo.getUploadId(),
                        attachment.getFormId());
                eb.setUploadInfo(uploadInfo);
                EventBus.getDefault().post(eb);

            }
        } catch (Exception e) {

        }
        // Starts a new run once nothing is queued in the upload service and nothing is tracked
        // here.
        if (UploadService.getTaskList().size() == 0 && uploads.size() == 0) {

            syncWhenLoggedIn();

        }

    }

    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo) {
    }

    @Override
    public void onCompletedWhileNotObserving() {

    }

    @Override
    public void onSuccess(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {

        try {
            Attachment attachment = uploads.get(uploadInfo.getUploadId());
            Form form = forms.get(attachment.getFormId());

            Log.d("SYNC", form.getTitle() + " - " + attachment.getId());

            // Removed before the body is parsed, so a response that fails to parse does not leave
            // the upload tracked.
            uploads.remove(uploadInfo.getUploadId());

            // The body must be a JSON object with a boolean "success"; otherwise JSONException
            // skips the rest of the block, including the refresh event and the form-state update.
            JSONObject obj = new JSONObject(serverResponse.getBodyString());

            if (obj.getBoolean("success")) {
                GeneralHelper.log(System.currentTimeMillis() + " : attachment SENT - " + attachment.getServerId() +
                        " - url : " + attachment.getUrl());

                new StringBuilder().append("\n" + System.currentTimeMillis() + " : attachment SENT - " + attachment.getServerId() +
                        " - url : " + attachment.getUrl());

                Log.d("SYNC", "Form : " + form.getId() + " - SUCCESS - " + attachment.getId());

                // The in-memory flags change and the local file is deleted only after the database
                // reports at least one updated row, so a file is removed only once its record is
                // marked synced.
                int result = database.markAttachmentSynced(attachment);

                if (result > 0) {

                    GeneralHelper.log(System.currentTimeMillis() + " : attachment SAVED - " + attachment.getServerId() +
                            " - url : " + attachment.getUrl());

                    new StringBuilder().append("\n" + System.currentTimeMillis() + " : attachment SAVED - " + attachment.getServerId() +
                            " - url : " + attachment.getUrl());

                    Log.d("SYNC", "Form : " + form.getId() + " - SUCCESS SAVED - " + attachment.getId());
                    attachment.setSynced(true);
                    form.setAttachmentSynced(attachment.getId());

                    String fn;
                    try {
                        fn = URLDecoder.decode(attachment.getUrl(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        fn = attachment.getUrl();
                        e.printStackTrace();
                    }
                    // Uses the same decoded path that uploadAttachments gave to the upload, so the
                    // file that was sent is the one deleted.
                    File f = new File(fn);

                    if (f.exists()) {
                        FileUtils.deleteQuietly(f);
                    }

                } else {
                    Log.d("SYNC", "Form : " + form.getId() + " - FAILED - " + attachment.getId());
                }
            } else {

                GeneralHelper.log(System.currentTimeMillis() + " : attachment FAILED - " + attachment.getServerId() +
                        " - url : " + attachment.getUrl());

                new StringBuilder().append("\n" + System.currentTimeMillis() + " : attachment FAILED - " + attachment.getServerId() +
                        " - url : " + attachment.getUrl());

                // Logs the error code only when "status" is 0 and an "error" key is present; a
                // response with no "status" key makes getInt throw, which the outer catch handles.
                if (obj.getInt("status") == 0 && obj.has("error")) {

                    GeneralHelper.log(System.currentTimeMillis() + " : ERROR :  " + obj.getInt("error"));
                    new StringBuilder().append("\n" + System.currentTimeMillis() + " : ERROR :  " + obj.getInt("error"));

                } else {

                    GeneralHelper.log(System.currentTimeMillis() + " : ERROR :  response not contain error");
                    new StringBuilder().append("\n" + System.currentTimeMillis() + " : ERROR :  response not contain error");

                }

                Log.d("SYNC", "FAILED - Form : " + form.getId() + " - FAILED - " + attachment.getId());
            }

            FormEvent eb = new FormEvent(FormEvent.EventType.refresh_forms, uploadInfo.getUploadId(),
                    attachment.getFormId());
            eb.setUploadInfo(uploadInfo);
            EventBus.getDefault().post(eb);

            // The && order means the database is touched only when the last attachment is done.
            // For example, a form with three attachments moves to state 3 on its third successful
            // upload, and only if the update reports at least one row.
            if (form.getNotSyncedAttachmentSize() == 0 && database.updateFormState(form.getId(), 3) > 0) {

                GeneralHelper.log(System.currentTimeMillis() + " : form ALL SYNCED - " + form.getServerId());

                new StringBuilder().append("\n" + System.currentTimeMillis() + " : form ALL SYNCED - " + form.getServerId());

                Log.d("SYNC", form.getId() + " - FINISHED ");

                form.setUploadDate(new DateSnapshot().getTimeInMillis());
                form.setStateId(3);

                if (form.getState() != null)
                    form.getState().setId(3);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("UPLOAD", uploadInfo.getUploadId() + " FINISHED");

        // Starts the next run once the upload service's task list and the tracked uploads are both
        // empty.
        if (UploadService.getTaskList().size() == 0 && uploads.size() == 0) {
            syncWhenLoggedIn();
        }

    }

    /**
     * Starts a sync only when the user has a non-empty access token; otherwise it shows a long
     * toast asking the user to log in again. Exceptions are printed and not passed on.
     */
    public final void syncWhenLoggedIn() {
        try {
            if (user == null)
                user = AppSingleton.getAppSingleton(context).getUser();

            if (user != null && user.getAccessToken() != null && user.getAccessToken().length() > 0) {
                startSync();
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.sana_login_again),
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the activity to AppSingleton, which starts the sync data service.
     */
    public void runSyncService(ComponentActivity activity) {
        AppSingleton.getAppSingleton(context).runSyncDataService(activity);
    }
}
