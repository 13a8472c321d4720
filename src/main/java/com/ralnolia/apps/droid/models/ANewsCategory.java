/*
 * Models a news category placed in a hierarchy by parentId and level, and passed between
 * components as a Parcelable. The three constructors fill different subsets of fields, leaving
 * unset ints at 0 and unset references null.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;


/**
 * Parcelable news category. SerializedName maps parentId to the "parent_id" key.
 */
public class ANewsCategory implements Parcelable {
    /**
     * Boxed, so a category can exist without an id; writeValue and readValue keep that null across
     * a Parcel.
     */
    private Integer id;
    private String title;
    private String description;

    @SerializedName("parent_id")
    private int parentId;
    private int level;

    public ANewsCategory() {
    }

    /**
     * Sets only id and title; description stays null, and parentId and level stay 0.
     */
    public ANewsCategory(Integer id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * The int id is autoboxed into the Integer field, and parent_id is stored in parentId.
     */
    public ANewsCategory(int id, String title, String description, int parent_id, int level) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.parentId = parent_id;
        this.level = level;
    }

    public ANewsCategory(Parcel in) {
        // Order must mirror writeToParcel: id, title, description, parentId, level. id is read as a
        // nullable value, so a null id stays null after unparcelling.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        description = in.readString();
        parentId = in.readInt();
        level = in.readInt();
    }

    public static final Creator<ANewsCategory> CREATOR = new Creator<ANewsCategory>() {
        @Override
        public ANewsCategory createFromParcel(Parcel in) {
            return new ANewsCategory(in);
        }

        @Override
        public ANewsCategory[] newArray(int size) {
            return new ANewsCategory[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getParentId() {
        return parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Uses writeValue for the boxed id and writeString and writeInt for the rest; primitives
        // can't be null, so parentId and level always round-trip as numbers.
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(parentId);
        dest.writeInt(level);
    }
}
