/*
 * Form section that groups Field objects, filled by Gson and passed as a Parcelable. Fields join
 * through addField, which skips ids already present, or through setFields, which takes the
 * caller's list as is. copy() builds another repetition with copies of every field. isLast and
 * orderRepeat have no @SerializedName and mark a repetition's place and count.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;


public class FieldSection implements Parcelable {

    public static final Creator<FieldSection> CREATOR = new Creator<FieldSection>() {
        @Override
        public FieldSection createFromParcel(Parcel in) {
            return new FieldSection(in);
        }

        @Override
        public FieldSection[] newArray(int size) {
            return new FieldSection[size];
        }
    };
    public int id;
    public String title;
    @SerializedName("is_deleted")
    private int isDeleted;
    private ArrayList<Field> fields;
    @SerializedName("order_num")
    private int orderNum;

    @SerializedName("is_repeatable")
    private byte isRepeatable;

    /**
     * Starts true and is set back to true on each copy; only setLast changes it otherwise.
     */
    private boolean isLast = true;

    private int orderRepeat = 0;

    public FieldSection(int id, String title) {
        this.id = id;
        this.title = title;
    }


    /**
     * Creates the list on first use, then scans it so a second field with the same id is ignored.
     * For example, adding ids 4, 7, 4 keeps 4 and 7, with the first object for 4 kept.
     */
    public void addField(Field field) {
        if (fields == null) {
            fields = new ArrayList<>();
        }
        boolean found = false;
        for (Field f: fields) {
            if (f.getId() == field.getId()) {
                found = true;
                break;
            }
        }
        if (!found) {
            fields.add(field);
        }

    }

    /**
     * Builds the next repetition: orderRepeat is this section's plus one, and every field goes
     * through Field.copy, which clears answers and raises each field's own count. Copying a
     * section whose count and field counts are 0 therefore gives 1 for both. A null fields list,
     * as after the (id, title) constructor before any field is added, makes the loop throw
     * NullPointerException.
     */
    public FieldSection copy() {
        FieldSection section = new FieldSection(this.id,this.title);
        section.isDeleted = this.isDeleted;
        section.orderNum = this.orderNum;
        section.isRepeatable = this.isRepeatable;
        section.isLast = true;
        section.fields = new ArrayList<>();
        section.orderRepeat = this.orderRepeat+1;
        for (Field f : this.fields) {
            Field copyF = f.copy();
            section.fields.add(copyF);
        }
        return section;
    }

    public ArrayList<Field> getFields() {
        // Creates the list on demand, so the returned list is always the live one and never null.
        if (fields == null) {
            fields = new ArrayList<>();
        }
        return fields;
    }

    public FieldSection(Parcel in) {
        id = in.readInt();
        title = in.readString();
        isDeleted = in.readInt();
        orderNum = in.readInt();
        isRepeatable = in.readByte();
        // isLast travels as an int 1 or 0, and any positive value reads back as true.
        isLast = in.readInt()>0;
        fields = in.createTypedArrayList(Field.CREATOR);
        orderRepeat = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeInt(isDeleted);
        parcel.writeInt(orderNum);
        parcel.writeByte(isRepeatable);
        parcel.writeInt(isLast()?1:0);
        parcel.writeTypedList(fields);
        parcel.writeInt(orderRepeat);
    }

    public int getId() {
        return id;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getOrderRepeat() {
        return orderRepeat;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDeleted() {
        return (isDeleted != 0);
    }

    public boolean isLast() {
        return isLast;
    }

    public boolean isRepeatable() {
        return (isRepeatable > 0);
    }

    public void setDeleted(boolean deleted) {
        isDeleted = (deleted ? 1 : 0);
    }

    public void setFields(ArrayList<Field> fields) {
        this.fields = fields;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderRepeat(int orderRepeat) {
        this.orderRepeat = orderRepeat;
    }

    public void setRepeatable(boolean repeatable) {
        isRepeatable = (byte) (repeatable ? 1 : 0);
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
