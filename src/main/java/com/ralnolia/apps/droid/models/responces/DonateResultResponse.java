/*
 * Extends BaseResponse with a single ADonateResult result, exposed through getResult and
 * setResult.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.ADonateResult;

public class DonateResultResponse extends BaseResponse {

    private ADonateResult result;

    public ADonateResult getResult() {
        return result;
    }

    public void setResult(ADonateResult result) {
        this.result = result;
    }
}
