/*
 * Paged query for notifications that holds only a page and a page size, sent under "page" and
 * "page_size" and passed between components as a Parcelable.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


public class ANotificationFilter implements Parcelable {
    private Integer page = 1;

    @SerializedName("page_size")
    private Integer pageSize = 20;

    /**
     * Both values come from the caller, so the field defaults of 1 and 20 are replaced, and a null
     * argument stays null.
     */
    public ANotificationFilter(Integer page, Integer pagesize) {
        this.page = page;
        this.pageSize = pagesize;
    }

    public ANotificationFilter(Parcel in) {
        // Reads page, then pageSize, mirroring writeToParcel; readValue returns null wherever
        // writeValue recorded a null.
        page = (Integer) in.readValue(Integer.class.getClassLoader());
        pageSize = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<ANotificationFilter> CREATOR = new Creator<ANotificationFilter>() {
        @Override
        public ANotificationFilter createFromParcel(Parcel in) {
            return new ANotificationFilter(in);
        }

        @Override
        public ANotificationFilter[] newArray(int size) {
            return new ANotificationFilter[size];
        }
    };

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer with its type, so nulls survive the round trip.
        dest.writeValue(page);
        dest.writeValue(pageSize);
    }
}
