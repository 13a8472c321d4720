/*
 * Pairs an attachment type id with its title. An instance is built directly by the two-argument
 * constructor or rebuilt from a Parcel through CREATOR.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An attachment type row: 1 video, 2 voice, 4 image in the forms' own use.
 */
public class AttachmentType implements Parcelable {
    private int id;
    private String title;

    public AttachmentType(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Reads id then title, the order writeToParcel uses. A mismatch would give a wrong id or a
     * garbled string rather than an error.
     */
    public AttachmentType(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    public static final Creator<AttachmentType> CREATOR = new Creator<AttachmentType>() {
        @Override
        public AttachmentType createFromParcel(Parcel in) {
            return new AttachmentType(in);
        }

        @Override
        public AttachmentType[] newArray(int size) {
            return new AttachmentType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
