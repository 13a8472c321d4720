package com.ralnolia.apps.droid.models;

/**
 * What the permission screen shows for one permission: a title, a sub-title and an image.
 */
public class Permission {
    private final String title;
    private final String subTitle;
    private final int image;

    public Permission(String title, String subTitle, int image) {
        this.title = title;
        this.subTitle = subTitle;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getImage() {
        return image;
    }
}
