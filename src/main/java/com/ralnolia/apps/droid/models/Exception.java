/*
 * Record of a captured stack trace with a sync flag, mapped by Gson with stack_trace as its JSON
 * key. Its name hides java.lang.Exception for unqualified use inside this package.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;


public class Exception {
    public boolean synced;
    @SerializedName("stack_trace")
    public String stackTrace;
    public int id;

    public int getId() {
        return id;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
