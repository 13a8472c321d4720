/*
 * Gathers the data for submitting a place: title, description, picture, coordinates with a path
 * identifier and address, capacities by gender, meal capacities, place type, features, service
 * dates, toilet and shower values, identity details, contact phone and a gallery. The constructor
 * fills every field except id and picture, which are set later through setId and setPicture.
 * Snake_case SerializedName keys map the multiword fields for Gson. Getters and setters give plain
 * access to each field, with no checks and no copying.
 */
package com.ralnolia.apps.droid.models.input;

import com.google.gson.annotations.SerializedName;
import com.ralnolia.apps.droid.models.APlaceFeature;

import java.util.ArrayList;


public class PlaceAddInput {
    /**
     * A primitive long, so it reads 0 until setId is called.
     */
    private long id;
    private String title;
    private String description;
    /**
     * Not a constructor argument; stays null unless setPicture is called.
     */
    private String picture;
    /**
     * Primitive doubles, so unlike the Integer fields below these can never be null; both come
     * from the constructor.
     */
    @SerializedName("location_lat")
    private double locationLat;
    @SerializedName("location_lng")
    private double locationLng;
    @SerializedName("path_identifier")
    private String pathIdentifier;
    @SerializedName("location_address")
    private String locationAddress;

    /**
     * Boxed Integer, so a capacity can be null instead of 0; by default Gson leaves null fields
     * out of its output.
     */
    @SerializedName("capacity_male")
    private Integer capacityMale;
    @SerializedName("capacity_female")
    private Integer capacityFemale;

    /**
     * One capacity per meal (breakfast, noon, dinner, snack); each may be null, like the
     * capacities above.
     */
    @SerializedName("meal_cap_breakfast")
    private Integer mealCapBreakfast;
    @SerializedName("meal_cap_noon")
    private Integer mealCapNoon;
    @SerializedName("meal_cap_dinner")
    private Integer mealCapDinner;
    @SerializedName("meal_cap_snack")
    private Integer mealCapSnack;
    /**
     * Boxed, so it can hold null when no type is passed.
     */
    @SerializedName("place_type_id")
    private Integer placeTypeId;
    /**
     * Stored as passed, not copied, so later changes the caller makes to the list show up here.
     */
    private ArrayList<APlaceFeature> features;
    /**
     * Dates are kept as plain strings; nothing here checks their format or that start comes before
     * end.
     */
    @SerializedName("service_start_date")
    private String serviceStartDate;
    @SerializedName("service_end_date")
    private String serviceEndDate;

    /**
     * These keys equal the field names, but SerializedName still fixes them even if a Gson naming
     * policy is configured.
     */
    @SerializedName("toilet")
    private Integer toilet;
    @SerializedName("shower")
    private Integer shower;
    /**
     * Identity number and file are plain strings with no checks here.
     */
    @SerializedName("identity_number")
    private String identityNumber;
    @SerializedName("identity_file")
    private String identityFile;
    @SerializedName("contact_phone")
    private String contactPhone;
    /**
     * Gallery entries are strings; the caller's list is kept without copying.
     */
    private ArrayList<String> gallery;

    /**
     * Takes 22 arguments in field order, without id and picture. Neighbouring arguments often
     * share a type, such as the four meal Integers or the two dates, so a swapped pair still
     * compiles.
     */
    public PlaceAddInput(String title, String description, double locationLat, double locationLng, String pathIdentifier, String locationAddress, Integer capacityMale, Integer capacityFemale, Integer mealCapBreakfast, Integer mealCapNoon, Integer mealCapDinner, Integer mealCapSnack, Integer placeTypeId, ArrayList<APlaceFeature> features, String serviceStartDate, String serviceEndDate, Integer toilet, Integer shower, String identityNumber, String identityFile, String contactPhone, ArrayList<String> gallery) {
        this.title = title;
        this.description = description;
        this.locationLat = locationLat;
        this.locationLng = locationLng;
        this.pathIdentifier = pathIdentifier;
        this.locationAddress = locationAddress;
        this.capacityMale = capacityMale;
        this.capacityFemale = capacityFemale;
        this.mealCapBreakfast = mealCapBreakfast;
        this.mealCapNoon = mealCapNoon;
        this.mealCapDinner = mealCapDinner;
        this.mealCapSnack = mealCapSnack;
        this.placeTypeId = placeTypeId;
        this.features = features;
        this.serviceStartDate = serviceStartDate;
        this.serviceEndDate = serviceEndDate;
        this.toilet = toilet;
        this.shower = shower;
        this.identityNumber = identityNumber;
        this.identityFile = identityFile;
        this.contactPhone = contactPhone;
        this.gallery = gallery;
    }

    public Integer getCapacityFemale() {
        return capacityFemale;
    }

    public Integer getCapacityMale() {
        return capacityMale;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the held list itself, so changes made through it alter this object's contents.
     */
    public ArrayList<APlaceFeature> getFeatures() {
        return features;
    }

    public ArrayList<String> getGallery() {
        return gallery;
    }

    /**
     * Reads 0 unless setId ran, because the constructor takes no id.
     */
    public long getId() {
        return id;
    }

    public String getIdentityFile() {
        return identityFile;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public double getLocationLat() {
        return locationLat;
    }

    public double getLocationLng() {
        return locationLng;
    }

    public Integer getMealCapBreakfast() {
        return mealCapBreakfast;
    }

    public Integer getMealCapDinner() {
        return mealCapDinner;
    }

    public Integer getMealCapNoon() {
        return mealCapNoon;
    }

    public Integer getMealCapSnack() {
        return mealCapSnack;
    }

    public String getPathIdentifier() {
        return pathIdentifier;
    }

    /**
     * Null unless setPicture was called.
     */
    public String getPicture() {
        return picture;
    }

    public Integer getPlaceTypeId() {
        return placeTypeId;
    }

    public String getServiceEndDate() {
        return serviceEndDate;
    }

    public String getServiceStartDate() {
        return serviceStartDate;
    }

    public Integer getShower() {
        return shower;
    }

    public String getTitle() {
        return title;
    }

    public Integer getToilet() {
        return toilet;
    }

    /**
     * Each setter overwrites one field without checks; null is accepted for every boxed, String
     * and list field.
     */
    public void setCapacityFemale(Integer capacityFemale) {
        this.capacityFemale = capacityFemale;
    }

    public void setCapacityMale(Integer capacityMale) {
        this.capacityMale = capacityMale;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeatures(ArrayList<APlaceFeature> features) {
        this.features = features;
    }

    public void setGallery(ArrayList<String> gallery) {
        this.gallery = gallery;
    }

    /**
     * Together with setPicture, fills a field the constructor leaves unset.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setIdentityFile(String identityFile) {
        this.identityFile = identityFile;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    /**
     * Accepts any double; nothing keeps latitude within -90 to 90.
     */
    public void setLocationLat(double locationLat) {
        this.locationLat = locationLat;
    }

    /**
     * Likewise unchecked against the -180 to 180 longitude range.
     */
    public void setLocationLng(double locationLng) {
        this.locationLng = locationLng;
    }

    public void setMealCapBreakfast(Integer mealCapBreakfast) {
        this.mealCapBreakfast = mealCapBreakfast;
    }

    public void setMealCapDinner(Integer mealCapDinner) {
        this.mealCapDinner = mealCapDinner;
    }

    public void setMealCapNoon(Integer mealCapNoon) {
        this.mealCapNoon = mealCapNoon;
    }

    public void setMealCapSnack(Integer mealCapSnack) {
        this.mealCapSnack = mealCapSnack;
    }

    public void setPathIdentifier(String pathIdentifier) {
        this.pathIdentifier = pathIdentifier;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPlaceTypeId(Integer placeTypeId) {
        this.placeTypeId = placeTypeId;
    }

    public void setServiceEndDate(String serviceEndDate) {
        this.serviceEndDate = serviceEndDate;
    }

    public void setServiceStartDate(String serviceStartDate) {
        this.serviceStartDate = serviceStartDate;
    }

    public void setShower(Integer shower) {
        this.shower = shower;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToilet(Integer toilet) {
        this.toilet = toilet;
    }

}
