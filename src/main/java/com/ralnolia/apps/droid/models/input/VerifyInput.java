package com.ralnolia.apps.droid.models.input;

/**
 * Verifies an account with its one-time code; an empty code asks for a code to be sent.
 */
public class VerifyInput {
    private String username;
    private String password;
    private String code;

    public VerifyInput(String username, String password, String code) {
        this.username = username;
        this.password = password;
        this.code = code;
    }
}
