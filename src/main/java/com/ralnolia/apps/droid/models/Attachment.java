/*
 * Plain data holder for one attachment, filled and read through Gson. Fields with @SerializedName
 * map to snake_case keys such as server_id and file_size, and the rest map to their own field
 * names. It keeps a local image path and upload state next to the server-side id, sizes, form link
 * and sync flag. Every setter writes only its own field, and nothing checks that related fields
 * agree, such as uploaded with uploadId or type with typeId.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;


public class Attachment {

    private AAttachmentRec serverImage;


    public AAttachmentRec getServerImage() {
        return serverImage;
    }

    public void setServerImage(AAttachmentRec serverImage) {
        this.serverImage = serverImage;
    }

    public String getLocalImage() {
        return localImage;
    }

    public void setLocalImage(String localImage) {
        this.localImage = localImage;
    }

    private String localImage;
    private String uploadId;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    private boolean uploaded;
    private int id;
    @SerializedName("server_id")
    private String serverId;

    public String getServerId() {
        // Maps a missing id to an empty string so callers can test or join it without a null
        // check. The field itself stays null, so setServerId(null) followed by this getter gives
        // "".
        return serverId == null ? "" : serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    @SerializedName("file_size")
    private int fileSize;

    @SerializedName("synced_size")
    private int syncedSize;
    private boolean synced;
    @SerializedName("form_id")
    private int formId;
    private String url;
    /**
     * Enum form of the type, set only by the (url, type) constructor or setType. typeId is a
     * separate number filled from JSON, and neither of those updates it.
     */
    private AttachmentType type;
    @SerializedName("type_id")
    private int typeId;

    public Attachment() {
    }

    public Attachment(String url, AttachmentType type) {
        this.url = url;
        this.type = type;
    }

    public Attachment(int id, String serverId) {
        this.id = id;
        this.serverId = serverId;
    }

    public Attachment(int id, int formId, String serverId, boolean synced, int typeId, String url) {
        this.id = id;
        this.formId = formId;
        this.serverId = serverId;
        this.synced = synced;
        this.typeId = typeId;
        this.url = url;
    }

    /**
     * Leaves id at 0 and type and localImage null. Only the (id, serverId) and six-argument
     * constructors set id.
     */
    public Attachment(int fileSize, int formId, String serverId, boolean synced, int syncedSize, int typeId, String url) {
        this.fileSize = fileSize;
        this.formId = formId;
        this.serverId = serverId;
        this.synced = synced;
        this.syncedSize = syncedSize;
        this.typeId = typeId;
        this.url = url;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getFormId() {
        return formId;
    }

    public int getId() {
        return id;
    }

    public int getSyncedSize() {
        return syncedSize;
    }

    public AttachmentType getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setSyncedSize(int syncedSize) {
        this.syncedSize = syncedSize;
    }

    public void setType(AttachmentType type) {
        this.type = type;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
