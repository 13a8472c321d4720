/*
 * Holds a login response: an access token under the "access" key, a refresh token under "refresh",
 * and the User read from "profile", which has no annotation and so matches by field name.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;


public class ALoginResult {

    @SerializedName("access")
    private String accessToken;

    private User profile;

    @SerializedName("refresh")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public User getProfile() {
        return profile;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setProfile(User profile) {
        this.profile = profile;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
