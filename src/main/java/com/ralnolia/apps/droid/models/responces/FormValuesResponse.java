/*
 * Extends BaseResponse with a public AFormValues result, also exposed through getResult and
 * setResult.
 */
package com.ralnolia.apps.droid.models.responces;

import com.ralnolia.apps.droid.models.AFormValues;

public class FormValuesResponse extends BaseResponse {

    public AFormValues result ;

    public AFormValues getResult() {
        return result;
    }

    public void setResult(AFormValues result) {
        this.result = result;
    }
}
