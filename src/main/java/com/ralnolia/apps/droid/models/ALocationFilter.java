/*
 * Carries a paged location query over a map rectangle, usable both as a request body through its
 * SerializedName keys and as an Android Parcelable. The bounds live in four separate Double
 * fields. They can be set directly, taken from two LatLng corners, or left at the field defaults
 * when only a page is given. Paging advances by calling incPage between requests, while equals
 * looks only at the four bounds. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them: page, pageSize, top-right lat and lng, bottom-left lat and lng.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;


/**
 * Paged query for locations inside a bounding box given by its top-right and bottom-left corners.
 * SerializedName maps each field to its request key, e.g. topRightLat to "tr_lat".
 */
public class ALocationFilter implements Parcelable {
    /**
     * Page number starts at 1; it is boxed, so a null page throws NullPointerException when
     * incPage unboxes it.
     */
    private Integer page = 1;

    @SerializedName("page_size")
    private Integer pageSize = 500;

    @SerializedName("tr_lat")
    private Double topRightLat = 41.403183;

    @SerializedName("tr_lng")
    private Double topRightLng = 61.462208;

    @SerializedName("bl_lat")
    private Double bottomLeftLat = 25.117434;

    @SerializedName("bl_lng")
    private Double bottomLeftLng = 42.397530;

    /**
     * Sets only the page; pageSize stays 500 and all four bounds keep their field defaults.
     */
    public ALocationFilter(Integer page) {
        this.page = page;
    }

    public ALocationFilter(Parcel in) {
        bottomLeftLng = 42.397530;
        // readValue with the Integer and Double class loaders restores the boxed values, including
        // nulls recorded by writeValue; each cast matches the type written at the same position.
        page = (Integer) in.readValue(Integer.class.getClassLoader());
        pageSize = (Integer) in.readValue(Integer.class.getClassLoader());
        topRightLat = (Double) in.readValue(Double.class.getClassLoader());
        topRightLng = (Double) in.readValue(Double.class.getClassLoader());
        bottomLeftLat = (Double) in.readValue(Double.class.getClassLoader());
        bottomLeftLng = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<ALocationFilter> CREATOR = new Creator<ALocationFilter>() {
        @Override
        public ALocationFilter createFromParcel(Parcel in) {
            return new ALocationFilter(in);
        }

        @Override
        public ALocationFilter[] newArray(int size) {
            return new ALocationFilter[size];
        }
    };

    public Double getBottomLeftLat() {
        return bottomLeftLat;
    }

    public Double getBottomLeftLng() {
        return bottomLeftLng;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Double getTopRightLat() {
        return topRightLat;
    }

    public Double getTopRightLng() {
        return topRightLng;
    }

    /**
     * Unboxes, adds one and reboxes, so page 3 becomes 4; the bounds are untouched, so the same
     * rectangle is fetched page after page.
     */
    public void incPage() {
        page = page + 1;
    }


    public void setBottomLeftLat(Double bottomLeftLat) {
        this.bottomLeftLat = bottomLeftLat;
    }

    public void setBottomLeftLng(Double bottomLeftLng) {
        this.bottomLeftLng = bottomLeftLng;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTopRightLat(Double topRightLat) {
        this.topRightLat = topRightLat;
    }

    public void setTopRightLng(Double topRightLng) {
        this.topRightLng = topRightLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type, so a null field comes back as null; the
        // order here must match the reads in the Parcel constructor.
        dest.writeValue(page);
        dest.writeValue(pageSize);
        dest.writeValue(topRightLat);
        dest.writeValue(topRightLng);
        dest.writeValue(bottomLeftLat);
        dest.writeValue(bottomLeftLng);
    }

    // Two filters are equal when they cover the same bounds; page and page size are ignored.
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof ALocationFilter) {
            ALocationFilter al2 = (ALocationFilter) obj;
            // Uses Double.equals, so 0.0 and -0.0 count as different and NaN matches NaN; a null
            // bound on this side throws.
            return this.topRightLat.equals(al2.topRightLat) && this.topRightLng.equals(al2.topRightLng)
                    && this.bottomLeftLat.equals(al2.bottomLeftLat) && this.bottomLeftLng.equals(al2.bottomLeftLng);
        }
        // Reaching here means obj is null or of another type, so Object's identity comparison
        // yields false.
        return super.equals(obj);
    }

    public ALocationFilter(Integer page, Double topRightLat, Double topRightLng, Double bottomLeftLat, Double bottomLeftLng) {

        this.page = page;
        this.topRightLat = topRightLat;
        this.topRightLng = topRightLng;
        this.bottomLeftLat = bottomLeftLat;
        this.bottomLeftLng = bottomLeftLng;
    }

    /**
     * Copies latitude and longitude out of each LatLng; pageSize keeps 500, and a null corner
     * throws on field access.
     */
    public ALocationFilter(Integer page, LatLng topRight, LatLng bottomLeft) {
        this.page = page;
        topRightLat = topRight.latitude;
        topRightLng = topRight.longitude;
        bottomLeftLat = bottomLeft.latitude;
        bottomLeftLng = bottomLeft.longitude;
    }
}
