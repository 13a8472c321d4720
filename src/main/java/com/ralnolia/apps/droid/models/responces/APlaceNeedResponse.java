/*
 * Extends BaseResponse with a private list of APlaceFind results, read through getResult and
 * replaced through setResult.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.APlaceFind;

import java.util.ArrayList;

public class APlaceNeedResponse extends BaseResponse {

    private ArrayList<APlaceFind> result;

    public ArrayList<APlaceFind> getResult() {
        return result;
    }

    public void setResult(ArrayList<APlaceFind> result) {
        this.result = result;
    }
}
