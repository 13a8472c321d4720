package com.ralnolia.apps.droid.models;

/**
 * A static page (about, contact); description is HTML.
 */
public class AStaticPage {
    private String title;
    private String description;

    public String getDescription() {
        return description;
    }
}
