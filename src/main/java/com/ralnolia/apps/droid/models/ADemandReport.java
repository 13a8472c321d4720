/*
 * Report tied to a place and one of its needs, filled by Gson: the "created_at" key maps to
 * createdAt, other keys use the field names, and nested objects fill the place and the demand.
 */
package com.ralnolia.apps.droid.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ADemandReport {

    private long id;
    private String title;
    private String description;
    @SerializedName("created_at")
    private String createdAt;
    private APlace place;
    private APlaceNeed demand;
    /**
     * Boxed Boolean, so it stays null when the JSON leaves the key out, which is distinct from
     * false.
     */
    private Boolean status;
    /**
     * Null rather than empty when the JSON has no pictures key, since no list is created by
     * default.
     */
    private ArrayList<String> pictures;

    public String getCreatedAt() {
        return createdAt;
    }

    public APlaceNeed getDemand() {
        return demand;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public ArrayList<String> getPictures() {
        return pictures;
    }

    public APlace getPlace() {
        return place;
    }

    public Boolean getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDemand(APlaceNeed demand) {
        this.demand = demand;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    public void setPlace(APlace place) {
        this.place = place;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
