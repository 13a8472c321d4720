package com.ralnolia.apps.droid.models.input;

/**
 * Asks for a one-time code to set a new password.
 */
public class ForgetPasswordInput {
    private String username;

    public ForgetPasswordInput(String username) {
        this.username = username;
    }
}
