/*
 * Extends BaseResponse with one AInitialData result, exposed through getResult and setResult.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.AInitialData;

public class InitResponse extends BaseResponse {
    private AInitialData result ;

    public AInitialData getResult() {
        return result;
    }

    public void setResult(AInitialData result) {
        this.result = result;
    }
}
