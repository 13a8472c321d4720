/*
 * Holds one donation result record as read from JSON by Gson, with the snake_case keys mapped onto
 * camelCase fields by the annotations and exposed through plain getters and setters that do no
 * checking or conversion.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;


public class ADonateResult {
    /**
     * Unlike the other fields, id carries no SerializedName annotation.
     */
    private int id;
    /**
     * Every int field defaults to 0 when its key is missing, so a zero total cannot be told apart
     * from an absent one.
     */
    @SerializedName("donate_total")
    private int donateTotal;
    @SerializedName("donate_subject_id")
    private int donateSubjectID;
    @SerializedName("place_id")
    private int placeID;
    @SerializedName("user_id")
    private int userID;
    @SerializedName("tracking_number")
    private int trackingNumber;
    /**
     * Status stays a raw int; the meaning of each value is not defined here, so callers compare
     * numbers directly.
     */
    @SerializedName("status")
    private int status;
    /**
     * Kept as the unparsed string from the JSON; no date conversion happens in this class, and it
     * is null when the key is absent.
     */
    @SerializedName("settle_request_date")
    private String settleRequestDate;


    public int getDonateSubjectID() {
        return donateSubjectID;
    }

    public int getDonateTotal() {
        return donateTotal;
    }

    public int getId() {
        return id;
    }

    public int getPlaceID() {
        return placeID;
    }

    public String getSettleRequestDate() {
        return settleRequestDate;
    }

    public int getStatus() {
        return status;
    }

    public int getTrackingNumber() {
        return trackingNumber;
    }

    public int getUserID() {
        return userID;
    }


    public void setDonateSubjectID(int donateSubjectID) {
        this.donateSubjectID = donateSubjectID;
    }

    public void setDonateTotal(int donateTotal) {
        this.donateTotal = donateTotal;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlaceID(int placeID) {
        this.placeID = placeID;
    }

    public void setSettleRequestDate(String settleRequestDate) {
        this.settleRequestDate = settleRequestDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrackingNumber(int trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
}
