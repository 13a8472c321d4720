/*
 * Author record with a numeric id and a full name, read by Gson from the "fullname" key and passed
 * between Android components as a Parcelable.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AAuthor implements Parcelable {

    private long id;
    @SerializedName("fullname")
    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public long getId() {
        return id;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id and then the full name; the Parcel constructor must read the same types in
        // the same order, or every later field is misread.
        dest.writeLong(this.id);
        dest.writeString(this.fullName);
    }

    public static final Parcelable.Creator<AAuthor> CREATOR = new Parcelable.Creator<AAuthor>() {
        @Override
        public AAuthor createFromParcel(Parcel in) {
            return new AAuthor(in);
        }

        @Override
        public AAuthor[] newArray(int size) {
            return new AAuthor[size];
        }
    };

    public AAuthor() {
    }

    /**
     * Used by CREATOR to rebuild an author written by writeToParcel.
     */
    public AAuthor(Parcel in) {
        this.id = in.readLong();
        this.fullName = in.readString();
    }
}
