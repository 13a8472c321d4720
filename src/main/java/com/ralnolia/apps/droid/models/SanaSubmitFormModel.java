/*
 * Gson target for the reply to a form submission: a status, the local form id paired with the id
 * the server assigned, an update time, and a list pairing local attachment ids with server ids.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;


public class SanaSubmitFormModel {
    private int status;
    @SerializedName("local_form_id")
    private int localId;
    @SerializedName("server_form_id")
    private String serverId;
    /**
     * The JSON key update_date fills a field named uploadDate, so a search by either name will not
     * find the other.
     */
    @SerializedName("update_date")
    private long uploadDate;
    /**
     * No constructor creates this list, so it is null when the reply omits attachment_ids.
     */
    @SerializedName("attachment_ids")
    private ArrayList<SanaAttachmentSyncModel> attachments;

    public SanaSubmitFormModel() {
    }

    public ArrayList<SanaAttachmentSyncModel> getAttachments() {
        return attachments;
    }

    public int getLocalId() {
        return localId;
    }

    public String getServerId() {
        return serverId;
    }

    public int getStatus() {
        return status;
    }

    public long getUploadDate() {
        return uploadDate;
    }

    public void setAttachments(ArrayList<SanaAttachmentSyncModel> attachments) {
        this.attachments = attachments;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUploadDate(long uploadDate) {
        this.uploadDate = uploadDate;
    }

    /**
     * A non-static inner class, so code that creates one directly needs an enclosing instance, as
     * in outer.new SanaAttachmentSyncModel().
     */
    public class SanaAttachmentSyncModel {
        @SerializedName("local_id")
        private int localId;
        @SerializedName("server_id")
        private String serverId;

        public int getLocalId() {
            return localId;
        }

        public String getServerId() {
            return serverId;
        }

        public void setLocalId(int localId) {
            this.localId = localId;
        }

        public void setServerId(String serverId) {
            this.serverId = serverId;
        }
    }

}
