package com.ralnolia.apps.droid.models;

import unnamed.j92;

/**
 * Result of a donation. Every numeric field is an int that stays 0 until set; settleRequestDate
 * stays the raw string it was given, and nothing here parses it.
 */
public class ADonateResult {
    /**
     * Unlike the other fields, id carries no j92 annotation.
     */
    private int id;
    @j92("donate_total")
    private int donateTotal;
    @j92("donate_subject_id")
    private int donateSubjectID;
    @j92("place_id")
    private int placeID;
    @j92("user_id")
    private int userID;
    @j92("tracking_number")
    private int trackingNumber;
    @j92("status")
    private int status;
    @j92("settle_request_date")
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
