package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;


/**
 * A surveyed location on the evaluation map. formId names the server form filled there; form is
 * set when the location carries that form.
 */
public class Loca {
    private long id;
    private String title;
    private double latitude;
    private double longitude;
    private String description;
    private String category;
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("form_id")
    private String formId;
    private boolean editable;
    private Form form;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getFormId() {
        return formId;
    }

    public boolean isEditable() {
        return editable;
    }

    public Form getForm() {
        return form;
    }
}
