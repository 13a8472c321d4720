/*
 * Holds a city's id, title and country id. Gson fills countryId from the JSON key "country_id",
 * while the Parcelable code carries all three fields between components.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * A city and the id of its country.
 */
public class City implements Parcelable {
    private int id;
    private String title;
    /**
     * The annotation ties the JSON key to this field, so renaming the Java field does not change
     * what the server must send.
     */
    @SerializedName("country_id")
    private int countryId;

    public City(int id, String title, int countryId) {
        this.id = id;
        this.title = title;
        this.countryId = countryId;
    }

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

    public int getCountryId() {
        return countryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three values go out as id, title, countryId, and the Parcel constructor reads them back
        // in that order. Adding a field means appending it on both sides.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(countryId);
    }

    public City(Parcel in) {
        id = in.readInt();
        title = in.readString();
        countryId = in.readInt();
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
