/*
 * Extends BaseResponse with one AProduct result; both repositories get this type when they fetch a
 * product by order id.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.AProduct;

public class ProductResponse extends BaseResponse {
    private AProduct result;

    public AProduct getResult() {
        return result;
    }

    public void setResult(AProduct result) {
        this.result = result;
    }
}
