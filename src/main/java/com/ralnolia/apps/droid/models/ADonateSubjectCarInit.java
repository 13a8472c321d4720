/*
 * Holds the option lists for vehicle types and cargo types as read from JSON by Gson, where the
 * singular keys vehicle_type and cargo_type each carry an array; either list is null when its key
 * is absent.
 */
package com.ralnolia.apps.droid.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;


public class ADonateSubjectCarInit {

    @SerializedName("vehicle_type")
    private ArrayList<VehicleType> vehicleTypes;

    @SerializedName("cargo_type")
    private ArrayList<CargoType> cargoTypes;

    public ADonateSubjectCarInit() {
    }

    public ArrayList<CargoType> getCargoTypes() {
        return cargoTypes;
    }

    public ArrayList<VehicleType> getVehicleTypes() {
        return vehicleTypes;
    }

    public void setCargoTypes(ArrayList<CargoType> cargoTypes) {
        this.cargoTypes = cargoTypes;
    }

    public void setVehicleTypes(ArrayList<VehicleType> vehicleTypes) {
        this.vehicleTypes = vehicleTypes;
    }
}
