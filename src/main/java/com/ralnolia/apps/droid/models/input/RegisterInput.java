package com.ralnolia.apps.droid.models.input;

import unnamed.JsonName;

public class RegisterInput {
    private String username;
    private String password;
    @JsonName("fullname")
    private String displayName;

    public RegisterInput(String username, String password, String displayName) {
        this.username = username;
        this.password = password;
        this.displayName = displayName;
    }
}
