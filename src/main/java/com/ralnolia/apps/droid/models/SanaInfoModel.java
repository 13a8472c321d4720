/*
 * Gson target for a response that bundles categories, fields, field values, field sections, field
 * types, attachment types, cities, a settings object, a status and a modify date. Most keys are
 * capitalised and must match the JSON exactly, since Gson matches keys case-sensitively.
 * saveSettings is the only method with logic: it turns the settings into a stored Setting.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import android.content.Context;

import java.util.ArrayList;


public class SanaInfoModel {
    private int status;
    @SerializedName("modify_date")
    private long modifyDate;
    @SerializedName("Categories")
    private ArrayList<Category> categories;
    @SerializedName("Fields")
    private ArrayList<Field> fields;
    @SerializedName("FieldValues")
    private ArrayList<FieldValue> fieldValues;
    @SerializedName("fieldSections")
    private ArrayList<FieldSection> fieldSections;
    @SerializedName("FieldTypes")
    private ArrayList<FieldType> fieldTypes;
    @SerializedName("AttachmentTypes")
    private ArrayList<AttachmentType> attachmentTypes;
    private SanaSettingModel settings;
    @SerializedName("Cities")
    private ArrayList<City> cities;

    /**
     * Every list starts empty and settings starts as a default object; Gson uses this no-arg
     * constructor, so keys absent from the JSON leave these defaults in place, though an explicit
     * JSON null still replaces them.
     */
    public SanaInfoModel() {
        categories = new ArrayList<>();
        fields = new ArrayList<>();
        fieldValues = new ArrayList<>();
        fieldSections = new ArrayList<>();
        fieldTypes = new ArrayList<>();
        attachmentTypes = new ArrayList<>();
        settings = new SanaSettingModel();
        cities = new ArrayList<>();
    }

    /**
     * Builds a Setting from a fixed base address followed by the login background value and hands
     * it to Setting.saveSettings. Any exception is caught and only printed, so callers get no sign
     * of failure. The null check matters because setSettings or a JSON null can clear the default
     * settings object.
     */
    public void saveSettings(Context context){
        try {
            if (settings != null){
                Setting setting = new Setting("https://portal.example" + settings.getAppLoginBackground());
                Setting.saveSettings(context, setting);
            }
        } catch (java.lang.Exception e){
            e.printStackTrace();
        }
    }

    public ArrayList<AttachmentType> getAttachmentTypes() {
        return attachmentTypes;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    public ArrayList<FieldSection> getFieldSections() {
        return fieldSections;
    }

    public ArrayList<FieldType> getFieldTypes() {
        return fieldTypes;
    }

    public ArrayList<FieldValue> getFieldValues() {
        return fieldValues;
    }

    public ArrayList<Field> getFields() {
        return fields;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public SanaSettingModel getSettings() {
        return settings;
    }

    public int getStatus() {
        return status;
    }

    public void setAttachmentTypes(ArrayList<AttachmentType> attachmentTypes) {
        this.attachmentTypes = attachmentTypes;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.categories = categories;
    }

    public void setCities(ArrayList<City> cities) {
        this.cities = cities;
    }

    public void setFieldSections(ArrayList<FieldSection> fieldSections) {
        this.fieldSections = fieldSections;
    }

    public void setFieldTypes(ArrayList<FieldType> fieldTypes) {
        this.fieldTypes = fieldTypes;
    }

    public void setFieldValues(ArrayList<FieldValue> fieldValues) {
        this.fieldValues = fieldValues;
    }

    public void setFields(ArrayList<Field> fields) {
        this.fields = fields;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setSettings(SanaSettingModel settings) {
        this.settings = settings;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
