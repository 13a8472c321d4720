package com.ralnolia.apps.droid.models;

import unnamed.JsonName;

/**
 * Holds the JSON "unique" flag. Like any Java boolean field, it starts as false.
 */
public class UniqueFormResult {
    @JsonName("unique")
    private boolean unique;

    public boolean isUnique() {
        return unique;
    }
}
