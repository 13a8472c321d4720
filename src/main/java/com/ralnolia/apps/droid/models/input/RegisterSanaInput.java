/*
 * Holds a city id and a role string. No SerializedName is used, so both keep their field names.
 */
package com.ralnolia.apps.droid.models.input;

public class RegisterSanaInput {


    private int city;
    private String role;

    /**
     * The cityId argument is stored in the field named city.
     */
    public RegisterSanaInput(int cityId, String role) {
        this.city = cityId;
        this.role = role;
    }

    public int getCity() {
        return city;
    }

    public String getRole() {
        return role;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
