/*
 * Holds one value of a field, keyed by its own id and the id of the field it belongs to. Gson can
 * read it from JSON through the SerializedName keys, and Android components can pass it to each
 * other as a Parcelable. The two flags are stored as ints and exposed as booleans, so both the
 * parcel and the JSON carry plain numbers.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


public class FieldValue implements Parcelable{
    private int id;
    @SerializedName("field_id")
    private int fieldId;
    private String value;
    @SerializedName("is_deleted")
    private int isDeleted;
    @SerializedName("is_other")
    private int isOther;

    /**
     * Leaves both flags at 0, so a value built here reports not deleted and not other.
     */
    public FieldValue(int id, int fieldId, String value) {
        this.fieldId = fieldId;
        this.id = id;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, fieldId, value, isDeleted, isOther must match the reads in the
        // Parcel constructor exactly; any mismatch shifts every later field.
        dest.writeInt(id);
        dest.writeInt(fieldId);
        dest.writeString(value);
        dest.writeInt(isDeleted);
        dest.writeInt(isOther);
    }

    public FieldValue(Parcel parcel) {
        this.id = parcel.readInt();
        this.fieldId = parcel.readInt();
        this.value = parcel.readString();
        this.isDeleted = parcel.readInt();
        this.isOther = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FieldValue> CREATOR = new Parcelable.Creator<FieldValue>() {
        @Override
        public FieldValue createFromParcel(Parcel source) {
            return new FieldValue(source);
        }

        @Override
        public FieldValue[] newArray(int size) {
            return new FieldValue[size];
        }
    };

    public int getFieldId() {
        return fieldId;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isDeleted() {
        return isDeleted != 0;
    }

    public boolean isOther() {
        return isOther != 0;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted ? 1 : 0;
    }

    public void setFieldId(int fieldId) {
        this.fieldId = fieldId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOther(boolean other) {
        isOther = other ? 1 : 0;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
