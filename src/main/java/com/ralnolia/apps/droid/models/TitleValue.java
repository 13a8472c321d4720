package com.ralnolia.apps.droid.models;

/**
 * A titled value (a product attribute or a line of a summary), with an optional icon resource.
 */
public class TitleValue {
    private String title;
    private String value;
    private int icon;

    public TitleValue(String title, String value, int icon) {
        this.title = title;
        this.value = value;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public int getIcon() {
        return icon;
    }
}
