/*
 * Extends BaseResponse with one ADonateHistoryList result, which getResult returns as stored and
 * setResult replaces.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.ADonateHistoryList;

public class DonateHistoryResponse extends BaseResponse {
    private ADonateHistoryList result;

    public ADonateHistoryList getResult() {
        return result;
    }

    public void setResult(ADonateHistoryList result) {
        this.result = result;
    }
}
