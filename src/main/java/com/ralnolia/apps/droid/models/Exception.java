package com.ralnolia.apps.droid.models;

import unnamed.j92;

/**
 * Inside this package this class hides java.lang.Exception, so the standard type needs its full
 * name here.
 */
public class Exception {
    public boolean synced;
    @j92("stack_trace")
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
