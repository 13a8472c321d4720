/*
 * Uploads locally stored forms that are not yet synced and records the server ids returned for
 * them. onCreate starts a foreground notification on Android O and later. onHandleIntent reads
 * optional LAT/LONG extras, loads the unsynced forms from FormDao and posts sync_start with their
 * count. For each form it then trims the attachment list to unsynced items and calls syncForm, one
 * form at a time on the worker thread, and finally posts all_synced. syncForm posts per-form
 * start, finish and failed events that carry the resulting state id.
 */
package com.ralnolia.apps.droid.background;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.ralnolia.apps.droid.models.Attachment;
import com.ralnolia.apps.droid.models.Form;
import com.ralnolia.apps.droid.models.SanaSubmitFormModel;
import com.ralnolia.apps.droid.models.responces.SanaSubmitFormResponse;
import com.ralnolia.apps.droid.server.ApiService;
import com.ralnolia.apps.droid.server.ApiUtils;
import com.ralnolia.apps.droid.utils.AppSingleton;
import com.ralnolia.apps.droid.utils.GeneralHelper;
import com.arbaeenapp.apps.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiResponse;
import unnamed.ItemStream;
import unnamed.FormEvent;
import unnamed.FormDao;

public class SyncDataIntentService extends IntentService {
    public static boolean running = false;
    public AppSingleton appSingleton;
    public FormDao database;
    /**
     * These stay at 0.0 unless the intent carries extras. syncForm stamps them on every form as
     * the submit position.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public String channelId = "channel_sync_sana";

    public SyncDataIntentService() {
        super(SyncDataIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Sana sync channel", NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationChannel.setSound(null, null);

            notificationManager.createNotificationChannel(notificationChannel);

            Notification notification = new Notification.Builder(this, channelId)
                    .setContentTitle(getResources().getString(R.string.sana_notif_sync_data_title))
                    .setSmallIcon(R.drawable.ic_arbaeen_logo_white)
                    .setContentText(getResources().getString(R.string.sana_notif_sync_data_description))
                    .build();

            startForeground(99000000, notification);
        }
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        running = true;
        appSingleton = AppSingleton.getAppSingleton(this);

        GeneralHelper.log(System.currentTimeMillis() + " : Sync data FINISHED");
        database = new FormDao(this);

        ArrayList<Form> forms;
        // Bundle.getDouble returns 0.0 for a missing key, so a bundle without LAT or LONG yields
        // 0.0.
        if (intent.getExtras() != null) {
            latitude = intent.getExtras().getDouble("LAT");
            longitude = intent.getExtras().getDouble("LONG");
        }

        forms = database.getUnsyncedForms();

        Log.d("SYNC", "not synced forms : " + forms.size());

        EventBus.getDefault().post(new FormEvent(FormEvent.EventType.sync_start, "", forms.size()));

        // Sync Forms
        for (Form form : forms) {
            // This counts all attachments, synced or not, before filtering. syncForm uses a count
            // of zero to mean the form has no attachments at all.
            int unsyncedAttachmentsBeforeSync = form.getAttachments() != null ? form.getAttachments().size() : 0;
            // Replacing the list means only attachments without a valid server id are uploaded
            // with the form.
            if (form.getAttachments() != null && form.getAttachments().size() > 0)
                form.setAttachments((List) ItemStream.of(form.getAttachments()).
                        filter(SyncDataIntentService::isUnsynced)
                        .collect(Collectors.toList()));
            syncForm(form, unsyncedAttachmentsBeforeSync);
        }

        running = false;
        EventBus.getDefault().post(new FormEvent(FormEvent.EventType.all_synced, "", forms.size()));
        GeneralHelper.log(System.currentTimeMillis() + " : Sync data FINISHED");
    }

    /**
     * An attachment counts as synced only when its server id has at least 16 characters. For
     * example, null or "abc" (3 characters) counts as unsynced.
     */
    public static boolean isUnsynced(Attachment attachment) {
        return attachment.getServerId() == null || attachment.getServerId().length() < 16;
    }

    /**
     * execute() runs the upload synchronously on the service's worker thread, so forms are sent
     * one after another.
     */
    public final void syncForm(Form form, int unsyncedAttachmentsBeforeSync) {
        EventBus.getDefault().post(new FormEvent(FormEvent.EventType.sync_form_start, "", form.getId()));
        form.setLatitudeSubmit(latitude);
        form.setLongitudeSubmit(longitude);

        ApiService service = ApiUtils.getOptService();
        try {
            ApiResponse<SanaSubmitFormResponse> call = service.submitForm(form).execute();
            // The local record is updated only after an HTTP success with a body, a success flag
            // and result status 1. Other responses post neither a finish nor a failed event.
            if (call.isSuccessful() && call.body() != null && call.body().isSuccess()) {
                SanaSubmitFormModel result = call.body().getResult();

                if (result.getStatus() == 1) {
                    // A partial Form holds just the local id, server id and upload date that
                    // updateFormServerInfo writes back.
                    Form formSynced = new Form(result.getLocalId(), result.getServerId(), result.getUploadDate());

                    ArrayList<Attachment> attachments = new ArrayList<>();
                    // The server returns a local-id to server-id pair for each attachment, so the
                    // next run's isUnsynced filter skips them.
                    if (result.getAttachments().size() > 0) {
                        for (SanaSubmitFormModel.SanaAttachmentSyncModel inAtch : result.getAttachments()) {
                            attachments.add(new Attachment(inAtch.getLocalId(), inAtch.getServerId()));
                        }
                        formSynced.setAttachments(attachments);
                    }

                    Log.d("SYNC", "sent : " + form.getId());

                    // A form in state 4 becomes 2, and a form with no attachments becomes 3, which
                    // overrides that. For example, state 4 with 0 attachments ends as 3, while
                    // state 4 with 2 attachments ends as 2.
                    if (form.getStateId() == 4)
                        formSynced.setStateId(2);

                    if (unsyncedAttachmentsBeforeSync == 0)
                        formSynced.setStateId(3);

                    // A positive row count means the local row was updated. Otherwise a failed
                    // event reports the state that could not be stored.
                    int updateRow = database.updateFormServerInfo(formSynced);
                    if (updateRow > 0) {
                        EventBus.getDefault().post(new FormEvent(FormEvent.EventType.sync_form_finish, "", form.getId(), formSynced.getStateId()));
                        Log.d("SYNC", "sent-synced : " + form.getId());
                    } else {
                        EventBus.getDefault().post(new FormEvent(FormEvent.EventType.sync_form_failed, "", form.getId(), formSynced.getStateId()));
                    }
                }
            }

        } catch (Exception e) {
            // Any exception reports state 4 for this form. The loop in onHandleIntent then goes on
            // to the next form.
            EventBus.getDefault().post(new FormEvent(FormEvent.EventType.sync_form_failed, "", form.getId(), 4));
            e.printStackTrace();
        }
    }
}
