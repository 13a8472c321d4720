/*
 * Carries three int donation totals for a place, read from the JSON keys total_direct,
 * total_demand and total, and passed between components in a Parcel; APlace nests it with
 * writeParcelable. writeToParcel and the Parcel constructor both use the order totalDirect,
 * totalDemand, total. total is stored as received, and nothing here computes it from the other
 * two.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;


public class APlaceDonateAmounts implements Parcelable {

  @SerializedName("total_direct")

  private int totalDirect;
  @SerializedName("total_demand")

  private int totalDemand;

  private int total;

  /**
   * Declared explicitly because the class also has a Parcel constructor; without it, there would
   * be no no-argument way to create an instance.
   */
  public APlaceDonateAmounts() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.totalDirect);
    dest.writeInt(this.totalDemand);
    dest.writeInt(this.total);
  }

  public APlaceDonateAmounts(Parcel in) {
    this.totalDirect = in.readInt();
    this.totalDemand = in.readInt();
    this.total = in.readInt();
  }

  public static final Creator < APlaceDonateAmounts > CREATOR = new Creator < APlaceDonateAmounts >() {
    @Override
    public APlaceDonateAmounts createFromParcel(Parcel source) {
      return new APlaceDonateAmounts(source);
    }

    @Override
    public APlaceDonateAmounts[] newArray(int size) {
      return new APlaceDonateAmounts[size];
    }
  };

  public int getTotal() {
    return total;
  }

  public int getTotalDemand() {
    return totalDemand;
  }

  public int getTotalDirect() {
    return totalDirect;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public void setTotalDemand(int totalDemand) {
    this.totalDemand = totalDemand;
  }

  public void setTotalDirect(int totalDirect) {
    this.totalDirect = totalDirect;
  }
}
