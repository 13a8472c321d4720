/*
 * Parcelable record of an id, a full name and a further string field named ender, passed between
 * Android components.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AManager implements Parcelable {

    private int id;
    private String fullname;
    private String ender;

    public AManager() {
    }

    public AManager(Parcel in) {
        // Reads in the same order writeToParcel writes: int id, then fullname, then ender.
        // Reordering either side shifts every later field.
        id = in.readInt();
        fullname = in.readString();
        ender = in.readString();
    }

    public static final Creator<AManager> CREATOR = new Creator<AManager>() {
        @Override
        public AManager createFromParcel(Parcel in) {
            return new AManager(in);
        }

        @Override
        public AManager[] newArray(int size) {
            return new AManager[size];
        }
    };

    public String getEnder() {
        return ender;
    }

    public String getFullname() {
        return fullname;
    }

    public int getId() {
        return id;
    }

    public void setEnder(String ender) {
        this.ender = ender;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString records a null string, so readString returns null for it on the other side.
        dest.writeInt(id);
        dest.writeString(fullname);
        dest.writeString(ender);
    }
}
