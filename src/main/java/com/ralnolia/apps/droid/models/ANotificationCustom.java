/*
 * Flat notification payload with a flag, a title and content, plus a link to a target object.
 * Unlike ANotification, objectType stays a plain String and objectId is a long.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;


public class ANotificationCustom {
    /**
     * A primitive boolean, so it is false when the key is absent.
     */
    private boolean notification;
    private String title;
    private String content;
    @SerializedName("object_type")
    private String objectType;
    @SerializedName("object_id")
    private long objectId;

    public String getContent() {
        return content;
    }

    public long getObjectId() {
        return objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNotification() {
        return notification;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
