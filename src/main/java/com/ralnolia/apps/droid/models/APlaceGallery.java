/*
 * Carries one gallery image's path and file name, and makes it a Parcelable so it can travel in a
 * Bundle or Intent.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of a place's gallery: its path and file name.
 */
public class APlaceGallery implements Parcelable {
    private String url;
    private String name;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // url is written before name, and the Parcel constructor reads them in that order.
        // Swapping either side alone would swap the two values on arrival, since both are strings.
        dest.writeString(url);
        dest.writeString(name);
    }

    public APlaceGallery(Parcel in) {
        url = in.readString();
        name = in.readString();
    }

    public static final Creator<APlaceGallery> CREATOR = new Creator<APlaceGallery>() {
        @Override
        public APlaceGallery createFromParcel(Parcel source) {
            return new APlaceGallery(source);
        }

        @Override
        public APlaceGallery[] newArray(int size) {
            return new APlaceGallery[size];
        }
    };
}
