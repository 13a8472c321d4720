/*
 * Extends BaseResponse with a private list of APlaceType results, read through getResult and
 * replaced through setResult.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.APlaceType;

import java.util.ArrayList;

public class PlaceTypeResponse extends BaseResponse {
    private ArrayList<APlaceType> result;

    public ArrayList<APlaceType> getResult() {
        return result;
    }

    public void setResult(ArrayList<APlaceType> result) {
        this.result = result;
    }
}
