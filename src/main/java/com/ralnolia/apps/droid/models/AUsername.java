/*
 * Holds a phone string and an is_verified flag for JSON. The one-argument constructor leaves the
 * flag false, and the two-argument one sets it.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;


public class AUsername {

    private String phone;
    @SerializedName("is_verified")
    private boolean isVerified;

    public AUsername(String phone) {
        this.phone = phone;
    }

    public AUsername(String phone, boolean isVerified) {
        this.phone = phone;
        this.isVerified = isVerified;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Writes the field isVerified; the setter name drops the "is" prefix.
     */
    public void setVerified(boolean verified) {
        isVerified = verified;
    }
}
