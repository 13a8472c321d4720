/*
 * Extends BaseResponse with a public list of APlaceNeed results; getResult returns that same list
 * instance.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.APlaceNeed;

import java.util.ArrayList;

public class APlaceNeedListResponse extends BaseResponse {
    public ArrayList<APlaceNeed> result;

    public ArrayList<APlaceNeed> getResult() {
        return result;
    }
}
