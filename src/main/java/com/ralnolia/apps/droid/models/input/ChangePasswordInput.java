/*
 * Holds a password change request made of a username, the old password and the new password. The
 * constructor sets all three, and setters can replace each one. Gson's SerializedName sends the
 * old password under password_old.
 */
package com.ralnolia.apps.droid.models.input;

import com.google.gson.annotations.SerializedName;


public class ChangePasswordInput {
    private String username;

    /**
     * Keyed as password_old; username and password have no SerializedName and keep their field names.
     */
    @SerializedName("password_old")
    private String passwordOld;

    private String password;

    /**
     * Arguments are ordered username, old, new; swapping the two passwords still compiles because
     * both are String.
     */
    public ChangePasswordInput(String username, String passwordOld, String password) {
        this.username = username;
        this.passwordOld = passwordOld;
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordOld() {
        return passwordOld;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordOld(String passwordOld) {
        this.passwordOld = passwordOld;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
