/*
 * Minimal Parcelable pair of a field id and its answer text, written and read in the order id,
 * then answer. answer starts as an empty string and has no setter. Outside a parcel it therefore
 * stays empty, and the only other way it changes is by being read back from a parcel.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FieldAnswer implements Parcelable {

    public static final Parcelable.Creator<FieldAnswer> CREATOR = new Parcelable.Creator<FieldAnswer>() {
        public FieldAnswer createFromParcel(Parcel in) {
            return new FieldAnswer(in);
        }

        public FieldAnswer[] newArray(int size) {
            return new FieldAnswer[size];
        }
    };
    private int id;
    private String answer = "";

    public FieldAnswer() {
    }

    public FieldAnswer(Parcel in) {
        id = in.readInt();
        answer = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(answer);
    }


    public String getAnswer() {
        return answer;
    }

    public int getId() {
        return id;
    }

}
