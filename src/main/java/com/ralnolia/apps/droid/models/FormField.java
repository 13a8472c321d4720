/*
 * Holds one value of a form with the ids of its form and section and its order within that
 * section, mapped from JSON by Gson through the SerializedName keys.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;


public class FormField {
    private int id;
    @SerializedName("form_id")
    private int formId;
    @SerializedName("section_id")
    private int sectionId;
    @SerializedName("order_section")
    private int orderSection;
    private String value;

    /**
     * Only id and value are set; formId, sectionId and orderSection stay 0 until their setters
     * run.
     */
    public FormField(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getFormId() {
        return formId;
    }

    public int getId() {
        return id;
    }

    public int getOrderSection() {
        return orderSection;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getValue() {
        return value;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderSection(int orderSection) {
        this.orderSection = orderSection;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
