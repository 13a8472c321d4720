package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.Country;

import java.util.ArrayList;

/**
 * Response envelope whose result payload is a list of Country.
 */
public class CountryResponse extends BaseResponse {
    private ArrayList<Country> result;

    public ArrayList<Country> getResult() {
        return result;
    }
}
