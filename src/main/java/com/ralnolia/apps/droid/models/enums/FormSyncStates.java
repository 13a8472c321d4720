/*
 * Pending, running, finished and failed states for form sync, then upload.
 */
package com.ralnolia.apps.droid.models.enums;

public enum FormSyncStates {
    sync_form_pending,
    syncing_form,
    sync_finished,
    sync_failed,
    upload_pending,
    uploading,
    upload_finished,
    upload_failed,
}
