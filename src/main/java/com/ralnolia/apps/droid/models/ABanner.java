/*
 * Banner data filled by Gson from JSON, with snake_case keys mapped onto the link, internal link
 * and image fields and a BannerType for the banner's kind. It holds getters and setters only and
 * has no Parcelable support.
 */
package com.ralnolia.apps.droid.models;

import com.ralnolia.apps.droid.models.enums.BannerType;

import com.google.gson.annotations.SerializedName;

public class ABanner {

    private int id;
    private String title;
    @SerializedName("link_url")
    private String linkUrl;
    @SerializedName("internal_link")
    private int internalLink;
    @SerializedName("image_url")
    private String imageUrl;

    private BannerType type;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrlWithBaseUrl() {
        // Prepends a fixed base host to the stored path with no separator, so a path such as
        // "/b/1.png" must start with a slash to form a full URL.
        return "https://donations.example" + imageUrl;
    }

    public int getInternalLink() {
        return internalLink;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public BannerType getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInternalLink(int internalLink) {
        this.internalLink = internalLink;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(BannerType type) {
        this.type = type;
    }
}
