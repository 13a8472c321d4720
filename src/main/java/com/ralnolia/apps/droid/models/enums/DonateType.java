/*
 * Five donation kinds; toString returns each constant's stored text, which the constructor checks
 * against the four known donation codes.
 */
package com.ralnolia.apps.droid.models.enums;

public enum DonateType {
    d_cash("d_cash"),
    d_item("d_item"),
    d_health("d_health"),
    d_ziarat("d_ziarat"),
    unknown("unknown");


    private final String status;

    DonateType(String status) {
        // Null or unlisted input falls back to unknown; each declared literal matches its own
        // case, so every constant's text equals its name.
        if (status == null) this.status = "unknown";
        else {
            switch (status) {
                case "d_cash":
                case "d_item":
                case "d_health":
                case "d_ziarat":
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
