/*
 * Holds the state of one image: its server-side image object, local and public URLs, group, name,
 * sort position and an uploaded flag, each read and written through plain getters and setters with
 * no checks.
 */
package com.ralnolia.apps.droid.models;

import android.media.Image;

public class AImage {

    private Image serverImage;
    private String url;
    private String localImageUrl;
    private String publicImageUrl;
    /**
     * Defaults to 0, so images never given an order all tie.
     */
    private int sortOrder;
    private String group;
    private String name;
    /**
     * False until setUploaded is called; nothing in this class changes it when the URLs are set,
     * so callers must keep it in step.
     */
    private boolean uploaded;

    public String getGroup() {
        return group;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPublicImageUrl() {
        return publicImageUrl;
    }

    public Image getServerImage() {
        return serverImage;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublicImageUrl(String publicImageUrl) {
        this.publicImageUrl = publicImageUrl;
    }

    public void setServerImage(Image serverImage) {
        this.serverImage = serverImage;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
