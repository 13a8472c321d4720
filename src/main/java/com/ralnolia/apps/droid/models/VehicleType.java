/*
 * Holds a vehicle type's id and title, shows the title through toString, and parcels both fields
 * so an instance can be handed between components.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A vehicle type of transport offers, as the car-donation init data lists it.
 */
public class VehicleType implements Parcelable {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    /** What SelectorDialog shows and searches. */
    @Override
    public String toString() {
        return getTitle();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id then title, and the Parcel constructor reads in the same order. Changing
        // one side alone would misread every later value.
        dest.writeInt(id);
        dest.writeString(title);
    }

    public VehicleType(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    public static final Creator<VehicleType> CREATOR = new Creator<VehicleType>() {
        @Override
        public VehicleType createFromParcel(Parcel source) {
            return new VehicleType(source);
        }

        @Override
        public VehicleType[] newArray(int size) {
            return new VehicleType[size];
        }
    };
}
