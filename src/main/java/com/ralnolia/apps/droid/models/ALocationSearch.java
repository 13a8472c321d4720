/*
 * Holds one search result with coordinates, a title and a serial, which may stand for a place or
 * for another location. The isPlace flag is set independently of the place and loca references,
 * and nothing in the class ties the flag to either of them.
 */
package com.ralnolia.apps.droid.models;

import androidx.annotation.NonNull;

public class ALocationSearch {

    private long id;
    private String title;
    private double latitude;
    private double longitude;
    private String serial;
    private boolean isPlace;

    private APlace place;
    private Loca loca;

    public ALocationSearch() {
    }

    public ALocationSearch(long id, String title, double latitude, double longitude, String serial, boolean isPlace, APlace place, Loca loca) {
        this.id = id;
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
        this.serial = serial;
        this.isPlace = isPlace;
        this.place = place;
        this.loca = loca;
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getSerial() {
        return serial;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPlace() {
        return isPlace;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets only the boolean flag; the overload taking an APlace sets the referenced object
     * instead, so the argument type decides which field changes.
     */
    public void setPlace(boolean place) {
        isPlace = place;
    }

    public APlace getPlace() {
        return place;
    }

    public void setPlace(APlace place) {
        this.place = place;
    }

    public Loca getLoca() {
        return loca;
    }

    public void setLoca(Loca loca) {
        this.loca = loca;
    }

    @NonNull
    @Override
    public String toString() {
        // Returns the title alone, so any code that turns an instance into text shows just the
        // title.
        return title;
    }
}
