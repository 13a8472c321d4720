package com.ralnolia.apps.droid.models.enums;

/**
 * Status of a resource that is provided to the UI.
 */
public enum Status {

    /**
     * Read by NetworkState; only FAILED and RELOAD carry message text there.
     */
    RUNNING,
    SUCCESS,
    FAILED,
    MAX,
    RELOAD
}
