package com.ralnolia.apps.droid.models.input;

/**
 * A second phone number and, to verify it, its one-time code ("" otherwise).
 */
public class SecondPhoneInput {
    private String phone;
    private String code;

    public SecondPhoneInput(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
