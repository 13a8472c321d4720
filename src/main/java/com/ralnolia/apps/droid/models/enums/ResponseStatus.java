/*
 * Result codes a response can carry, from okay and fail to login, OTP and username-check outcomes,
 * plus unknown. Each constant stores the same text as its name, and toString returns that text, so
 * name() and toString() agree for every value.
 */
package com.ralnolia.apps.droid.models.enums;

public enum ResponseStatus {
    okay("okay"),
    fail("fail"),
    login_inactive("login_inactive"),
    login_not_verified("login_not_verified"),
    login_locked("login_locked"),
    register_otp_send("register_otp_send"),
    register_otp_not_send("register_otp_not_send"),
    verify_otp_invalid("verify_otp_invalid"),
    verify_otp_sent("verify_otp_sent"),
    verify_otp_fail("verify_otp_fail"),
    verify_otp_limit("verify_otp_limit"),
    check_username_not_valid("check_username_not_valid"),
    unknown("unknown");


    private final String status;

    ResponseStatus(String status) {
        this.status = status;
    }

    public String toString() {
        return this.status;
    }
}
