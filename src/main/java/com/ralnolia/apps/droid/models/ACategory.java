/*
 * Plain holder for a category's id, title, path identifier and icon URL, made Parcelable so it can
 * be carried in an Intent or Bundle.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ACategory implements Parcelable {

    private int id;
    private String title;
    private String pathIdentifier;
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getPathIdentifier() {
        return pathIdentifier;
    }

    public String getTitle() {
        return title;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPathIdentifier(String pathIdentifier) {
        this.pathIdentifier = pathIdentifier;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, title, path identifier, icon URL; the Parcel constructor reads in the
        // same order, so both must change together when a field is added.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.pathIdentifier);
        dest.writeString(this.iconUrl);
    }

    public ACategory() {
    }

    /**
     * Mirrors writeToParcel field by field; a null string written there comes back as null here.
     */
    public ACategory(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.pathIdentifier = in.readString();
        this.iconUrl = in.readString();
    }

    public static final Parcelable.Creator<ACategory> CREATOR = new Parcelable.Creator<ACategory>() {
        @Override
        public ACategory createFromParcel(Parcel source) {
            return new ACategory(source);
        }

        @Override
        public ACategory[] newArray(int size) {
            return new ACategory[size];
        }
    };
}
