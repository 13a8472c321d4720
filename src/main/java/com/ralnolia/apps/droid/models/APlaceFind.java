/*
 * Lightweight place entry holding just id, title and serial, used where a full APlace is not
 * needed. It is Parcelable, with writes and reads in the same three-field order, and it has a
 * DiffUtil callback that matches rows by id and compares content through equals. Unlike APlace, it
 * overrides hashCode as well as equals, both built from id and title, so equal objects hash alike
 * in sets and maps. id has no setter; the Parcel constructor is the only place here that assigns
 * it.
 */
package com.ralnolia.apps.droid.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

public class APlaceFind implements Parcelable {

  public static DiffUtil.ItemCallback < APlaceFind > DIFF_CALLBACK = new DiffUtil.ItemCallback < APlaceFind >() {
    @Override
    public boolean areContentsTheSame(APlaceFind oldPlace, APlaceFind newPlace) {
      return oldPlace.equals(newPlace);
    }

    @Override
    public boolean areItemsTheSame(APlaceFind oldPlace, APlaceFind newPlace) {
      return oldPlace.getId() == newPlace.getId();
    }
  };
  private long id;
  private String title;
  private String serial;

  public APlaceFind() {
    this.serial = "";
    this.title = "";
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof APlaceFind) {
      APlaceFind p = (APlaceFind) o;
      // Compares titles with a null check, since setTitle and parcel reading may store null.
      return id == p.getId() && (title == null ? p.getTitle() == null : title.equals(p.getTitle()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into 32 bits by XOR-ing its high half with its low half. For example, id
    // 5 with a null title gives 5, then 31 * 5 + 0 = 155.
    int result = (int) (id ^ (id >>> 32));
    return 31 * result + (title != null ? title.hashCode() : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.id);
    dest.writeString(this.title);
    dest.writeString(this.serial);
  }

  public APlaceFind(Parcel in) {
    this.id = in.readLong();
    this.title = in.readString();
    this.serial = in.readString();
  }

  public static final Creator < APlaceFind > CREATOR = new Creator < APlaceFind >() {
    @Override
    public APlaceFind createFromParcel(Parcel source) {
      return new APlaceFind(source);
    }

    @Override
    public APlaceFind[] newArray(int size) {
      return new APlaceFind[size];
    }
  };

  public long getId() {
    return id;
  }

  public String getSerial() {
    return serial;
  }

  public String getTitle() {
    return title;
  }

  public void setSerial(String serial) {
    this.serial = serial;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
