/*
 * Extends BaseResponse with one ADonateCarList result object from the viewmodels package, read and
 * replaced through accessors.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.viewmodels.ADonateCarList;

public class DonateCarListResponse extends BaseResponse {

    private ADonateCarList result;

    public ADonateCarList getResult() {
        return result;
    }

    public void setResult(ADonateCarList result) {
        this.result = result;
    }
}
