/*
 * Holds a list of Role objects, a list of category strings and an is_sana flag. It can be decoded
 * from JSON and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the three fields in the same order: roles, categories, then the flag.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;


public class ASana implements Parcelable {

    private ArrayList<Role> roles;
    private ArrayList<String> categories;
    @SerializedName("is_sana")
    private boolean isSana;

    public ASana(){
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(roles);
        dest.writeStringList(this.categories);
        // The boolean travels as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isSana ? (byte) 1 : (byte) 0);
    }

    public ASana(Parcel in) {
        // Role.CREATOR rebuilds each list element. A null list written by writeTypedList comes
        // back as null.
        this.roles = in.createTypedArrayList(Role.CREATOR);
        this.categories = in.createStringArrayList();
        this.isSana = in.readByte() != 0;
    }

    public static final Creator<ASana> CREATOR = new Creator<ASana>() {
        @Override
        public ASana createFromParcel(Parcel source) {
            return new ASana(source);
        }

        @Override
        public ASana[] newArray(int size) {
            return new ASana[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public ArrayList<Role> getRoles() {
        return roles;
    }

    public boolean isSana() {
        return isSana;
    }

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }

    public void setRoles(ArrayList<Role> roles) {
        this.roles = roles;
    }

    public void setSana(boolean sana) {
        isSana = sana;
    }

}
