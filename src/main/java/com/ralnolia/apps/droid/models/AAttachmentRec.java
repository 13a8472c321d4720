package com.ralnolia.apps.droid.models;

/**
 * An uploaded file: the name the server keeps it under and its path on the app host.
 */
public class AAttachmentRec {
    private String fileName;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    /**
     * url is a path beginning with "/", joined to the app host as User's identity file is.
     */
    public String getUrlWithBaseUrl() {
        return "https://app.example" + url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
