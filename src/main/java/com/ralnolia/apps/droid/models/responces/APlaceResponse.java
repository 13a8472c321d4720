/*
 * Extends BaseResponse with a single APlace result, exposed through a getter and a setter.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.APlace;

public class APlaceResponse extends BaseResponse {

    private APlace result;

    public APlace getResult() {
        return result;
    }

    public void setResult(APlace result) {
        this.result = result;
    }
}
