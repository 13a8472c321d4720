/*
 * Review states of a place; toString returns the stored text, which the constructor limits to the
 * three known codes or unknown.
 */
package com.ralnolia.apps.droid.models.enums;

public enum PlaceType {
    VERIFIED("VERIFIED"),
    REJECTED("REJECTED"),
    WAITING("WAITING"),
    unknown("unknown");


    private final String status;

    PlaceType(String status) {
        // Null or unlisted input becomes unknown; each declared literal matches its case, so every
        // constant's text equals its name.
        if (status == null) this.status = "unknown";
        else {
            switch (status) {
                case "VERIFIED":
                case "REJECTED":
                case "WAITING":
                    this.status = status;
                    break;
                default:
                    this.status = "unknown";
                    break;
            }
        }
    }

    public String toString() {
        return this.status;
    }
}
