/*
 * Describes one donation subject as read from JSON by Gson, with an optional icon, nested donation
 * items and a type identifier. Getters mostly return fields as stored, except that the icon path
 * is turned into a full URL and a missing identifier is replaced by a fallback value.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;
import com.ralnolia.apps.droid.models.enums.DonateType;

import java.math.BigDecimal;
import java.util.ArrayList;


public class ADonateSubject {
    private int id;
    private String title;
    private BigDecimal amount;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("donate_items")
    private ArrayList<ADonateItem> donateItems;
    private DonateType identifier;
    /**
     * These three fields have no SerializedName, so Gson matches them only by their Java names
     * (updatedAt, isActive, createdAt) as JSON keys.
     */
    private String updatedAt;
    private boolean isActive;
    private String createdAt;
    private String description;
    /**
     * Kept as an int rather than a boolean, so callers test the number sent by the server.
     */
    @SerializedName("is_pay_to_place_active")
    private int isPayToPlaceActive;


    public BigDecimal getAmount() {
        return amount;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<ADonateItem> getDonateItems() {
        return donateItems;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconUrlWithBaseUrl() {
        // Appends the stored path to a fixed host with no separator added, so the path needs its
        // own leading slash; if iconUrl is null the result ends in the text null rather than being
        // null.
        return "https://app.example" + iconUrl;
    }

    public int getId() {
        return id;
    }

    public DonateType getIdentifier() {
        // Never returns null: when Gson left the field unset, for example because the key was
        // missing, callers get DonateType.unknown instead.
        return identifier == null ? DonateType.unknown : identifier;
    }

    public int getIsPayToPlaceActive() {
        return isPayToPlaceActive;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isActive() {
        return isActive;
    }


    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDonateItems(ArrayList<ADonateItem> donateItems) {
        this.donateItems = donateItems;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
    }

    public void setIdentifier(DonateType identifier) {
        this.identifier = identifier;
    }

    public void setIsPayToPlaceActive(int isPayToPlaceActive) {
        this.isPayToPlaceActive = isPayToPlaceActive;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
