/*
 * Extends BaseResponse with a single ANews result, read through getResult and set through
 * setResult.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.ANews;

public class ANewsResponse extends BaseResponse {
    private ANews result ;

    public ANews getResult() {
        return result;
    }

    public void setResult(ANews result) {
        this.result = result;
    }
}
