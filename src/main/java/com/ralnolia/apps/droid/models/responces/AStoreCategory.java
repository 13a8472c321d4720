/*
 * Holds a list of AStore items and a list of ACategory items, and makes them Parcelable so they
 * can be passed between Android components. The category list maps to the JSON key
 * product_category through Gson. The Parcel constructor must read fields in the order
 * writeToParcel writes them: stores first, then categories.
 */
package com.ralnolia.apps.droid.models.responces;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ralnolia.apps.droid.models.ACategory;
import com.ralnolia.apps.droid.models.AStore;

import java.util.ArrayList;


public class AStoreCategory implements Parcelable {

    private ArrayList<AStore> store;
    @SerializedName("product_category")
    private ArrayList<ACategory> productCategory;

    public AStoreCategory() {
    }

    public AStoreCategory(Parcel in) {
        // Stores are read as a typed list through AStore's CREATOR, matching the writeTypedList
        // call in writeToParcel.
        store = in.createTypedArrayList(AStore.CREATOR);
        // readList fills an existing list, so the list is created first; categories are read with
        // ACategory's class loader.
        productCategory = new ArrayList<>();
        in.readList(productCategory, ACategory.class.getClassLoader());
    }

    public static final Creator<AStoreCategory> CREATOR = new Creator<AStoreCategory>() {
        @Override
        public AStoreCategory createFromParcel(Parcel in) {
            return new AStoreCategory(in);
        }

        @Override
        public AStoreCategory[] newArray(int size) {
            return new AStoreCategory[size];
        }
    };

    public ArrayList<ACategory> getProductCategory() {
        return productCategory;
    }

    public ArrayList<AStore> getStore() {
        return store;
    }

    public void setProductCategory(ArrayList<ACategory> productCategory) {
        this.productCategory = productCategory;
    }

    public void setStore(ArrayList<AStore> store) {
        this.store = store;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(store);
        dest.writeList(productCategory);
    }
}
