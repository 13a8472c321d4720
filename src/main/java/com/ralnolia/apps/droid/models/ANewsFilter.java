/*
 * Paged news query filtered by an array of category strings, sent under "page", "page_size" and
 * "cat" and passed between components as a Parcelable.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;


public class ANewsFilter implements Parcelable {
    private Integer page = 1;
    @SerializedName("page_size")
    private Integer pageSize = 20;

    /**
     * Held by reference: getCat and setCat share the caller's array without copying it, so later
     * edits to that array change this filter.
     */
    private String[] cat;

    /**
     * pageSize keeps its default of 20.
     */
    public ANewsFilter(Integer page, String[] cat) {
        this.page = page;
        this.cat = cat;
    }

    public ANewsFilter() {
    }

    public ANewsFilter(Parcel in) {
        page = (Integer) in.readValue(Integer.class.getClassLoader());
        pageSize = (Integer) in.readValue(Integer.class.getClassLoader());
        // createStringArray returns null when writeStringArray was given a null array, so an unset
        // category filter stays unset.
        cat = in.createStringArray();
    }

    public static final Creator<ANewsFilter> CREATOR = new Creator<ANewsFilter>() {
        @Override
        public ANewsFilter createFromParcel(Parcel in) {
            return new ANewsFilter(in);
        }

        @Override
        public ANewsFilter[] newArray(int size) {
            return new ANewsFilter[size];
        }
    };

    public String[] getCat() {
        return cat;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setCat(String[] cat) {
        this.cat = cat;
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
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Uses the same order as the Parcel constructor: page, pageSize, then the category array.
        dest.writeValue(page);
        dest.writeValue(pageSize);
        dest.writeStringArray(cat);
    }
}
