package com.ralnolia.apps.droid.models.input;

import com.google.gson.annotations.SerializedName;


/**
 * Body of a login; the credentials travel in the Basic authorization header.
 */
public class LoginInput {
    @SerializedName("notification_id")
    private String notificationId;

    public LoginInput(String notificationId) {
        this.notificationId = notificationId;
    }
}
