/*
 * Extends BaseResponse with a public list of APlace results, also readable through getResult.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.APlace;

import java.util.ArrayList;

public class APlaceListResponse extends BaseResponse {

    public ArrayList<APlace> result;

    public ArrayList<APlace> getResult() {
        return result;
    }
}
