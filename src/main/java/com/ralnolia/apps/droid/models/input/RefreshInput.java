/*
 * Carries a token and a notification id, with the id keyed notification_id in JSON. Both are set
 * in the constructor and can be replaced through setters.
 */
package com.ralnolia.apps.droid.models.input;

import com.google.gson.annotations.SerializedName;


public class RefreshInput {

    /**
     * Has no SerializedName, so Gson's default naming sends it under token.
     */
    private String token;
    @SerializedName("notification_id")
    private String notificationId;

    public RefreshInput(String token, String notificationId) {
        this.token = token;
        this.notificationId = notificationId;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getToken() {
        return token;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
