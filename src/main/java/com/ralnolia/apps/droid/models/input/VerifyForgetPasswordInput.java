package com.ralnolia.apps.droid.models.input;

/**
 * Sets the new password with the one-time code.
 */
public class VerifyForgetPasswordInput {
    private String username;
    private String password;
    private String code;

    public VerifyForgetPasswordInput(String username, String password, String code) {
        this.username = username;
        this.password = password;
        this.code = code;
    }
}
