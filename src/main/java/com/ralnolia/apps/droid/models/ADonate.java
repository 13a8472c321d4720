/*
 * Donation category read by Gson, with a title, description, icon, pay-to-place flag and item
 * list. Several fields take camelCase JSON keys through SerializedName while their Java names stay
 * snake_case, and "donate_items" fills the item list. It has no Parcelable support.
 */
package com.ralnolia.apps.droid.models;

import com.ralnolia.apps.droid.models.enums.DonateType;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ADonate {

    private int id;
    private String title;
    private String description;
    @SerializedName("iconUrl")
    private String icon_url;
    @SerializedName("isPayToPlaceActive")
    private int is_pay_to_place_active;
    @SerializedName("donate_items")
    private ArrayList<ADonateItem> donateItems;

    /**
     * Enum constant set by Gson from the JSON value; it stays null when Gson sets no constant.
     */
    private DonateType identifier;

    public String getDescription() {
        return description;
    }

    public ArrayList<ADonateItem> getDonateItems() {
        return donateItems;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getId() {
        return id;
    }

    public DonateType getIdentifier() {
        // Returns DonateType.unknown instead of null, so callers can switch on the result without
        // a null check; the stored field itself is left null.
        return identifier == null ? DonateType.unknown : identifier;
    }

    public int getIs_pay_to_place_active() {
        return is_pay_to_place_active;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDonateItems(ArrayList<ADonateItem> donateItems) {
        this.donateItems = donateItems;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentifier(DonateType identifier) {
        this.identifier = identifier;
    }

    public void setIs_pay_to_place_active(int is_pay_to_place_active) {
        this.is_pay_to_place_active = is_pay_to_place_active;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
