/*
 * A Parcelable with no state: writeToParcel writes nothing and CREATOR returns a new empty
 * instance without reading. This stays consistent only while both sides handle zero fields.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The category of a Product.
 */
public class ProductCategory implements Parcelable {

    public ProductCategory() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must also be read in createFromParcel, in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ProductCategory> CREATOR = new Creator<ProductCategory>() {
        @Override
        public ProductCategory createFromParcel(Parcel source) {
            return new ProductCategory();
        }

        @Override
        public ProductCategory[] newArray(int size) {
            return new ProductCategory[size];
        }
    };
}
