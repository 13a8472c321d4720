package com.ralnolia.apps.droid.models.input;

import com.google.gson.annotations.SerializedName;


/**
 * Asks for the poll of a place.
 */
public class PollInput {
    @SerializedName("place_id")
    private int placeId;

    public PollInput(int placeId) {
        this.placeId = placeId;
    }
}
