/*
 * Holds a cargo type's id and title, exposes the title through toString, and parcels both fields
 * so an instance can be passed between components.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cargo type of transport offers (passengers or goods), as the car-donation init data lists it.
 */
public class CargoType implements Parcelable {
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
        // Written as id then title. The Parcel constructor must read in this exact order, since
        // Parcel values carry no names.
        dest.writeInt(id);
        dest.writeString(title);
    }

    public CargoType(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    public static final Creator<CargoType> CREATOR = new Creator<CargoType>() {
        @Override
        public CargoType createFromParcel(Parcel source) {
            return new CargoType(source);
        }

        @Override
        public CargoType[] newArray(int size) {
            return new CargoType[size];
        }
    };
}
