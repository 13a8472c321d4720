/*
 * One chosen donation item with id, price, icon and title, built through its four-argument
 * constructor and made Parcelable so a list of them can be carried inside ADonateRecord. It has no
 * no-argument constructor.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class ADonateItemRecord implements Parcelable {

    private long id;
    private BigDecimal price;
    private String icon;
    private String title;

    public ADonateItemRecord(long id, BigDecimal price, String icon, String title) {
        this.id = id;
        this.price = price;
        this.icon = icon;
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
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
        dest.writeLong(this.id);
        // BigDecimal goes through Java serialization, which keeps its exact scale, so 12.50 comes
        // back as 12.50 rather than 12.5; the Parcel constructor must read it second.
        dest.writeSerializable(this.price);
        dest.writeString(this.icon);
        dest.writeString(this.title);
    }

    /**
     * Reads a long, the serialized price, then two strings, matching writeToParcel; the cast fails
     * if the stream is out of step.
     */
    public ADonateItemRecord(Parcel in) {
        this.id = in.readLong();
        this.price = (BigDecimal) in.readSerializable();
        this.icon = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<ADonateItemRecord> CREATOR = new Parcelable.Creator<ADonateItemRecord>() {
        @Override
        public ADonateItemRecord createFromParcel(Parcel source) {
            return new ADonateItemRecord(source);
        }

        @Override
        public ADonateItemRecord[] newArray(int size) {
            return new ADonateItemRecord[size];
        }
    };
}
