/*
 * Holds a poll form definition for one place, identified by placeId. It pairs a category with
 * lists of fields, field values, sections, field types and attachment types, and keeps a raw int
 * status. Gson fills it from JSON through the SerializedName keys, and Parcel carries it between
 * components. writeToParcel and the Parcel constructor both use the order status, category, the
 * five lists, then placeId. Each list is written with writeTypedList and rebuilt with its element
 * type's CREATOR, so each element class must provide one. A list that is null when written comes
 * back null. getStatus returns the stored int, while isStatus reduces it to a boolean that is true
 * only for 1.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;


/**
 * Poll form definition for a place. The SerializedName names are capitalized differently from one
 * another, and each has to match its key exactly.
 */
public class APoll implements Parcelable {

  /**
   * Kept as an int rather than a boolean; isStatus gives the boolean view.
   */
  private int status;
  @SerializedName("Categories")
  private Category category;
  @SerializedName("Fields")
  private ArrayList < Field > fields;
  @SerializedName("FieldValues")
  private ArrayList < FieldValue > fieldValues;
  @SerializedName("fieldSections")
  private ArrayList < FieldSection > fieldSections;
  @SerializedName("FieldTypes")
  private ArrayList < FieldType > fieldTypes;
  @SerializedName("AttachmentTypes")
  private ArrayList < AttachmentType > attachmentTypes;
  @SerializedName("place_id")
  private long placeId;

  public APoll() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.status);
    // writeParcelable records the category's class with it, so the reading side needs Category's
    // class loader; a null category round-trips as null.
    dest.writeParcelable(this.category, flags);
    dest.writeTypedList(this.fields);
    dest.writeTypedList(this.fieldValues);
    dest.writeTypedList(this.fieldSections);
    dest.writeTypedList(this.fieldTypes);
    dest.writeTypedList(this.attachmentTypes);
    // Written last and read last; a new field added between the lists and placeId must be inserted
    // at the same position on both sides.
    dest.writeLong(this.placeId);
  }

  public APoll(Parcel in) {
    this.status = in.readInt();
    this.category = in.readParcelable(Category.class.getClassLoader());
    this.fields = in.createTypedArrayList(Field.CREATOR);
    this.fieldValues = in.createTypedArrayList(FieldValue.CREATOR);
    this.fieldSections = in.createTypedArrayList(FieldSection.CREATOR);
    this.fieldTypes = in.createTypedArrayList(FieldType.CREATOR);
    this.attachmentTypes = in.createTypedArrayList(AttachmentType.CREATOR);
    this.placeId = in.readLong();
  }

  public static final Creator < APoll > CREATOR = new Creator < APoll >() {
    @Override
    public APoll createFromParcel(Parcel source) {
      return new APoll(source);
    }

    @Override
    public APoll[] newArray(int size) {
      return new APoll[size];
    }
  };

  public ArrayList < AttachmentType > getAttachmentTypes() {
    return attachmentTypes;
  }

  public Category getCategory() {
    return category;
  }

  public ArrayList < FieldSection > getFieldSections() {
    return fieldSections;
  }

  public ArrayList < FieldType > getFieldTypes() {
    return fieldTypes;
  }

  public ArrayList < FieldValue > getFieldValues() {
    return fieldValues;
  }

  public ArrayList < Field > getFields() {
    return fields;
  }

  public long getPlaceId() {
    return placeId;
  }

  public int getStatus() {
    return status;
  }

  /**
   * Only the value 1 gives true: status 1 gives true, while 0, 2 or -1 give false.
   */
  public boolean isStatus() {
    return status == 1;
  }

  public void setAttachmentTypes(ArrayList < AttachmentType > attachmentTypes) {
    this.attachmentTypes = attachmentTypes;
  }

  public void setCategory(Category category) {
    this.category = category;
  }

  public void setFieldSections(ArrayList < FieldSection > fieldSections) {
    this.fieldSections = fieldSections;
  }

  public void setFieldTypes(ArrayList < FieldType > fieldTypes) {
    this.fieldTypes = fieldTypes;
  }

  public void setFieldValues(ArrayList < FieldValue > fieldValues) {
    this.fieldValues = fieldValues;
  }

  public void setFields(ArrayList < Field > fields) {
    this.fields = fields;
  }

  public void setPlaceId(long placeId) {
    this.placeId = placeId;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
