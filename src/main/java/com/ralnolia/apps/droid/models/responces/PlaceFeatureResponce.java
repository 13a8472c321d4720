/*
 * Extends BaseResponse with a private list of APlaceFeature results, read through getResult and
 * replaced as a whole through setResult.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.APlaceFeature;

import java.util.ArrayList;

public class PlaceFeatureResponce extends BaseResponse{
    private ArrayList<APlaceFeature> result ;

    public ArrayList<APlaceFeature> getResult() {
        return result;
    }

    public void setResult(ArrayList<APlaceFeature> result) {
        this.result = result;
    }
}
