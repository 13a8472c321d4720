/*
 * Holds a role key and its title, both strings. It shows the title via toString and parcels the
 * pair for passing between components.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A field-survey role: the key sent when registering and its title.
 */
public class Role implements Parcelable {
    private String role;
    private String title;

    public String getRole() {
        return role;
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
        // role is written before title and read back in that order by the Parcel constructor. Both
        // are strings, so a swapped order would raise no error and only show values under the
        // wrong name.
        dest.writeString(role);
        dest.writeString(title);
    }

    public Role(Parcel in) {
        role = in.readString();
        title = in.readString();
    }

    public static final Creator<Role> CREATOR = new Creator<Role>() {
        @Override
        public Role createFromParcel(Parcel source) {
            return new Role(source);
        }

        @Override
        public Role[] newArray(int size) {
            return new Role[size];
        }
    };
}
