/*
 * Donation history entry read by Gson, with snake_case keys mapped through SerializedName onto the
 * subject, settle date, payment ids, tracking number and item list. getFormattedDate hands the raw
 * settle date string to DateFormatHelper for display as a Jalali date. A RecyclerView list can
 * diff entries with DIFF_CALLBACK, whose row match uses the id and whose content check starts from
 * equals, which also compares ids alone.
 */
package com.ralnolia.apps.droid.models;

import androidx.recyclerview.widget.DiffUtil;

import com.ralnolia.apps.droid.utils.DateFormatHelper;

import java.util.ArrayList;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the donation history, filled by Gson. Equality and list row matching both use the
 * id alone.
 */
public class ADonateHistory {

    private int id;
    @SerializedName("donate_subject")
    private ADonateSubject donateSubject;
    @SerializedName("settle_request_date")
    private String settleRequestDate;
    @SerializedName("payment_type")
    private int paymentType;
    @SerializedName("payment_id")
    private int paymentId;
    @SerializedName("tracking_number")
    private String trackingNumber;
    private long total;
    private String hash;
    /**
     * Primitive, so a missing JSON key reads as false.
     */
    private boolean status;

    private String place;

    @SerializedName("ref_id")
    private int refId;

    @SerializedName("items")
    private ArrayList<ADonateItem> donateItems;

    public ArrayList<ADonateItem> getDonateItems() {
        return donateItems;
    }

    public ADonateSubject getDonateSubject() {
        return donateSubject;
    }

    public String getFormattedDate() {
        // Formats on every call with no caching, and passes the raw string as stored, so its shape
        // must be one DateFormatHelper accepts.
        return DateFormatHelper.getJalaliDateFormatted(this.settleRequestDate);
    }

    public String getHash() {
        return hash;
    }

    public int getId() {
        return id;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public String getPlace() {
        return place;
    }

    public int getRefId() {
        return refId;
    }

    public String getSettleRequestDate() {
        return settleRequestDate;
    }

    public long getTotal() {
        return total;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public boolean isStatus() {
        return status;
    }

    public void setDonateItems(ArrayList<ADonateItem> donateItems) {
        this.donateItems = donateItems;
    }

    public void setDonateSubject(ADonateSubject donateSubject) {
        this.donateSubject = donateSubject;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setRefId(int refId) {
        this.refId = refId;
    }

    public void setSettleRequestDate(String settleRequestDate) {
        this.settleRequestDate = settleRequestDate;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    /**
     * DiffUtil matches rows by id. areContentsTheSame compares the displayed fields, so an item
     * with the same id but changed values is rebound.
     */
    public static DiffUtil.ItemCallback<ADonateHistory> DIFF_CALLBACK = new DiffUtil.ItemCallback<ADonateHistory>() {
        @Override
        public boolean areItemsTheSame(ADonateHistory oldItem, ADonateHistory newItem) {
            // A matching id marks the same row, so DiffUtil updates or moves it instead of
            // removing it and inserting a new one.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(ADonateHistory oldItem, ADonateHistory newItem) {
            // equals only repeats the id match already made by areItemsTheSame, so the real
            // content test is status, total, tracking number and settle date; Objects.equals lets
            // either string be null. A change to the subject or the items alone does not trigger a
            // rebind.
            return oldItem.equals(newItem)
                    && oldItem.isStatus() == newItem.isStatus()
                    && oldItem.getTotal() == newItem.getTotal()
                    && Objects.equals(oldItem.getTrackingNumber(), newItem.getTrackingNumber())
                    && Objects.equals(oldItem.getSettleRequestDate(), newItem.getSettleRequestDate());
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ADonateHistory) {
            ADonateHistory other = (ADonateHistory) obj;

            return id == other.getId();
        }
        return false;
    }
}
