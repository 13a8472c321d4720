/*
 * Extends BaseResponse with one ALocationList result, unlike SanaLocationResponse, whose result
 * SanaRepository reads as a list of Loca.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.viewmodels.ALocationList;

public class ASanaLocationResponse extends BaseResponse {

    private ALocationList result;

    public ALocationList getResult() {
        return result;
    }

    public void setResult(ALocationList result) {
        this.result = result;
    }
}
