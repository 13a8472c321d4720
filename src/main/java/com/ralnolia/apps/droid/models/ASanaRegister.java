/*
 * Immutable pair of a long city value and a role string, both set only by the constructor.
 */
package com.ralnolia.apps.droid.models;

public class ASanaRegister {

    private long city;
    private String role;

    public ASanaRegister(long city, String role){
        this.city = city;
        this.role = role;
    }

    public long getCity() {
        return city;
    }

    public String getRole() {
        return role;
    }
}
