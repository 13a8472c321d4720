/*
 * Plain Gson-filled holder that ties a donate subject id to its list of donate items and to the
 * place they belong to; it is not Parcelable. items starts as an empty list, so getItems returns
 * non-null until setItems or JSON replaces it.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;


public class APlaceDemand {

  @SerializedName("donate_subject_id")
  private int donateSubjectId;
  private ArrayList < ADonateItem > items =
      new ArrayList < >();
  private APlace place;

  public int getDonateSubjectId() {
    return donateSubjectId;
  }

  public ArrayList < ADonateItem > getItems() {
    return items;
  }

  public APlace getPlace() {
    return place;
  }

  public void setDonateSubjectId(int donateSubjectId) {
    this.donateSubjectId = donateSubjectId;
  }

  public void setItems(ArrayList < ADonateItem > items) {
    this.items = items;
  }

  public void setPlace(APlace place) {
    this.place = place;
  }
}
