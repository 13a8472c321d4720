/*
 * Donation record passed between components as a Parcelable: subject id, total, optional demand
 * and place ids, display strings and the chosen item records. SerializedName maps the ids, the
 * total and the settle date to snake_case JSON keys, while the other fields use their own names.
 * writeToParcel and the Parcel constructor must stay in lockstep, field by field and type by type.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ADonateRecord implements Parcelable {

    @SerializedName("donate_subject_id")
    private Integer donateSubjectId;
    @SerializedName("donate_total")
    private BigDecimal donateTotal;
    @SerializedName("demand_id")
    private Integer demandId;
    @SerializedName("place_id")
    private Integer placeId;

    private String date;
    private String donateSubjectIcon;
    private String donateSubjectTitle;
    private String description;

    /**
     * Starts empty so items can be added straight away; after unparceling it holds only what the
     * parcel carried.
     */
    private ArrayList<ADonateItemRecord> items = new ArrayList<>();

    @SerializedName("settle_request_date")
    private String settleRequestDate;

    public String getDate() {
        return date;
    }

    public Integer getDemandId() {
        return demandId;
    }

    public String getDescription() {
        return description;
    }

    public String getDonateSubjectIcon() {
        return donateSubjectIcon;
    }

    public Integer getDonateSubjectId() {
        return donateSubjectId;
    }

    public String getDonateSubjectTitle() {
        return donateSubjectTitle;
    }

    public BigDecimal getDonateTotal() {
        return donateTotal;
    }

    public ArrayList<ADonateItemRecord> getItems() {
        return items;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public String getSettleRequestDate() {
        return settleRequestDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDonateSubjectIcon(String donateSubjectIcon) {
        this.donateSubjectIcon = donateSubjectIcon;
    }

    public void setDonateSubjectId(Integer donateSubjectId) {
        this.donateSubjectId = donateSubjectId;
    }

    public void setDonateSubjectTitle(String donateSubjectTitle) {
        this.donateSubjectTitle = donateSubjectTitle;
    }

    public void setDonateTotal(BigDecimal donateTotal) {
        this.donateTotal = donateTotal;
    }

    public void setItems(ArrayList<ADonateItemRecord> items) {
        this.items = items;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public void setSettleRequestDate(String settleRequestDate) {
        this.settleRequestDate = settleRequestDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer with its type and accepts null, so readValue in the
        // constructor gets null back for an unset id, which writeInt could not carry.
        dest.writeValue(this.donateSubjectId);
        dest.writeSerializable(this.donateTotal);
        dest.writeValue(this.demandId);
        dest.writeValue(this.placeId);
        dest.writeString(this.date);
        dest.writeString(this.donateSubjectIcon);
        dest.writeString(this.donateSubjectTitle);
        dest.writeString(this.description);
        // writeList writes each item as a Parcelable value; readList then needs
        // ADonateItemRecord's class loader to find its CREATOR.
        dest.writeList(this.items);
        dest.writeString(this.settleRequestDate);
    }

    public ADonateRecord() {
    }

    public ADonateRecord(Parcel in) {
        // Each cast relies on readValue returning an Integer or null from the same slot
        // writeToParcel filled; reordering either side shifts every later read.
        this.donateSubjectId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.donateTotal = (BigDecimal) in.readSerializable();
        this.demandId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.placeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.date = in.readString();
        this.donateSubjectIcon = in.readString();
        this.donateSubjectTitle = in.readString();
        this.description = in.readString();
        // readList appends into the list it is given, so a list must exist before the call.
        this.items = new ArrayList<ADonateItemRecord>();
        in.readList(this.items, ADonateItemRecord.class.getClassLoader());
        // Read last because it was written last, after the item list.
        this.settleRequestDate = in.readString();
    }

    public static final Parcelable.Creator<ADonateRecord> CREATOR = new Parcelable.Creator<ADonateRecord>() {
        @Override
        public ADonateRecord createFromParcel(Parcel source) {
            return new ADonateRecord(source);
        }

        @Override
        public ADonateRecord[] newArray(int size) {
            return new ADonateRecord[size];
        }
    };
}
