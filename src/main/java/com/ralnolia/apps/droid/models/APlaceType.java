/*
 * Holds a place type's id and title, parcels them for passing between screens, and shows the title
 * through toString.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place type, as the place types list gives it.
 */
public class APlaceType implements Parcelable {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** What SelectorDialog shows and searches. */
    @Override
    public String toString() {
        // Returns the title unchanged, so a type whose title is null renders and searches as null.
        return getTitle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, then title, and it must match the Parcel constructor below, because
        // Parcel reads and writes are positional, not named.
        dest.writeInt(id);
        dest.writeString(title);
    }

    public APlaceType(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    public static final Creator<APlaceType> CREATOR = new Creator<APlaceType>() {
        @Override
        public APlaceType createFromParcel(Parcel source) {
            return new APlaceType(source);
        }

        @Override
        public APlaceType[] newArray(int size) {
            return new APlaceType[size];
        }
    };
}
