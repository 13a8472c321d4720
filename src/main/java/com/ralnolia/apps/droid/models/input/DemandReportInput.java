/*
 * Request body for a report on a demand: the demand id, a description and a list of attachment
 * strings. No constructor is declared, so the fields are filled through setters. The id is keyed
 * demand_id.
 */
package com.ralnolia.apps.droid.models.input;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;


public class DemandReportInput {

    /**
     * Stays null until setAttachments runs; the getter returns this same list rather than a copy.
     */
    private ArrayList<String> attachments;

    @SerializedName("demand_id")
    private long demandId;

    private String description;

    public ArrayList<String> getAttachments() {
        return this.attachments;
    }

    public long getDemandId() {
        return this.demandId;
    }

    public String getDescription() {
        return this.description;
    }

    public void setAttachments(ArrayList<String> attachments) {
        this.attachments = attachments;
    }

    public void setDemandId(long demandId) {
        this.demandId = demandId;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
