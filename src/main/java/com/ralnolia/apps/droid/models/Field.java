/*
 * Form field definition that Gson fills from JSON through snake_case keys and Android passes as a
 * Parcelable; it also carries the user's answer in value. It points to its Category, FieldType and
 * FieldSection both by id and by object. The ids come from JSON while the objects are set
 * separately, and nothing keeps the two in step. copy() makes a fresh instance for another
 * repetition of a section. writeToParcel and the Parcel constructor must keep the same order of
 * values.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;


public class Field implements Parcelable {

    public static final Creator<Field> CREATOR = new Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel in) {
            return new Field(in);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };

    @SerializedName("id")
    private int id;
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("title")
    private String title;
    @SerializedName("type_id")
    private int typeId;
    @SerializedName("section_id")
    private int sectionId;
    @SerializedName("required")
    private int required;
    @SerializedName("is_deleted")
    private int isDeleted;
    private Category category;
    private FieldType type;
    private FieldSection section;
    private ArrayList<FieldValue> values;
    /**
     * The user's answer, matched from JSON by the name value; copy() always resets it to null.
     */
    private String value;

    @SerializedName("order_num")
    private int orderNum;

    @SerializedName("min_select")
    private int minSelect;

    @SerializedName("max_select")
    private int maxSelect;

    private int pageNumber;

    private int orderRepeat = 0;

    public Field(int typeId, int categoryId, int id, String title) {
        this.typeId = typeId;
        this.categoryId = categoryId;
        this.id = id;
        this.title = title;
    }

    /**
     * Builds a field for one more repetition. Ids, title, flags, limits and references carry over,
     * the answer is cleared to null and orderRepeat grows by one. Copying a field with orderRepeat
     * 0 yields 1, and copying that yields 2.
     */
    public Field copy() {
        Field f = new Field(this.typeId,this.categoryId,this.id,this.title);
        f.sectionId = this.sectionId;
        // Section, category and type are shared references, not copies.
        f.section = this.section;
        f.required = this.required;
        f.isDeleted = this.isDeleted;
        f.category = this.category;
        f.type = this.type;
        // Makes a new list holding the same FieldValue objects, so adding or removing choices on
        // the copy leaves the source list alone while the choices themselves stay shared. A null
        // values list makes addAll throw NullPointerException.
        f.values = new ArrayList<>();
        f.values.addAll(this.values);
        f.value = null;
        f.orderNum = this.orderNum;
        f.minSelect = this.minSelect;
        f.maxSelect = this.maxSelect;
        f.pageNumber = this.pageNumber;
        f.orderRepeat = this.orderRepeat+1;

        return f;
    }

    public Field(int id, ArrayList<FieldValue> values, FieldSection section, FieldType type, Category category, String title) {
        this.id = id;
        this.values = values;
        this.section = section;
        this.type = type;
        this.category = category;
        this.title = title;
    }

    /**
     * Pairs a field id with an answer; every other field keeps its default, with title null.
     */
    public Field(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public Field(Parcel in) {
        id = in.readInt();
        categoryId = in.readInt();
        title = in.readString();
        typeId = in.readInt();
        sectionId = in.readInt();
        required = in.readInt();
        isDeleted = in.readInt();
        // Nested Category, FieldType and FieldSection are rebuilt from the parcel, so the restored
        // field holds new objects rather than the ones it had before writing.
        category = (Category) in.readParcelable(Category.class.getClassLoader());
        type = (FieldType) in.readParcelable(FieldType.class.getClassLoader());
        section = (FieldSection) in.readParcelable(FieldSection.class.getClassLoader());
        values = in.createTypedArrayList(FieldValue.CREATOR);
        value = in.readString();
        orderNum = in.readInt();
        minSelect = in.readInt();
        maxSelect = in.readInt();
        pageNumber = in.readInt();
        orderRepeat = in.readInt();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(categoryId);
        parcel.writeString(title);
        parcel.writeInt(typeId);
        parcel.writeInt(sectionId);
        parcel.writeInt(required);
        parcel.writeInt(isDeleted);
        // Each nested object is written in full, including whatever it links to in turn.
        parcel.writeParcelable(category, i);
        parcel.writeParcelable(type, i);
        parcel.writeParcelable(section, i);
        parcel.writeTypedList(values);
        parcel.writeString(value);
        parcel.writeInt(orderNum);
        parcel.writeInt(minSelect);
        parcel.writeInt(maxSelect);
        parcel.writeInt(pageNumber);
        parcel.writeInt(orderRepeat);
    }

    public Category getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getId() {
        return id;
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public int getMinSelect() {
        return minSelect;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getOrderRepeat() {
        return orderRepeat;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public FieldSection getSection() {
        return section;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getTitle() {
        return title;
    }

    public FieldType getType() {
        return type;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getValue() {
        return value;
    }

    public ArrayList<FieldValue> getValues() {
        return values;
    }

    /**
     * Returns the raw JSON flag; isRequiredBoolean reads the same value with non-zero as true.
     */
    public int isRequired() {
        return required;
    }

    public boolean isRequiredBoolean() {
        return required != 0;
    }

    public boolean isDeleted() {
        return isDeleted != 0;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = (deleted ? 1 : 0);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setMinSelect(int minSelect) {
        this.minSelect = minSelect;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderRepeat(int orderRepeat) {
        this.orderRepeat = orderRepeat;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public void setSection(FieldSection section) {
        this.section = section;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(FieldType type) {
        this.type = type;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValues(ArrayList<FieldValue> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        // Throws NullPointerException when title is null, as it is after the (id, value)
        // constructor.
        return title.toString();
    }
}
