package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A field type row (id and title) as the server sends it and FormDao stores it. The title names
 * the input, and getFieldType maps it to the unnamed.FieldType the form builders switch on.
 */
public class FieldType implements Parcelable {
    private int id;
    private String title;

    public FieldType(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public FieldType(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    public static final Creator<FieldType> CREATOR = new Creator<FieldType>() {
        @Override
        public FieldType createFromParcel(Parcel in) {
            return new FieldType(in);
        }

        @Override
        public FieldType[] newArray(int size) {
            return new FieldType[size];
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

    /**
     * "drop_city" gives dropCity; any other title is taken as the constant of that name, and an
     * unknown one gives null.
     */
    public unnamed.FieldType getFieldType() {
        if ("drop_city".equals(title)) return unnamed.FieldType.dropCity;
        for (unnamed.FieldType type : unnamed.FieldType.values())
            if (type.name().equals(title)) return type;
        return null;
    }
}
