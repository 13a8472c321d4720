package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.City;

import java.util.ArrayList;

/**
 * Response envelope whose result payload is a list of City.
 */
public class CityResponse extends BaseResponse {
    private ArrayList<City> result;

    public ArrayList<City> getResult() {
        return result;
    }
}
