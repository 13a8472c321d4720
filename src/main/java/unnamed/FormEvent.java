/*
 * Carries one event of the form sync, upload and version-check flow over EventBus: its type, an
 * upload id and a form id, plus a state id and UploadInfo that only some events carry.
 */
package unnamed;

import net.gotev.uploadservice.data.UploadInfo;

/** The EventBus message of the form sync, the uploads and the version check. */
public class FormEvent {

    public enum EventType {
        form_saved, refresh_forms, check_update,
        sync_start, sync_form_start, sync_form_finish, sync_form_failed, all_synced,
        sync_info_start, sync_info_end,
        sync_finished, all_uploaded, sync_failed, all_finished
    }

    private final EventType type;
    private final String uploadId;
    private final int formId;
    /**
     * Stays 0 unless the four-argument constructor sets it after delegating to the three-argument
     * one.
     */
    private int stateId;
    /**
     * Null until setUploadInfo is called after construction.
     */
    private UploadInfo uploadInfo;

    public FormEvent(EventType type, String uploadId, int formId) {
        this.type = type;
        this.uploadId = uploadId;
        this.formId = formId;
    }

    public FormEvent(EventType type, String uploadId, int formId, int stateId) {
        this(type, uploadId, formId);
        this.stateId = stateId;
    }

    public EventType getType() {
        return type;
    }

    public int getFormId() {
        return formId;
    }

    public int getStateId() {
        return stateId;
    }

    public void setUploadInfo(UploadInfo uploadInfo) {
        this.uploadInfo = uploadInfo;
    }
}
