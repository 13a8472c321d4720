/*
 * Holds the startup payload read from JSON by Gson: two banner lists, ads and sliders, the
 * donation subjects, and two feature flags.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;


public class AInitialData {
  /**
   * Each list is null when its key is absent from the JSON.
   */
  private ArrayList<ABanner> ads;
  private ArrayList<ADonateSubject> donates;
  private ArrayList<ABanner> sliders;
  /**
   * These flags stay ints as sent in JSON, so callers test the number rather than a boolean; both
   * are 0 when the key is missing.
   */
  @SerializedName("has_donate_help")
  private int hasDonateHelp;
  @SerializedName("has_vehicle_donate")
  private int hasVehicleDonate;

  public ArrayList<ABanner> getAds() {
    return ads;
  }

  public ArrayList<ADonateSubject> getDonates() {
    return donates;
  }

  public int getHasDonateHelp() {
    return hasDonateHelp;
  }

  public int getHasVehicleDonate() {
    return hasVehicleDonate;
  }

  public ArrayList<ABanner> getSliders() {
    return sliders;
  }

  public void setAds(ArrayList<ABanner> ads) {
    this.ads = ads;
  }

  public void setDonates(ArrayList<ADonateSubject> donates) {
    this.donates = donates;
  }

  public void setHasDonateHelp(int hasDonateHelp) {
    this.hasDonateHelp = hasDonateHelp;
  }

  public void setHasVehicleDonate(int hasVehicleDonate) {
    this.hasVehicleDonate = hasVehicleDonate;
  }

  public void setSliders(ArrayList<ABanner> sliders) {
    this.sliders = sliders;
  }
}
