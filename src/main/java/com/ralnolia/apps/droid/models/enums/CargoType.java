/*
 * Three cargo kinds; toString returns stored text identical to each constant's name.
 */
package com.ralnolia.apps.droid.models.enums;

public enum CargoType {
    passenger("passenger"),
    stuff("stuff"),
    unknown("unknown");


    private final String status;

    CargoType(String status) {
        this.status = status;
    }

    public String toString() {
        return this.status;
    }
}
