/*
 * Represents one need posted for a place: an id, a status flag, a report flag, the owning APlace,
 * a creation date string, total and collect amounts, and a list of ADonateDemandItem. It is
 * Parcelable, and the parcel pair writes and reads the same eight fields in the same order. The
 * nested APlace goes through writeParcelable, and APlace in turn parcels a list of needs, so
 * parceling one object also writes out whatever the other holds. equals looks only at id.
 * DIFF_CALLBACK therefore matches rows by id and adds its own checks on status, hasReport, total
 * and collect, so a change in any of these rebinds the row.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;


public class APlaceNeed implements Parcelable {

  public static DiffUtil.ItemCallback < APlaceNeed > DIFF_CALLBACK = new DiffUtil.ItemCallback < APlaceNeed >() {
    @Override
    public boolean areContentsTheSame(APlaceNeed oldNeed, APlaceNeed newNeed) {
      // A need whose collect goes from 30 to 40 under the same id is equal by equals, but differs
      // here, so it rebinds. Changes to date, place or items alone do not trigger a rebind.
      return oldNeed.equals(newNeed) && oldNeed.isStatus() == newNeed.isStatus()
          && oldNeed.isHasReport() == newNeed.isHasReport()
          && oldNeed.getTotal() == newNeed.getTotal()
          && oldNeed.getCollect() == newNeed.getCollect();
    }

    @Override
    public boolean areItemsTheSame(APlaceNeed oldNeed, APlaceNeed newNeed) {
      return oldNeed.getId() ==
          newNeed.getId();
    }
  };
  private long id;
  private boolean status;
  @SerializedName("has_report")
  private boolean hasReport;
  private APlace place;
  /**
   * The JSON key created_at is kept as a raw string and never parsed in this class.
   */
  @SerializedName("created_at")
  private String date;
  private long total;
  private long collect;
  private ArrayList < ADonateDemandItem > items;

  public APlaceNeed() {
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof APlaceNeed) {
      APlaceNeed need = (APlaceNeed) o;
      return id == need.getId();
    }
    return false;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.id);
    dest.writeByte(this.status ?
        (byte) 1 :
        (byte) 0);
    dest.writeByte(this.hasReport ?
        (byte) 1 :
        (byte) 0);
    // A null place is allowed: writeParcelable records the null, and readParcelable returns null
    // for it.
    dest.writeParcelable(this.place, flags);
    dest.writeString(this.date);
    dest.writeLong(this.total);
    dest.writeLong(this.collect);
    dest.writeTypedList(this.items);
  }

  /**
   * Reads in exactly the order writeToParcel writes, field for field; moving one side without the
   * other shifts every later field.
   */
  public APlaceNeed(Parcel in) {
    this.id = in.readLong();
    this.status = in.readByte() != 0;
    this.hasReport = in.readByte() != 0;
    this.place = in.readParcelable(APlace.class.getClassLoader());
    this.date = in.readString();
    this.total = in.readLong();
    this.collect = in.readLong();
    this.items = in.createTypedArrayList(ADonateDemandItem.CREATOR);
  }

  public static final Creator < APlaceNeed > CREATOR = new Creator < APlaceNeed >() {
    @Override
    public APlaceNeed createFromParcel(Parcel source) {
      return new APlaceNeed(source);
    }

    @Override
    public APlaceNeed[] newArray(int size) {
      return new APlaceNeed[size];
    }
  };

  public long getCollect() {
    return collect;
  }

  public String getDate() {
    return date;
  }

  public long getId() {
    return id;
  }

  public boolean isHasReport() {
    return hasReport;
  }

  public boolean isStatus() {
    return status;
  }

  public ArrayList < ADonateDemandItem > getItems() {
    return items;
  }

  public APlace getPlace() {
    return place;
  }

  public long getTotal() {
    return total;
  }

  public void setCollect(long collect) {
    this.collect = collect;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setHasReport(boolean hasReport) {
    this.hasReport = hasReport;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setItems(ArrayList < ADonateDemandItem > items) {
    this.items = items;
  }

  public void setPlace(APlace place) {
    this.place = place;
  }

  public void setStatus(boolean status) {
    this.status = status;
  }

  public void setTotal(long total) {
    this.total = total;
  }
}
