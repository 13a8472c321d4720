/*
 * Carries the search and paging criteria for vehicle offer lists, serialized to JSON by Gson with
 * snake_case keys and passed between Android components as a Parcelable. Most criteria are boxed
 * so they can be null, which Gson by default leaves out of its output, while page, page size and
 * capacity are primitives that are always sent. The Parcel constructor and writeToParcel must keep
 * one field order.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


public class ADonateSubjectCarFilter implements Parcelable {
    /**
     * Paging starts at 1 with 20 items per page unless changed through the setters or the long
     * constructor's page argument.
     */
    private int page = 1;
    @SerializedName("page_size")
    private int pageSize = 20;
    @SerializedName("subject_id")
    private Long subjectId;
    @SerializedName("vehicle_type")
    private Integer vehicleType;
    @SerializedName("cargo_type")
    private Integer cargoType;
    /**
     * Explicit null makes no pay filter the default, so the key is not written until setPayActive
     * is given a value.
     */
    @SerializedName("is_pay_active")
    private Boolean isPayActive = null;
    @SerializedName("origin_city")
    private Long originCity;
    @SerializedName("origin_country")
    private Long originCountry;
    @SerializedName("dest_city")
    private Long destCity;
    @SerializedName("dest_country")
    private Long destCountry;
    /**
     * No SerializedName, so the JSON key is capacity; as an int it is sent as 0 when never set.
     */
    private int capacity;


    public ADonateSubjectCarFilter() {}

    /**
     * Leaves pageSize at 20, isPayActive null and capacity 0; only the given criteria are set.
     */
    public ADonateSubjectCarFilter(int page, Long subjectId, Integer vehicleType, Integer cargoType, Long originCity, Long originCountry, Long destCity, Long destCountry) {
        this.page = page;
        this.subjectId = subjectId;
        this.vehicleType = vehicleType;
        this.cargoType = cargoType;
        this.originCity = originCity;
        this.originCountry = originCountry;
        this.destCity = destCity;
        this.destCountry = destCountry;
    }

    public ADonateSubjectCarFilter(Parcel in) {
        page = in.readInt();
        pageSize = in.readInt();
        // readValue pairs with writeValue in writeToParcel, keeping null criteria null after the
        // round trip, which a plain readLong could not do.
        subjectId = (Long) in.readValue(Long.class.getClassLoader());
        vehicleType = (Integer) in.readValue(Integer.class.getClassLoader());
        cargoType = (Integer) in.readValue(Integer.class.getClassLoader());
        isPayActive = (Boolean) in.readValue(Boolean.class.getClassLoader());
        originCity = (Long) in.readValue(Long.class.getClassLoader());
        originCountry = (Long) in.readValue(Long.class.getClassLoader());
        destCity = (Long) in.readValue(Long.class.getClassLoader());
        destCountry = (Long) in.readValue(Long.class.getClassLoader());
        capacity = in.readInt();
    }

    public static final Creator<ADonateSubjectCarFilter> CREATOR = new Creator<ADonateSubjectCarFilter>() {
        @Override
        public ADonateSubjectCarFilter createFromParcel(Parcel in) {
            return new ADonateSubjectCarFilter(in);
        }

        @Override
        public ADonateSubjectCarFilter[] newArray(int size) {
            return new ADonateSubjectCarFilter[size];
        }
    };

    public int getCapacity() {
        return capacity;
    }

    public Integer getCargoType() {
        return cargoType;
    }

    public Long getDestCity() {
        return destCity;
    }

    public Long getDestCountry() {
        return destCountry;
    }

    public Long getOriginCity() {
        return originCity;
    }

    public Long getOriginCountry() {
        return originCountry;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Reads the field whose JSON key is is_pay_active; null means the filter is unset.
     */
    public Boolean getPayActive() {
        return isPayActive;
    }

    public Long getSubjectId() {
        return subjectId;
    }

    public Integer getVehicleType() {
        return vehicleType;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setCargoType(Integer cargoType) {
        this.cargoType = cargoType;
    }

    public void setDestCity(Long destCity) {
        this.destCity = destCity;
    }

    public void setDestCountry(Long destCountry) {
        this.destCountry = destCountry;
    }

    public void setOriginCity(Long originCity) {
        this.originCity = originCity;
    }

    public void setOriginCountry(Long originCountry) {
        this.originCountry = originCountry;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPayActive(Boolean isPayActive) {
        this.isPayActive = isPayActive;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public void setVehicleType(Integer vehicleType) {
        this.vehicleType = vehicleType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(page);
        dest.writeInt(pageSize);
        // writeValue tags each boxed field with its type and a null marker; the order here must
        // match the reading constructor.
        dest.writeValue(subjectId);
        dest.writeValue(vehicleType);
        dest.writeValue(cargoType);
        dest.writeValue(isPayActive);
        dest.writeValue(originCity);
        dest.writeValue(originCountry);
        dest.writeValue(destCity);
        dest.writeValue(destCountry);
        dest.writeInt(capacity);
    }
}
