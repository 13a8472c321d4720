/*
 * Need item with a target total and a collected count, read by Gson and passed between components
 * as a Parcelable. writeToParcel and the Parcel constructor walk the same eight fields in the same
 * order, using longs for the counts and Java serialization for the BigDecimal amount. The "icon"
 * JSON key fills iconUrl, and getIconUrlWithBaseUrl builds an absolute URL from it on each call.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class ADonateDemandItem implements Parcelable {

    private long id;
    private String identifier;
    private String title;
    @SerializedName("icon")
    private String iconUrl;
    private String iconUrlWithBaseUrl;
    private long total;
    private long collect;
    private BigDecimal amount;

    public BigDecimal getAmount() {
        return amount;
    }

    public long getCollect() {
        return collect;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconUrlWithBaseUrl() {
        // Built from iconUrl on every call by prefixing the fixed base host; an iconUrl of
        // "/i/water.png" gives the host followed by "/i/water.png".
        return "https://donations.example" + iconUrl;
    }

    public long getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getTitle() {
        return title;
    }

    public long getTotal() {
        return total;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCollect(long collect) {
        this.collect = collect;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.identifier);
        dest.writeString(this.title);
        dest.writeString(this.iconUrl);
        dest.writeString(this.iconUrlWithBaseUrl);
        dest.writeLong(this.total);
        dest.writeLong(this.collect);
        // BigDecimal is not Parcelable, so it travels through Java serialization; a null amount
        // round-trips as null.
        dest.writeSerializable(this.amount);
    }

    public ADonateDemandItem() {
    }

    /**
     * Reads back in the exact order writeToParcel wrote: a long, four strings, two longs, then the
     * serialized amount, cast back to BigDecimal.
     */
    public ADonateDemandItem(Parcel in) {
        this.id = in.readLong();
        this.identifier = in.readString();
        this.title = in.readString();
        this.iconUrl = in.readString();
        this.iconUrlWithBaseUrl = in.readString();
        this.total = in.readLong();
        this.collect = in.readLong();
        this.amount = (BigDecimal) in.readSerializable();
    }

    public static final Parcelable.Creator<ADonateDemandItem> CREATOR = new Parcelable.Creator<ADonateDemandItem>() {
        @Override
        public ADonateDemandItem createFromParcel(Parcel source) {
            return new ADonateDemandItem(source);
        }

        @Override
        public ADonateDemandItem[] newArray(int size) {
            return new ADonateDemandItem[size];
        }
    };
}
