/*
 * Form category node that Gson fills from JSON and Android passes between components as a
 * Parcelable. It holds its fields, its child categories and a link to its parent. Each yes/no flag
 * is stored as an int 0 or 1 so the JSON number maps directly, and each flag has a boolean getter
 * where non-zero is true. writeToParcel and the Parcel constructor must handle the same values in
 * the same order, or every value after the first mismatch lands in the wrong field.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ralnolia.apps.droid.models.enums.FormDisplayModes;

import java.util.ArrayList;


public class Category implements Parcelable {

    /**
     * Used by Android to rebuild Category objects and arrays from a Parcel; it only forwards to
     * the Parcel constructor.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
    public int id;
    public String title = "";
    @SerializedName("parent_id")
    private int parentId;
    private Category parent;
    private ArrayList<Field> fields;
    private ArrayList<Category> children;
    @SerializedName("display_mode")
    private int displayMode = 1;
    @SerializedName("is_deleted")
    private int isDeleted;
    @SerializedName("modify_date")
    private long modifyDate;
    @SerializedName("is_answer_title_required")
    private int isAnswerTitleRequired = 0;
    @SerializedName("is_editable_form")
    private int isEditableForm = 0;
    @SerializedName("show_for_place")
    private int showForPlace = 0;
    @SerializedName("is_online")
    private int isOnline = 0;
    /**
     * These initializers run only through the constructors shown. Gson finds no no-argument
     * constructor here and creates instances without running them, so a JSON object without this
     * key leaves the field null.
     */
    @SerializedName("answer_title_label")
    private String titleLabel = "عنوان فرم";

    public Category(int id, int parentId, String title) {
        this.id = id;
        this.parentId = parentId;
        this.title = title;
    }

    public Category(int id, String title, Category parent, int displayMode) {

        this.id = id;
        this.title = title;
        this.parent = parent;
        this.displayMode = displayMode;
    }

    public Category(Parcel in) {
        id = in.readInt();
        title = in.readString();
        parentId = in.readInt();
        // The parent is written and read as a nested Parcelable, so each parcel carries the whole
        // chain of ancestors.
        parent = in.readParcelable(Category.class.getClassLoader());
        fields = in.createTypedArrayList(Field.CREATOR);
        // readList appends into an existing list, so one is created first. A null children list on
        // write comes back here as an empty list.
        children = new ArrayList<>();
        in.readList(children, Category.class.getClassLoader());
        displayMode = in.readInt();
        isDeleted = in.readInt();
        modifyDate = in.readLong();
        isAnswerTitleRequired = in.readInt();
        isEditableForm = in.readInt();
        showForPlace = in.readInt();
        // titleLabel is read before isOnline because writeToParcel writes them in that order.
        titleLabel = in.readString();
        isOnline = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FormDisplayModes getDisplayMode() {
        // Only 2 gives pager. Every other value, including the default 1 and server values such as
        // 0 or 3, gives singlePage.
        return displayMode == 2 ? FormDisplayModes.pager : FormDisplayModes.singlePage;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeInt(parentId);
        // The flags argument is passed down so nested parcelables are written with the same flags.
        parcel.writeParcelable(parent, i);
        parcel.writeTypedList(fields);
        parcel.writeList(children);
        parcel.writeInt(displayMode);
        parcel.writeInt(isDeleted);
        parcel.writeLong(modifyDate);
        parcel.writeInt(isAnswerTitleRequired);
        parcel.writeInt(isEditableForm);
        parcel.writeInt(showForPlace);
        parcel.writeString(titleLabel);
        parcel.writeInt(isOnline);
    }

    public ArrayList<Category> getChildren() {
        return children;
    }

    public ArrayList<Field> getFields() {
        return fields;
    }

    public int getId() {
        return id;
    }

    public boolean getIsAnswerTitleRequired() {
        return (isAnswerTitleRequired != 0);
    }

    public int getIsAnswerTitleRequiredValue() {
        return (isAnswerTitleRequired);
    }

    public boolean getIsEditableForm() {
        return (isEditableForm != 0);
    }

    public int getIsEditableFormValue() {
        return (isEditableForm);
    }

    public boolean getIsOnline() {
        return (isOnline != 0);
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public Category getParent() {
        return parent;
    }

    public int getParentId() {
        return parentId;
    }

    public boolean getShowForPlace() {
        return (showForPlace != 0);
    }

    public int getShowForPlaceValue() {
        return (showForPlace);
    }

    public String getTitle() {
        return title;
    }

    public String getTitleLabel() {
        return (titleLabel);
    }

    public boolean isDeleted() {
        return (isDeleted != 0);
    }

    public void setChildren(ArrayList<Category> children) {
        this.children = children;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted ? 1 : 0;
    }

    public void setDisplayMode(FormDisplayModes displayMode) {
        this.displayMode = displayMode.getValue();
    }

    @SuppressWarnings("unchecked")
    public void setFields(ArrayList<Field> fields) {
        // Stores a shallow copy, so later adding to or removing from the caller's list does not
        // change this category's list, while the Field objects stay shared. A null argument throws
        // NullPointerException.
        this.fields = (ArrayList<Field>) fields.clone();
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAnswerTitleRequired(boolean isAnswerTitleRequired) {
        this.isAnswerTitleRequired = (isAnswerTitleRequired ? 1 : 0);
    }

    public void setIsEditableForm(boolean isEditableForm) {
        this.isEditableForm = (isEditableForm ? 1 : 0);
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = (isOnline ? 1 : 0);
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setParent(Category parent) {
        this.parent = parent;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setShowForPlace(boolean showForPlace) {
        this.showForPlace = (showForPlace ? 1 : 0);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
    }

    @Override
    public String toString() {
        return title;
    }
}
