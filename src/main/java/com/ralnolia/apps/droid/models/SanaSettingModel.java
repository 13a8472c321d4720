/*
 * Holds the login background value from the settings response; the constructor starts it as an
 * empty string rather than null.
 */
package com.ralnolia.apps.droid.models;

public class SanaSettingModel {
    private String appLoginBackground;

    public SanaSettingModel() {
        appLoginBackground = "";
    }

    public String getAppLoginBackground() {
        return appLoginBackground;
    }

    public void setAppLoginBackground(String appLoginBackground) {
        this.appLoginBackground = appLoginBackground;
    }
}
