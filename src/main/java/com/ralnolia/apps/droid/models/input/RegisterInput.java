/*
 * Body of account/register. username and password keep their names in JSON, while displayName is
 * sent as "fullname", so renaming the Java field leaves the key unchanged.
 */
package com.ralnolia.apps.droid.models.input;

import com.google.gson.annotations.SerializedName;


public class RegisterInput {
    private String username;
    private String password;
    @SerializedName("fullname")
    private String displayName;

    public RegisterInput(String username, String password, String displayName) {
        this.username = username;
        this.password = password;
        this.displayName = displayName;
    }
}
