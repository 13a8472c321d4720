/*
 * Carries a category id and the list of field answers for a form, read or written by Gson and
 * passed between Android components as a Parcelable.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;


public class AFormValues implements Parcelable {
    @SerializedName("category_id")
    private int categoryId;
    /**
     * Starts as an empty list so getFields is not null after the no-arg constructor; getFields
     * returns this same list, so callers add answers by mutating it.
     */
    private ArrayList<FieldAnswer> fields  = new ArrayList<>();

    public AFormValues() {
    }

    public AFormValues(Parcel in) {
        categoryId = in.readInt();
        // createTypedArrayList pairs with writeTypedList in writeToParcel and builds each entry
        // through FieldAnswer.CREATOR.
        fields = in.createTypedArrayList(FieldAnswer.CREATOR);
    }

    public static final Creator<AFormValues> CREATOR = new Creator<AFormValues>() {
        @Override
        public AFormValues createFromParcel(Parcel in) {
            return new AFormValues(in);
        }

        @Override
        public AFormValues[] newArray(int size) {
            return new AFormValues[size];
        }
    };

    public int getCategoryId() {
        return categoryId;
    }

    public ArrayList<FieldAnswer> getFields() {
        return fields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeTypedList(fields);
    }
}
