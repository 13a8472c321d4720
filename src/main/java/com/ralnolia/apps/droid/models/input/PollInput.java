package com.ralnolia.apps.droid.models.input;

import unnamed.JsonName;

/**
 * Asks for the poll of a place.
 */
public class PollInput {
    @JsonName("place_id")
    private int placeId;

    public PollInput(int placeId) {
        this.placeId = placeId;
    }
}
