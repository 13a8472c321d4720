package com.ralnolia.apps.droid.models.input;

import unnamed.JsonName;

/**
 * Body of a login; the credentials travel in the Basic authorization header.
 */
public class LoginInput {
    @JsonName("notification_id")
    private String notificationId;

    public LoginInput(String notificationId) {
        this.notificationId = notificationId;
    }
}
