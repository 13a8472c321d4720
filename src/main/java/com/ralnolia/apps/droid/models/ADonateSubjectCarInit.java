package com.ralnolia.apps.droid.models;

import java.util.ArrayList;

import unnamed.j92;

/**
 * Option lists for vehicle and cargo type. Both lists stay null until they are set. Their element
 * types are the classes in this package, not the CargoType enum.
 */
public class ADonateSubjectCarInit {

    @j92("vehicle_type")
    private ArrayList<VehicleType> vehicleTypes;

    @j92("cargo_type")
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
