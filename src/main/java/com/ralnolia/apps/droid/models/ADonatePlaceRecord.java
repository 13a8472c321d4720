/*
 * Groups place item records under one donate subject id, which uses the "donate_subject_id" JSON
 * key.
 */
package com.ralnolia.apps.droid.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ADonatePlaceRecord {

    @SerializedName("donate_subject_id")
    private int donateSubjectId;
    /**
     * Starts as an empty list so callers can add items without creating one first; setItems
     * replaces it.
     */
    private ArrayList<ADonatePlaceItemRecord> items = new ArrayList<>();

    public int getDonateSubjectId() {
        return donateSubjectId;
    }

    public ArrayList<ADonatePlaceItemRecord> getItems() {
        return items;
    }

    public void setDonateSubjectId(int donateSubjectId) {
        this.donateSubjectId = donateSubjectId;
    }

    public void setItems(ArrayList<ADonatePlaceItemRecord> items) {
        this.items = items;
    }
}
