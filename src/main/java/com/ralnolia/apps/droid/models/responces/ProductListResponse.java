/*
 * Extends BaseResponse with one AProductList result object, exposed through getResult and
 * setResult.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.AProductList;

public class ProductListResponse extends BaseResponse {

    private AProductList result;

    public AProductList getResult() {
        return result;
    }

    public void setResult(AProductList result) {
        this.result = result;
    }
}
