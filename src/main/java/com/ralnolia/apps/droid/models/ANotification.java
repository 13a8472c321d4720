/*
 * Holds one notification parsed from JSON, with keys mapped by SerializedName, and drives a
 * RecyclerView list through DIFF_CALLBACK. Rows are matched by id, and their contents by equals
 * plus the displayed and linked fields. objectType and objectId point at the item the notification
 * refers to. isRead and the timestamps are kept as raw strings and are not parsed.
 */
package com.ralnolia.apps.droid.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;
import com.ralnolia.apps.droid.models.enums.ObjectTypes;

import java.util.Objects;


public class ANotification {

    private int id;
    private String title;
    private String message;
    private String body;

    @SerializedName("sent_date")
    private String sentDate;

    /**
     * Deserialized into the ObjectTypes enum; with Gson, a string that matches no constant yields
     * null.
     */
    @SerializedName("object_type")
    private ObjectTypes objectType;

    /**
     * A primitive int, so it is 0 when the key is absent.
     */
    @SerializedName("object_id")
    private int objectId;

    /**
     * A String rather than a boolean, so the diff callback compares read state as text.
     */
    @SerializedName("is_read")
    private String isRead;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    public String getBody() {
        return body;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getMessage() {
        return message;
    }

    public int getObjectId() {
        return objectId;
    }

    public ObjectTypes getObjectType() {
        return objectType;
    }

    public String getSentDate() {
        return sentDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(ObjectTypes objectType) {
        this.objectType = objectType;
    }

    public void setSentDate(String sentDate) {
        this.sentDate = sentDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public static DiffUtil.ItemCallback<ANotification> DIFF_CALLBACK = new DiffUtil.ItemCallback<ANotification>() {
        @Override
        public boolean areItemsTheSame(@NonNull ANotification oldItem, @NonNull ANotification newItem) {
            // The same id means the same row, so changed content leads to a rebind rather than a
            // remove and insert.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ANotification oldItem, @NonNull ANotification newItem) {
            // equals compares id only, so the displayed fields are compared here so that a row
            // whose title, body or isRead changed under the same id is rebound.
            return oldItem.equals(newItem)
                    && Objects.equals(oldItem.getTitle(), newItem.getTitle())
                    && Objects.equals(oldItem.getMessage(), newItem.getMessage())
                    && Objects.equals(oldItem.getBody(), newItem.getBody())
                    && Objects.equals(oldItem.getIsRead(), newItem.getIsRead())
                    && Objects.equals(oldItem.getSentDate(), newItem.getSentDate())
                    && Objects.equals(oldItem.getObjectType(), newItem.getObjectType())
                    && oldItem.getObjectId() == newItem.getObjectId()
                    && Objects.equals(oldItem.getUpdatedAt(), newItem.getUpdatedAt());
        }
    };

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof ANotification) {
            // Only the id counts, so two notifications with the same id but different text are
            // equal here; the diff callback adds the field checks.
            return this.id == ((ANotification) obj).getId();
        }
        return false;
    }
}
