package com.ralnolia.apps.droid.models;

/**
 * The new token pair a token refresh returns.
 */
public class ARefreshToken {
    private String access;
    private String refresh;

    public String getAccess() {
        return access;
    }

    public String getRefresh() {
        return refresh;
    }
}
