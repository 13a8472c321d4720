/*
 * Holds the "unique" flag that Gson reads from a server response.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;


public class UniqueFormResult {
    @SerializedName("unique")
    private boolean unique;

    public boolean isUnique() {
        // This is false when the key is absent from the JSON, since the boolean keeps its default.
        return unique;
    }
}
