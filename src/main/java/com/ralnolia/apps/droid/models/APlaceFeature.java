/*
 * Carries a place feature's id and title and lets Android move it between components as a
 * Parcelable, rebuilt through CREATOR.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place feature (a chip when registering a place).
 */
public class APlaceFeature implements Parcelable {
    private int id;
    private String title;

    public int getId() {
        return id;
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
        // Write order is id then title. The Parcel constructor reads in this same order, so any
        // field change must touch both sides.
        dest.writeInt(id);
        dest.writeString(title);
    }

    public APlaceFeature(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    /**
     * The platform looks up this static field by name to rebuild instances. newArray only
     * allocates an array of null slots.
     */
    public static final Creator<APlaceFeature> CREATOR = new Creator<APlaceFeature>() {
        @Override
        public APlaceFeature createFromParcel(Parcel source) {
            return new APlaceFeature(source);
        }

        @Override
        public APlaceFeature[] newArray(int size) {
            return new APlaceFeature[size];
        }
    };
}
